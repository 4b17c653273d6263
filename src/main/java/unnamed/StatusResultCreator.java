package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
    public StatusResultCreator() {
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        int start = SafeParcelReader.validateObjectHeader(in);
        Status status = null;

        while(in.dataPosition() < start) {
            int param = in.readInt();
            switch ((char)param) {
                case '\u0001':
                    status = (Status)SafeParcelReader.createParcelable(in, param, Status.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, param);
            }
        }

        SafeParcelReader.ensureAtEnd(in, start);
        return new StatusResult(status);
    }

    @Override
    public final Object[] newArray(int size) {
        return new StatusResult[size];
    }
}
