/*
 * Rebuilds a ParcelPayload from a SafeParcel-encoded parcel. It reads the object header to find
 * where the object ends, then walks field headers until that point, keeping a string, a byte array
 * and an int by field id. Fields it does not know are skipped, and absent fields keep their
 * defaults (0 and null).
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        byte[] bArr = null;
        String str = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id.
            switch ((char) readInt) {
                case 2:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    int size = SafeParcelReader.readSize(parcel, readInt);
                    int dataPosition = parcel.dataPosition();
                    // A zero-length field yields null; otherwise the array is read and the
                    // position jumps to the field's end so any padding is passed over.
                    if (size == 0) {
                        bArr = null;
                        break;
                    } else {
                        bArr = parcel.createByteArray();
                        parcel.setDataPosition(dataPosition + size);
                        break;
                    }
                case 4:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelPayload(i, str, bArr);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ParcelPayload[i];
    }
}
