package unnamed;

public class ByteBufferStream extends Mp4Box {
    /**
     * Starts at 0, the Java default for int fields.
     */
    public int readIndex;


    public ByteBufferStream(BoxType boxType) {
        super(boxType);
    }

}
