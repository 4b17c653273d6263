package unnamed;

import java.nio.ByteBuffer;

/**
 * A full box holding a width and a height, each written as a 16.16 fixed-point number.
 */
public class SubClockBase extends ByteBufferStream {
    public double width;
    public double height;

    public SubClockBase(BoxType boxType) {
        super(boxType);
    }

    public SubClockBase(BoxType boxType, int width, int height) {
        super(boxType);
        this.width = width;
        this.height = height;
    }

    @Override
    public void writeContent(ByteBuffer byteBuffer) {
        byteBuffer.putInt(this.flags & 0xffffff);
        byteBuffer.putInt((int) (this.width * 65536.0));
        byteBuffer.putInt((int) (this.height * 65536.0));
    }
}
