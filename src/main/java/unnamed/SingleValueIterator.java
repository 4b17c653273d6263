/*
 * Yields its one value exactly once. hasNext is true until next has run, and after that next
 * throws NoSuchElementException. A null value is yielded like any other.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterator that yields one value once.
 */
public final class SingleValueIterator<E> extends UnmodifiableIterator<E> {
    public final E value;
    public boolean done;

    public SingleValueIterator(E value) {
        this.value = value;
    }

    @Override
    public boolean hasNext() {
        return !done;
    }

    @Override
    public E next() {
        if (done) {
            throw new NoSuchElementException();
        }
        done = true;
        return value;
    }
}
