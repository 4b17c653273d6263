/*
 * A read-only window over another immutable list: index i maps to i + offset in the backing list,
 * and size is length.
 */
package unnamed;

/**
 * The elements offset to offset + length of another list.
 */
public final class SubList<E> extends ImmutableListBase<E> {
    public final transient ImmutableListBase<E> list;
    public final transient int offset;
    public final transient int length;

    public SubList(ImmutableListBase<E> list, int offset, int length) {
        this.list = list;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public E get(int index) {
        // The index is checked against length, not the backing list. For example, with offset 2
        // and length 3, get(1) reads list.get(3) and get(3) throws.
        com.google.common.base.Preconditions.checkElementIndex(index, length);
        return list.get(index + offset);
    }

    @Override
    public boolean isPartialView() {
        return true;
    }

    @Override
    public int size() {
        return length;
    }
}
