/*
 * Iterates over the bytes of a BaseCollection one at a time, moving a public cursor from zero up
 * to a size fixed at construction.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class ByteSourceIterator extends ByteIterator {

    public int position = 0;

    public final int size;

    public final BaseCollection source;

    public ByteSourceIterator(BaseCollection bs) {
        super(1);
        source = bs;
        // The size is read once, so later size changes in the source are not seen by hasNext or
        // nextByte.
        size = source.size();
    }

    @Override
    public final byte nextByte() {
        int i = position;
        if (i < size) {
            position = i + 1;
            return source.byteAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final boolean hasNext() {
        return position < size;
    }
}
