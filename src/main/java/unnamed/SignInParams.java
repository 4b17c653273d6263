/*
 * Carries a version code, an Account, an int of request flags and a GoogleSignInAccount, and
 * writes them to a Parcel in safe-parcel form. writeToParcel opens an object header, writes the
 * four values under field ids 1 to 4, then closes the header so a reader can find where the object
 * ends. CREATOR, a SignInParamsCreator, is the reading side.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInParams extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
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

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned position is where finishObjectHeader later writes the object's size, so the
        // same value must be passed back to it.
        int beginObjectHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, this.versionCode);
        // The final false means a null account writes no field at all, rather than a null marker.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 2, this.account, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 3, this.requestFlags);
        // A null signInAccount is likewise omitted, leaving field 4 absent from the parcel.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 4, this.signInAccount, flags, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
