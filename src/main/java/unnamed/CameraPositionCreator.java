/*
 * Rebuilds a maps CameraPosition from a safe-parcel. It reads the object header to get the end
 * offset, then walks tagged fields until that offset. Field 2 becomes the target LatLng, and
 * fields 3, 4 and 5 fill three floats in that order. Any other field id is skipped. Fields absent
 * from the parcel keep their defaults, null and 0.0f.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraPositionCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = SafeParcelReader.validateObjectHeader(parcel);
        LatLng latLng = null;
        float f = 0.0f;
        float f2 = 0.0f;
        float f3 = 0.0f;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the field header as the field id. The full
            // int is still handed to each reader because it also carries the field size.
            char c = (char) readInt;
            if (c == 2) {
                latLng = SafeParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
            } else if (c == 3) {
                f = SafeParcelReader.readFloat(parcel, readInt);
            } else if (c == 4) {
                f2 = SafeParcelReader.readFloat(parcel, readInt);
            } else if (c != 5) {
                // Unknown ids are skipped rather than rejected, so extra fields in the parcel do
                // not stop decoding.
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                f3 = SafeParcelReader.readFloat(parcel, readInt);
            }
        }
        // Checks that the loop stopped exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Argument order follows field ids: LatLng (2), then the floats from fields 3, 4 and 5.
        CameraPosition cameraPosition = new CameraPosition(latLng, f, f2, f3);
        return cameraPosition;
    }

    @Override
    public final Object[] newArray(int i) {
        return new CameraPosition[i];
    }
}
