/*
 * Base of immutable byte sequences, with a shared empty instance and a bounds check for ranges.
 * The subclasses supply byte access and size.
 */
package unnamed;

import java.io.Serializable;

/**
 * An immutable sequence of bytes.
 */
public abstract class BaseCollection implements Serializable {
    /**
     * One zero-length instance that all callers share.
     */
    public static final BaseCollection EMPTY = new LiteralByteString(new byte[0]);

    public abstract byte byteAt(int index);

    public abstract byte internalByteAt(int index);

    public abstract int size();

    /**
     * Throws unless 0 <= start <= end <= size; returns end - start.
     */
    public static int checkBounds(int start, int end, int size) {
        int length = end - start;
        // OR-ing the four values gives a negative result if any one of them is negative. For
        // example, start 2, end 5 and size 4 give size - end = -1, so the code throws "End index:
        // 5 >= 4".
        if ((start | end | length | (size - end)) >= 0) {
            return length;
        }
        if (start < 0) {
            throw new IndexOutOfBoundsException("Beginning index: " + start + " < 0");
        }
        if (end < start) {
            throw new IndexOutOfBoundsException("Beginning index larger than ending index: " + start + ", " + end);
        }
        throw new IndexOutOfBoundsException("End index: " + end + " >= " + size);
    }
}
