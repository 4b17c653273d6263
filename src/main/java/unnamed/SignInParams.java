package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInParams extends x1 {
    public static final Parcelable.Creator<SignInParams> CREATOR = new SignInParamsCreator();
    public final Account account;
    public final int requestFlags;
    public final GoogleSignInAccount signInAccount;
    public final int versionCode;

    public SignInParams(int versionCode, Account account, int requestFlags,

                        GoogleSignInAccount signInAccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.requestFlags = requestFlags;
        this.signInAccount = signInAccount;
    }

    /**
     * Fields go out under ids 1–4 inside one object header. A creator reading this parcel must use
     * the same ids, so renumbering breaks compatibility.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = gf.T1(parcel, 20293);
        gf.I1(parcel, 1, this.versionCode);
        gf.K1(parcel, 2, this.account, flags);
        gf.I1(parcel, 3, this.requestFlags);
        gf.K1(parcel, 4, this.signInAccount, flags);
        gf.Z1(parcel, beginObjectHeader);
    }
}
