/*
 * Reads and writes a ResolveAccountRequest in the SafeParcel format, where each value is tagged
 * with a numeric field id. createFromParcel walks the tagged fields up to the object's end offset
 * and fills locals that start at defaults, so missing fields keep those defaults. writeToParcel
 * emits the same ids (1 to 8 and 10 to 15) in ascending order. Changing an id on one side requires
 * the same change on the other.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the offset where this object's fields end; the loop
        // below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These are the values used when a field is absent: the default scope and feature arrays
        // and an empty Bundle. The remaining locals default to 0, false or null.
        Scope[] scopes = ResolveAccountRequest.DEFAULT_SCOPES;
        Bundle bundle = new Bundle();
        FeatureInfo[] features = ResolveAccountRequest.DEFAULT_FEATURES;
        FeatureInfo[] featuresB = features;
        Account account = null;
        String accountName = null;
        String sessionId = null;
        IBinder serviceBinder = null;
        int versionCode = 0;
        int uid = 0;
        int flags = 0;
        boolean hasConsent = false;
        int callingPackageIndex = 0;
        boolean skipConsent = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id, and the cast to char keeps exactly
            // those bits.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    uid = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    flags = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    sessionId = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    serviceBinder = SafeParcelReader.readIBinder(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                // There is no case 9, so an id of 9 is skipped like any unknown id.
                case 10:
                    features = SafeParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
                    break;
                case 11:
                    featuresB = SafeParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
                    break;
                case 12:
                    hasConsent = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 13:
                    callingPackageIndex = SafeParcelReader.readInt(parcel, header);
                    break;
                case 14:
                    skipConsent = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 15:
                    accountName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped over using the size in their header, so a parcel
                    // with extra fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails unless reading ended exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor argument order must match ResolveAccountRequest's own constructor; both
        // feature arrays are passed in id order, 10 then 11.
        return new ResolveAccountRequest(versionCode, uid, flags, sessionId, serviceBinder, scopes, bundle, account, features, featuresB, hasConsent, callingPackageIndex, skipConsent, accountName);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an empty array of the requested length, as the Parcelable.Creator contract
        // requires.
        return new ResolveAccountRequest[i];
    }

    public static void writeToParcel(ResolveAccountRequest resolveAccountRequest, Parcel parcel, int i) {
        // Reserves a header and returns its position. finishObjectHeader later writes the object's
        // size there, and validateObjectHeader reads it back as the end offset.
        int headerPosition = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, resolveAccountRequest.versionCode);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 2, resolveAccountRequest.uid);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 3, resolveAccountRequest.flags);
        // With false, a null value is not written at all, so the reader keeps its default; for
        // example, a null scopes array comes back as DEFAULT_SCOPES.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 4, resolveAccountRequest.sessionId, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeIBinder(parcel, 5, resolveAccountRequest.serviceBinder, false);
        // The parcelable-write flags in i are passed through to every nested array and parcelable.
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedArray(parcel, 6, resolveAccountRequest.scopes, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(parcel, 7, resolveAccountRequest.extras, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 8, resolveAccountRequest.account, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedArray(parcel, 10, resolveAccountRequest.features, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeTypedArray(parcel, 11, resolveAccountRequest.featuresB, i, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 12, resolveAccountRequest.hasConsent);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 13, resolveAccountRequest.callingPackageIndex);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, 14, resolveAccountRequest.skipConsent);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 15, resolveAccountRequest.accountName, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
