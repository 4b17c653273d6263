/*
 * Rebuilds a LocationResult from a SafeParcelable parcel. It reads field headers until the end
 * offset given by the object header. It keeps the Location list found under field 1 and skips
 * every other field. It then checks that reading stopped exactly at that end.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationResult;

import java.util.List;

public final class LocationResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Left null if the parcel holds no field 1; create() then uses the library's empty list.
        List<Location> list = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // A field header keeps the field id in its low 16 bits, which the char cast extracts.
            char c = (char) readInt;
            if (c != 1) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                list = SafeParcelReader.createTypedList(parcel, readInt, Location.CREATOR);
            }
        }
        // Throws if reading did not end exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return LocationResult.create(list);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new LocationResult[size];
    }
}
