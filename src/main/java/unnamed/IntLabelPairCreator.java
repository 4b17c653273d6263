/*
 * Rebuilds an IntLabelPair from a parcel by reading field headers up to the object's end position,
 * in whatever order the fields were written.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an IntLabelPair: field 1 the code, field 2 the label.
 */
public final class IntLabelPairCreator implements Parcelable.Creator<IntLabelPair> {
    @Override
    public IntLabelPair createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the position where this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int code = 0;
        String label = null;
        // An unknown field id is skipped, and a repeated id keeps its last value. A missing field
        // leaves code at 0 or label null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    code = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntLabelPair(code, label);
    }

    @Override
    public IntLabelPair[] newArray(int size) {
        return new IntLabelPair[size];
    }
}
