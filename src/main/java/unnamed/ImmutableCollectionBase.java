package unnamed;

import java.util.AbstractCollection;
import java.util.ArrayList;

/**
 * Read-only collection with no null elements.
 */
public abstract class ImmutableCollectionBase<E> extends AbstractCollection<E> {
    public boolean isPartialView() {
        return false;
    }

    public abstract UnmodifiableIterator<E> unmodifiableIterator();

    public ImmutableListBase<E> asImmutableList() {
        return ImmutableListBase.copyOf(new ArrayList<E>(this));
    }

    public void copyIntoArray(Object[] dst) {
        copyIntoArray(0, dst);
    }

    /**
     * Copies the elements into dest from offset on; returns the index after the last one.
     */
    public int copyIntoArray(int offset, Object[] dest) {
        for (E e : this) {
            dest[offset++] = e;
        }
        return offset;
    }
}
