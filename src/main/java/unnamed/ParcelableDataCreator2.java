/*
 * Parcelable creator that rebuilds a SafeParcelData from a safe-parcel encoded Parcel. It reads
 * the object header to find the end position and then walks field headers up to it. Each known
 * field id fills one constructor argument. newArray supplies correctly typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableDataCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // These defaults remain for any field absent from the parcel.
        float stringLength = 0.0f;
        int i = 0;
        int i2 = 0;
        boolean z = false;
        ExtraData extraData = null;
        int q = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < q) {
            int h = parcel.readInt();
            // Casting to char keeps the low 16 bits of the field header, which select the field.
            switch ((char) h) {
                case 2:
                    stringLength = SafeParcelReader.readFloat(parcel, h);
                    break;
                case 3:
                    i = SafeParcelReader.readInt(parcel, h);
                    break;
                case 4:
                    i2 = SafeParcelReader.readInt(parcel, h);
                    break;
                case 5:
                    z = SafeParcelReader.readBoolean(parcel, h);
                    break;
                case 6:
                    extraData = SafeParcelReader.createParcelable(parcel, h, ExtraData.CREATOR);
                    break;
                // Unknown fields are skipped by their recorded size so the next header is read at
                // the right position.
                default:
                    SafeParcelReader.skipUnknownField(parcel, h);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, q);
        return new SafeParcelData(stringLength, i, i2, z, extraData);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SafeParcelData[i];
    }
}
