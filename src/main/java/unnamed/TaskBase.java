package unnamed;

import java.nio.ByteBuffer;

/**
 * A full box listing sample numbers: version and flags, the count, then each number.
 */
public class TaskBase extends ByteBufferStream {
    public long[] sampleNumbers = new long[0];

    public TaskBase(BoxType boxType) {
        super(boxType);
    }

    @Override
    public void writeContent(ByteBuffer byteBuffer) {
        byteBuffer.putInt(this.flags & 0xffffff);
        byteBuffer.putInt(this.sampleNumbers.length);
        for (long sampleNumber : this.sampleNumbers) {
            byteBuffer.putInt((int) sampleNumber);
        }
    }
}
