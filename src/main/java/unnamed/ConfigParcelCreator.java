/*
 * Parcelable creator that rebuilds a ConnectionTelemetryConfiguration from a SafeParcel-format
 * parcel. It reads the object header to learn the end offset, then loops over tagged fields until
 * that offset. Each field id 1 to 6 is stored in a local and any other id is skipped, so extra
 * fields from a newer writer do not break parsing. Fields absent from the parcel keep their
 * defaults of null, false or 0, and the constructor receives them in id order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int q = SafeParcelReader.validateObjectHeader(parcel);
        com.google.android.gms.common.internal.RootTelemetryConfiguration parcelFieldModel = null;
        boolean field2 = false;
        boolean field3 = false;
        int[] field4 = null;
        int field5 = 0;
        int[] field6 = null;
        while (parcel.dataPosition() < q) {
            int readInt = parcel.readInt();
            // Casting the field header to char keeps its low 16 bits, which serve as the field id.
            // The full header is still passed to each read so that its size can be found.
            switch ((char) readInt) {
                case 1:
                    parcelFieldModel = SafeParcelReader.createParcelable(parcel, readInt, com.google.android.gms.common.internal.RootTelemetryConfiguration.CREATOR);
                    break;
                case 2:
                    field2 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 3:
                    field3 = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    // An int-array field whose declared size is 0 decodes as null. Otherwise the
                    // array is read and the position is moved to the field start plus the declared
                    // size, so the next header is read from the right place.
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    if (size != 0) {
                        field4 = parcel.createIntArray();
                        parcel.setDataPosition(dataPosition + size);
                        break;
                    } else {
                        field4 = null;
                        break;
                    }
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 6:
                    int size2 = SafeParcelReader.readSize(parcel, readInt);
                    int dataPosition2 = parcel.dataPosition();
                    if (size2 != 0) {
                        field6 = parcel.createIntArray();
                        parcel.setDataPosition(dataPosition2 + size2);
                        break;
                    } else {
                        field6 = null;
                        break;
                    }
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, q);
        return new com.google.android.gms.common.internal.ConnectionTelemetryConfiguration(parcelFieldModel, field2, field3, field4, field5, field6);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new com.google.android.gms.common.internal.ConnectionTelemetryConfiguration[size];
    }
}
