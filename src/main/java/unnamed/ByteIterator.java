/*
 * Adapts a primitive byte source to the raw Iterator interface: subclasses supply nextByte, next
 * boxes each byte as a Byte object, and remove always throws UnsupportedOperationException
 * whatever value kind holds.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterator over a sequence of bytes.
 */
public abstract class ByteIterator implements Iterator {
    public final int kind;

    public ByteIterator(int kind) {
        this.kind = kind;
    }

    public abstract byte nextByte();

    @Override
    public Object next() {
        return Byte.valueOf(nextByte());
    }

    /**
     * Removal is not supported.
     */
    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
