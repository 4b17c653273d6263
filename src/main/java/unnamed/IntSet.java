/*
 * Set of int keys held in a SparseBooleanArray and made through Builder, which accepts adds only
 * until build() is called. Below API N, equals and hashCode walk the keys in index order; from N
 * they defer to the array's own methods.
 */
package unnamed;

import android.os.Build;
import android.util.SparseBooleanArray;

public final class IntSet {
    public final SparseBooleanArray values;

    public IntSet(SparseBooleanArray sparseBooleanArray) {
        this.values = sparseBooleanArray;
    }
    public static final class Builder {
        public boolean built;
        public final SparseBooleanArray values = new SparseBooleanArray();

        public final void add(int i) {
            // After build() the array is shared with the IntSet, so checkState rejects any further
            // add or a second build.
            com.google.android.exoplayer2.util.Assertions.checkState(!this.built);
            this.values.append(i, true);
        }

        public final IntSet build() {
            com.google.android.exoplayer2.util.Assertions.checkState(!this.built);
            this.built = true;
            return new IntSet(this.values);
        }
    }
    public final int keyAt(int i) {
        int n = this.size();
        com.google.android.exoplayer2.util.Assertions.checkIndex(i, 0, n);
        return this.values.keyAt(i);
    }

    public final int size() {
        return this.values.size();
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof IntSet)) {
            return false;
        }
        IntSet other = (IntSet) object;
        // Below API N: equal sizes and the same key at every index.
        if (com.google.android.exoplayer2.util.Util.SDK_INT < Build.VERSION_CODES.N) {
            if (this.size() != other.size()) {
                return false;
            }
            for (int i = 0; i < this.size(); ++i) {
                if (this.keyAt(i) != other.keyAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return this.values.equals(other.values);
    }

    @Override
    public final int hashCode() {
        if (com.google.android.exoplayer2.util.Util.SDK_INT < Build.VERSION_CODES.N) {
            int n = this.size();
            for (int i = 0; i < this.size(); ++i) {
                // Keys {2, 5}: start at size 2, then 2*31+2 = 64, then 64*31+5 = 1989.
                n = n * 31 + this.keyAt(i);
            }
            return n;
        }
        return this.values.hashCode();
    }
}
