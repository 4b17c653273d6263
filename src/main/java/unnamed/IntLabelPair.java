/*
 * Parcelable pair of an integer code and a string label, written in the safe-parcel format with
 * the code as field 1 and the label as field 2. CREATOR rebuilds it from a parcel. Equality
 * compares both values, with the label compared null-safely.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntLabelPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IntLabelPair> CREATOR = new IntLabelPairCreator();
    public final int code;
    public final String label;

    public IntLabelPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IntLabelPair)) {
            return false;
        }
        object = (IntLabelPair)((Object)object);
        if (((IntLabelPair)object).code != this.code) return false;
        if (!Objects.equal(((IntLabelPair)object).label, this.label)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Only the code is hashed, so pairs that are equal by code and label always share a hash,
        // as equals requires.
        return this.code;
    }

    @Override
    public final String toString() {
        int n = this.code;
        String string = this.label;
        // Capacity is the label's length, with a null label counted as the four characters of
        // "null", plus 12 for any int and the colon. For example, 7 and "abc" give "7:abc".
        int n2 = String.valueOf(string).length();
        return new StringBuilder(n2 + 12).append(n).append(":").append(string).toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int n) {
        // beginObjectHeader returns the header position, which is passed back to
        // finishObjectHeader to close the object. The incoming flags argument is overwritten by
        // that position.
        n = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, 1, this.code);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, 2, this.label, false);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, n);
    }
}
