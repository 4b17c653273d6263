package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstValue = "";
        GoogleSignInAccount account = null;
        String secondValue = "";

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case '\u0004':
                    firstValue = SafeParcelReader.createString(parcel, header);
                    break;
                case '\u0005':
                case '\u0006':
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case '\u0007':
                    account = SafeParcelReader.createParcelable(parcel, header, GoogleSignInAccount.CREATOR);
                    break;
                case '\b':
                    secondValue = SafeParcelReader.createString(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccount(firstValue, account, secondValue);
    }

    @Override
    public Object[] newArray(int size) {
        return new SignInAccount[size];
    }
}
