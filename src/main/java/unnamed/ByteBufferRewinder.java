/*
 * Lets a ByteBuffer be read again from its start, and the nested Factory wraps any object it
 * receives after casting it to ByteBuffer.
 */
package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A rewinder that resets a buffer's position to 0.
 */
public final class ByteBufferRewinder implements DataRewinder {
    public final ByteBuffer buffer;

    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Only the position moves to 0 and the limit stays as it was. Calling through Buffer binds to
     * Buffer.position(int), which exists on every Java version.
     */
    @Override
    public Object rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    public static final class Factory implements DataRewinder.Factory {
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public DataRewinder build(Object data) {
            return new ByteBufferRewinder((ByteBuffer) data);
        }
    }
}
