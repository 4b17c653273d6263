/*
 * Rebuilds a Google API Scope from a SafeParcel. Field 1 supplies the version, field 2 the scope
 * string, and other fields are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Missing fields leave the version at 0 and the scope string null.
        int version = 0;
        String scopeUri = null;
        while (parcel.dataPosition() < end) {
            int i = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id, while the full
            // header goes to the reader calls.
            char fieldId = (char) i;
            if (fieldId == 1) {
                version = SafeParcelReader.readInt(parcel, i);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, i);
            } else {
                scopeUri = SafeParcelReader.createString(parcel, i);
            }
        }
        // Throws if the reads did not end exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new Scope(version, scopeUri);
    }

    @Override
    public final Object[] newArray(int i) {
        return new Scope[i];
    }
}
