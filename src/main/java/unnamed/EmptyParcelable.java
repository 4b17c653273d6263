/*
 * Parcelable with no state: writeToParcel writes nothing, and CREATOR's createFromParcel reads
 * nothing and returns a fresh instance. newArray returns an array of the requested size filled
 * with nulls.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class EmptyParcelable extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyParcelable> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new EmptyParcelable();
        }

        @Override
        public final Object[] newArray(int size) {
            return new EmptyParcelable[size];
        }
    };

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
    }
}
