/*
 * Serializes the body of an MP4 "vmhd" box: a version-and-flags word, then the graphics mode and
 * the three opcolor components as 16-bit values, for 12 bytes in all.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class VideoMediaHeaderBox extends ByteBufferStream {
    public int graphicsMode;
    public int opColorRed;
    public int opColorGreen;
    public int opColorBlue;

    public VideoMediaHeaderBox() {
        super(new BoxType("vmhd"));
    }

    /**
     * The argument is ignored; all four fields are set to zero, the same as their defaults.
     */
    public VideoMediaHeaderBox(int i) {
        super(new BoxType("vmhd"));
        this.graphicsMode = 0;
        this.opColorRed = 0;
        this.opColorGreen = 0;
        this.opColorBlue = 0;
    }

    @Override
    public final void writeContent(ByteBuffer byteBuffer) {
        // Version 0 in the high byte, 24-bit flags below
        byteBuffer.putInt(this.flags & 0xffffff | 0);
        // The short casts keep only the low 16 bits, e.g. a graphics mode of 70000 is written as
        // 4464.
        byteBuffer.putShort((short) this.graphicsMode);
        byteBuffer.putShort((short) this.opColorRed);
        byteBuffer.putShort((short) this.opColorGreen);
        byteBuffer.putShort((short) this.opColorBlue);
    }
}
