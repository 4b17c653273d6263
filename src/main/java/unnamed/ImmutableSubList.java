/*
 * Presents a window of another list without copying it.
 */
package unnamed;

/**
 * The elements offset to offset + length of another list.
 */
public final class ImmutableSubList<E> extends ImmutableList<E> {
    public final transient ImmutableList<E> list;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(ImmutableList<E> list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public E get(int index) {
        com.google.common.base.Preconditions.checkElementIndex(index, length);
        // The index is checked against length, not the backing list, and then shifted. With offset
        // 2 and length 3, get(0) reads list.get(2), and get(3) throws.
        return list.get(index + offset);
    }

    @Override
    public int size() {
        return length;
    }
}
