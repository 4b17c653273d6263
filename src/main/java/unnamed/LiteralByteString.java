/*
 * Wraps a byte array as a byte collection: each index reads straight from the array, and the size
 * is the array's length.
 */
package unnamed;

/**
 * Bytes backed by a whole array.
 */
public class LiteralByteString extends BaseCollection {
    public final byte[] bytes;

    public LiteralByteString(byte[] bytes) {
        // Throws NullPointerException at construction when bytes is null.
        bytes.getClass();
        // The array is stored as given, not copied, so later writes to it show through.
        this.bytes = bytes;
    }

    @Override
    public byte byteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public byte internalByteAt(int index) {
        return this.bytes[index];
    }

    @Override
    public int size() {
        return this.bytes.length;
    }

    public void release() {
    }
}
