/*
 * Walks a list in both directions with a cursor that sits between elements: next reads at position
 * and then moves it up, and previous moves it down and then reads. Both throw
 * NoSuchElementException past either end, and set and add always throw.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;
import java.util.NoSuchElementException;

/**
 * Read-only list iterator over a list, starting at the given position.
 */
public final class ImmutableListIterator<E> extends UnmodifiableIterator<E> implements ListIterator<E> {
    public final List<E> list;
    /**
     * Valid values run from 0 to list.size(). The constructor does not check this, so callers such
     * as ImmutableListBase.listIterator check the index before building one.
     */
    public int position;

    public ImmutableListIterator(List<E> list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean hasNext() {
        return position < list.size();
    }

    @Override
    public E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(position++);
    }

    @Override
    public boolean hasPrevious() {
        return position > 0;
    }

    @Override
    public E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return list.get(--position);
    }

    @Override
    public int nextIndex() {
        return position;
    }

    @Override
    public int previousIndex() {
        return position - 1;
    }

    @Deprecated
    @Override
    public void set(E e) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public void add(E e) {
        throw new UnsupportedOperationException();
    }
}
