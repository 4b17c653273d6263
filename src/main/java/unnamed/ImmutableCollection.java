package unnamed;

import java.util.AbstractCollection;

/**
 * Read-only collection that can copy its elements into an array.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {
    public void copyIntoArray(Object[] dst) {
        int i = 0;
        for (E e : this) {
            dst[i++] = e;
        }
    }

    public int internalLength() {
        return size();
    }

    public int internalOffset() {
        return 0;
    }

    public Object[] internalArray() {
        return toArray();
    }
}
