package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Byte flags stay at -1 when the parcel does not carry them
        byte field2 = -1;
        byte field3 = -1;
        byte field6 = -1;
        byte field7 = -1;
        byte field8 = -1;
        byte field9 = -1;
        byte field10 = -1;
        byte field11 = -1;
        byte field12 = -1;
        byte field14 = -1;
        byte field15 = -1;
        byte field19 = -1;
        int field4 = 0;
        CameraPosition position = null;
        Float field16 = null;
        Float field17 = null;
        LatLngBounds bounds = null;
        Integer field20 = null;
        String field21 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header hold the field id
            switch ((char) header) {
                case '\u0002':
                    field2 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\u0003':
                    field3 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\u0004':
                    field4 = SafeParcelReader.readInt(parcel, header);
                    continue;
                case '\u0005':
                    position = SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    continue;
                case '\u0006':
                    field6 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\u0007':
                    field7 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\b':
                    field8 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\t':
                    field9 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\n':
                    field10 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\u000b':
                    field11 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\f':
                    field12 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\u000e':
                    field14 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\u000f':
                    field15 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\u0010':
                    field16 = SafeParcelReader.readFloatObject(parcel, header);
                    continue;
                case '\u0011':
                    field17 = SafeParcelReader.readFloatObject(parcel, header);
                    continue;
                case '\u0012':
                    bounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    continue;
                case '\u0013':
                    field19 = SafeParcelReader.readByte(parcel, header);
                    continue;
                case '\u0014':
                    {
                        int size = SafeParcelReader.readSize(parcel, header);
                        if (size == 0) {
                            field20 = null;
                            continue;
                        }
                        SafeParcelReader.r(parcel, size, 4);
                        field20 = parcel.readInt();
                        continue;
                    }
                case '\u0015':
                    field21 = SafeParcelReader.createString(parcel, header);
                    continue;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    continue;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleMapOptions(field2, field3, field4, position, field6, field7, field8, field9, field10, field11,
                field12, field14, field15, field16, field17, bounds, field19, field20, field21);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleMapOptions[i];
    }
}
