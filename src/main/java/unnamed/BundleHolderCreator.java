/*
 * Rebuilds a BundleHolder from a SafeParcelable-encoded Parcel. Field 2 is read as its Bundle and
 * every other field is skipped; newArray supplies typed arrays for the Parcelable framework.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleHolderCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // end is the absolute position where this object's data stops, and ensureAtEnd later
        // checks that the loop landed exactly there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // the low 16 bits of the header are the field id; only field 2 is read
            int fieldId = '\uffff' & readInt;
            if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                // If field 2 appears twice, the last copy wins; if it is absent, the holder gets
                // null.
                bundle = SafeParcelReader.createBundle(parcel, readInt);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleHolder(bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new BundleHolder[size];
    }
}
