/*
 * Base for immutable random-access lists in which every read operation here is built on the
 * subclass's size() and get(i), while the index-based add, addAll, remove and set always throw
 * UnsupportedOperationException. copyOf reuses an existing immutable list through asImmutableList
 * unless it reports itself as a partial view; otherwise it snapshots the input into a
 * RegularImmutableList after rejecting null elements. Iteration goes through listIterator(index),
 * which hands out one shared iterator for empty lists. subList returns this list, the shared empty
 * list or a SubList view, depending on the requested length.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableListBase<E> extends ImmutableCollectionBase<E> implements List<E>, RandomAccess {
    /**
     * One iterator shared by every empty list regardless of element type; it holds no elements, so
     * the unchecked cast in listIterator never yields a value of the wrong type.
     */
    public static final ImmutableListIterator<Object> EMPTY_LIST_ITERATOR =
            new ImmutableListIterator<Object>(RegularImmutableList.EMPTY, 0);

    @Override
    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    public static <E> ImmutableListBase<E> copyOf(Collection<? extends E> collection) {
        if (collection instanceof ImmutableCollectionBase) {
            @SuppressWarnings("unchecked")
            ImmutableListBase<E> list = ((ImmutableCollectionBase<E>) collection).asImmutableList();
            // Partial views are copied into a fresh list; a list that is not a partial view is
            // returned as is.
            return list.isPartialView() ? copyFromCollection(list) : list;
        }
        return copyFromCollection(collection);
    }

    private static <E> ImmutableListBase<E> copyFromCollection(Collection<? extends E> collection) {
        // Snapshot the input once, then reject nulls; for example [a, null] throws
        // NullPointerException with the message "at index 1".
        Object[] elements = collection.toArray();
        int len = elements.length;

        for (int i = 0; i < len; i++) {
            Object e = elements[i];
            if (e == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
            }
        }
        // Empty input returns the shared EMPTY list instead of a new one.
        return len == 0 ? RegularImmutableList.EMPTY : new RegularImmutableList<>(elements, len);
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyIntoArray(Object[] dst) {
        // dst must have at least size() slots from index 0, or the array store throws
        // ArrayIndexOutOfBoundsException.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        // Relies on indexOf, so null gives false rather than an exception.
        return indexOf(object) >= 0;
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
        // Result for the iterator path; stays true only when both iterators run out together.
        boolean z = true;
        if (object == this) {
            return true;
        }
        if (!(object instanceof List)) {
            return false;
        }
        List<?> that = (List<?>) object;
        int size = size();
        if (size != that.size()) {
            return false;
        }
        // Sizes already match, so random-access lists are compared by index without creating
        // iterators.
        if (that instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                if (!get(i).equals(that.get(i))) {
                    return false;
                }
            }
            return true;
        }
        // For sequential lists both iterators advance in step; a length mismatch found during the
        // walk returns false.
        Iterator<?> iterator = that.iterator();
        Iterator<E> ourItr = iterator();
        while (true) {
            if (!ourItr.hasNext()) {
                if (!iterator.hasNext()) {
                    return z;
                }
                z = false;
                return z;
            }
            if (!iterator.hasNext()) {
                return false;
            } else if (!ourItr.next().equals(iterator.next())) {
                return false;
            }
        }
    }

    @Deprecated
    @Override
    public final ImmutableListBase<E> asImmutableList() {
        return this;
    }

    @Override
    public final ImmutableListIterator<E> unmodifiableIterator() {
        return listIterator(0);
    }

    /**
     * Same formula as java.util.List: start at 1 and fold each element as 31 * h + e.hashCode(),
     * so equal lists of any kind hash alike; for [a, b] the result is 31 * (31 + a.hashCode()) +
     * b.hashCode().
     */
    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = 0; i2 < size(); i2++) {
            i = (31 * i) + get(i2).hashCode();
        }
        return i;
    }

    @Override
    public final int indexOf(@CheckForNull Object object) {
        // Null can never match, so it returns -1 without scanning.
        if (object == null) {
            return -1;
        }
        for (int i = 0; i < size(); i++) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator<E> iterator() {
        return listIterator(0);
    }

    @Override
    public ImmutableListBase<E> subList(int fromIndex, int toIndex) {
        // Requires 0 <= fromIndex <= toIndex <= size().
        com.google.common.base.Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int i = toIndex - fromIndex;
        // A full-length range can only be 0 to size(), so the list itself is returned.
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        // Otherwise a view starting at fromIndex with the range length; for size 5, subList(1, 4)
        // gives SubList(this, 1, 3).
        return new SubList(this, fromIndex, i);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        // Scans from the end; for [x, y, x], lastIndexOf(x) is 2 while indexOf(x) is 0.
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ImmutableListIterator<E> listIterator(int index) {
        // index may equal size(), which places the iterator after the last element.
        com.google.common.base.Preconditions.checkPositionIndex(index, size());
        if (isEmpty()) {
            // For an empty list only index 0 passes the check, matching the shared iterator's
            // start.
            return (ImmutableListIterator<E>) (ImmutableListIterator<?>) EMPTY_LIST_ITERATOR;
        }
        return new ImmutableListIterator<E>(this, index);
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * {@inheritDoc}
     *
     * @throws UnsupportedOperationException always
     * @deprecated Unsupported operation.
     */
    @Deprecated
    @Override
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

}
