/*
 * An immutable list over the first size slots of an array the caller supplies. The constructor
 * keeps the array itself rather than a copy.
 */
package unnamed;

/**
 * List of the first size elements of an array.
 */
public final class RegularImmutableList<E> extends ImmutableListBase<E> {
    public static final RegularImmutableList EMPTY = new RegularImmutableList<>(new Object[0], 0);
    public final transient Object[] array;
    public final transient int size;

    public RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        // The index is checked against size, not array.length, so slots past size stay
        // unreachable. For example, size 2 over a 5-slot array rejects index 2.
        com.google.common.base.Preconditions.checkElementIndex(index, size);
        return (E) array[index];
    }

    @Override
    public boolean isPartialView() {
        return false;
    }

    @Override
    public int size() {
        return size;
    }
}
