/*
 * Saved view state that carries a map of named child Bundles alongside the parent state.
 * writeToParcel writes the parent state, the entry count, all keys, then all bundles. The parcel
 * constructor reads the same four items back in that order and re-pairs keys with bundles by
 * index. CREATOR routes both unparcelling calls to that constructor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public final class ExtendableSavedState extends AbsSavedState {
    /**
     * Both createFromParcel variants go through the parcel constructor; the one without a loader
     * passes null.
     */
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator() {
        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int i) {
            return new ExtendableSavedState[i];
        }

        @Override // android.os.Parcelable.ClassLoaderCreator
        public final Object createFromParcel(Parcel parcel, ClassLoader classLoader) {
            return new ExtendableSavedState(parcel, classLoader);
        }

        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new ExtendableSavedState(parcel, null);
        }
    };
    /**
     * Child states keyed by name; fresh instances start empty, and unparcelled ones are sized to
     * the stored count.
     */
    public final SimpleArrayMap<String, Bundle> childStates;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.childStates = new SimpleArrayMap<>();
    }

    /**
     * The super constructor consumes the parent state first, so the reads below line up with what
     * writeToParcel wrote after it.
     */
    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int readInt = parcel.readInt();
        String[] strArr = new String[readInt];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[readInt];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.childStates = new SimpleArrayMap<>(readInt);
        // Key i and bundle i were written at the same index, so pairing them by position restores
        // each entry.
        for (int i = 0; i < readInt; i++) {
            this.childStates.put(strArr[i], bundleArr[i]);
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ExtendableSavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" states=");
        sb.append(this.childStates);
        sb.append("}");
        return sb.toString();
    }

    @Override // unnamed.SavedStateBase, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(getSuperState(), i);
        SimpleArrayMap<String, Bundle> flagTable = this.childStates;
        int i2 = flagTable.size();
        parcel.writeInt(i2);
        String[] strArr = new String[i2];
        Bundle[] bundleArr = new Bundle[i2];
        for (int i3 = 0; i3 < i2; i3++) {
            strArr[i3] = flagTable.keyAt(i3);
            bundleArr[i3] = flagTable.valueAt(i3);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }
}
