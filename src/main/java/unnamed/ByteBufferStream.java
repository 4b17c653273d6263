/*
 * Abstract Mp4Box built from a BoxType that adds one mutable int field, flags.
 */
package unnamed;

public abstract class ByteBufferStream extends Mp4Box {
    public int flags;


    public ByteBufferStream(BoxType boxType) {
        super(boxType);
    }

}
