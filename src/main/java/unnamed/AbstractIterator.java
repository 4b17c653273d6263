/*
 * Iterator driven by computeNext. State 2 means no value is fetched yet, 1 means computing, 0
 * means a value is ready and 3 means ended.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator whose subclass computes each next element; computeNext ends the iteration with endOfData.
 */
public abstract class AbstractIterator<T> implements Iterator<T> {
    private int state = 2;
    private T nextValue;

    public abstract T computeNext();

    public final T endOfData() {
        state = 3;
        return null;
    }

    @Override
    public boolean hasNext() {
        if (state == 2) {
            state = 1;
            nextValue = computeNext();
            // endOfData, called inside computeNext, sets state 3, which this check keeps, so
            // hasNext stays false from then on.
            if (state != 3) {
                state = 0;
            }
        }
        return state == 0;
    }

    @Override
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = 2;
        T value = nextValue;
        nextValue = null;
        return value;
    }
}
