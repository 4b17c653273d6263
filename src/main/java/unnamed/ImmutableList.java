/*
 * Abstract read-only List whose subclasses supply size() and get(i); every query here, from
 * contains to equals and hashCode, is built on those two calls by index. The mutators throw
 * UnsupportedOperationException. A length of zero from asImmutableList or subList returns one
 * shared empty list, and every empty list hands out one shared iterator.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

import com.google.common.base.Preconditions;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {

    /**
     * Shared iterator at position 0 over the empty list, handed to every empty list so that none
     * allocates its own.
     */
    public static final ImmutableListIterator<Object> EMPTY_ITERATOR =
            new ImmutableListIterator<>(EmptyImmutableList.EMPTY, 0);

    /**
     * Wraps the first {@code length} elements of the given array in a list.
     */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableList<E> asImmutableList(int length, Object[] elements) {
        // For length zero, the shared EMPTY is returned and the array is not used; any other
        // length wraps the array together with that length.
        switch (length) {
            case 0:
                return (ImmutableList<E>) EmptyImmutableList.EMPTY;
            default:
                return new EmptyImmutableList(elements, length);
        }
    }

    /**
     * not to be used anymore
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    /**
     * not to be used anymore
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public final boolean addAll(int index, Collection<? extends E> newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyIntoArray(Object[] dst) {
        // dst must have at least size() slots from index 0, or an ArrayIndexOutOfBoundsException
        // is thrown.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        return indexOf(object) >= 0;
    }

    @Override
    public final boolean equals(@CheckForNull Object object) {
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

        // With random access, both lists are read by index; otherwise the other list is walked
        // with its iterator, since get on a non-RandomAccess list may have to walk from the start.
        if (that instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object thisElement = get(i);
                Object thatElement = that.get(i);
                // Elements match if they are the same reference or equal by thisElement.equals, so
                // a null here only matches a null there.
                if (thisElement != thatElement && (thisElement == null || !thisElement.equals(thatElement))) {
                    return false;
                }
            }
            return true;
        } else {
            Iterator<E> thisIterator = listIterator(0);
            Iterator<?> thatIterator = that.iterator();
            while (thisIterator.hasNext()) {
                if (!thatIterator.hasNext()) {
                    return false;
                }
                Object thisElement = thisIterator.next();
                Object thatElement = thatIterator.next();
                if (thisElement != thatElement && (thisElement == null || !thisElement.equals(thatElement))) {
                    return false;
                }
            }
            return !thatIterator.hasNext();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        // Throws IndexOutOfBoundsException unless 0 <= fromIndex <= toIndex <= size().
        Preconditions.checkPositionIndexes(fromIndex, toIndex, size());
        int length = toIndex - fromIndex;
        // A range covering the whole list returns this list itself. For example, with size 5,
        // subList(1, 3) gives length 2 and an ImmutableSubList starting at 1.
        if (length == size()) {
            return this;
        }
        switch (length) {
            case 0:
                return (ImmutableList<E>) EmptyImmutableList.EMPTY;
            default:
                return new ImmutableSubList<E>(this, fromIndex, length);
        }
    }

    @Override
    public final int hashCode() {
        int hashCode = 1;
        int n = size();
        for (int i = 0; i < n; i++) {
            // Same formula as List.hashCode: for [a, b] the result is 31 * (31 + a.hashCode()) +
            // b.hashCode(). A null element would throw NullPointerException.
            hashCode = 31 * hashCode + get(i).hashCode();
        }
        return hashCode;
    }

    @Override
    public final int indexOf(@CheckForNull Object object) {
        // Null is never found, so -1 is returned without scanning.
        if (object == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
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
    public final ListIterator<E> listIterator() {
        return listIterator(0);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final ImmutableListIterator<E> listIterator(int index) {
        int size = size();
        // checkPositionIndex is only reached for a bad index, and it throws. The index may equal
        // size, which places the iterator after the last element.
        if (index < 0 || index > size) {
            Preconditions.checkPositionIndex(index, size, "index");
        }
        // An empty list only accepts index 0, so the shared EMPTY_ITERATOR serves every such call.
        return isEmpty()
                ? (ImmutableListIterator<E>) EMPTY_ITERATOR
                : new ImmutableListIterator<E>(this, index);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = size() - 1; i >= 0; i--) {
            if (object.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * not to be used anymore
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    /**
     * not to be used anymore
     *
     * @deprecated
     */
    @Deprecated
    @Override
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }
}
