package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ResolveAccountRequest from the tagged-field layout that writeToParcel below produces,
 * so each field id must mean the same field on both sides.
 */
public final class ResolveAccountRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.q(parcel);
        // These defaults stay in place for any field the parcel does not carry, and featuresB
        // starts as the same default array as features.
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
        // Reads fields until the data position reaches end, whatever order they were written in.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only the low 16 bits of the header select the field, because of the char cast.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.m(parcel, header);
                    break;
                case 2:
                    uid = SafeParcelReader.m(parcel, header);
                    break;
                case 3:
                    flags = SafeParcelReader.m(parcel, header);
                    break;
                case 4:
                    sessionId = SafeParcelReader.c(parcel, header);
                    break;
                case 5:
                    serviceBinder = SafeParcelReader.l(parcel, header);
                    break;
                case 6:
                    scopes = SafeParcelReader.e(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = SafeParcelReader.a(parcel, header);
                    break;
                case 8:
                    account = SafeParcelReader.b(parcel, header, Account.CREATOR);
                    break;
                case 10:
                    features = SafeParcelReader.e(parcel, header, FeatureInfo.CREATOR);
                    break;
                case 11:
                    featuresB = SafeParcelReader.e(parcel, header, FeatureInfo.CREATOR);
                    break;
                case 12:
                    hasConsent = SafeParcelReader.h(parcel, header);
                    break;
                case 13:
                    callingPackageIndex = SafeParcelReader.m(parcel, header);
                    break;
                case 14:
                    skipConsent = SafeParcelReader.h(parcel, header);
                    break;
                case 15:
                    accountName = SafeParcelReader.c(parcel, header);
                    break;
                // Ids not listed here, 9 included, go to this branch and leave every local
                // unchanged.
                default:
                    SafeParcelReader.p(parcel, header);
                    break;
            }
        }
        SafeParcelReader.g(parcel, end);
        return new ResolveAccountRequest(versionCode, uid, flags, sessionId, serviceBinder, scopes, bundle, account, features, featuresB, hasConsent, callingPackageIndex, skipConsent, accountName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResolveAccountRequest[i];
    }

    /**
     * Writes fields 1 to 15 with 9 left out, and each id must match its case in createFromParcel.
     * The position from beginObjectHeader has to reach finishObjectHeader after all fields are
     * written.
     */
    public static void writeToParcel(ResolveAccountRequest resolveAccountRequest, Parcel parcel, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 1, resolveAccountRequest.versionCode);
        ParcelWriter.writeInt(parcel, 2, resolveAccountRequest.uid);
        ParcelWriter.writeInt(parcel, 3, resolveAccountRequest.flags);
        ParcelWriter.writeString(parcel, 4, resolveAccountRequest.sessionId);
        ParcelWriter.writeIBinder(parcel, 5, resolveAccountRequest.serviceBinder);
        ParcelWriter.writeTypedArray(parcel, 6, resolveAccountRequest.scopes, i);
        ParcelWriter.writeBundle(parcel, 7, resolveAccountRequest.extras);
        ParcelWriter.writeParcelable(parcel, 8, resolveAccountRequest.account, i);
        ParcelWriter.writeTypedArray(parcel, 10, resolveAccountRequest.features, i);
        ParcelWriter.writeTypedArray(parcel, 11, resolveAccountRequest.featuresB, i);
        ParcelWriter.writeBoolean(parcel, 12, resolveAccountRequest.hasConsent);
        ParcelWriter.writeInt(parcel, 13, resolveAccountRequest.callingPackageIndex);
        ParcelWriter.writeBoolean(parcel, 14, resolveAccountRequest.skipConsent);
        ParcelWriter.writeString(parcel, 15, resolveAccountRequest.accountName);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
