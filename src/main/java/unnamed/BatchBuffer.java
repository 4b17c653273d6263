/*
 * Merges several decoder input buffers into one sample buffer for batched decoding. append copies
 * each source's remaining bytes into data, takes the timestamp and key-frame flag from the first
 * buffer only, and keeps the latest timestamp in lastTimeUs. Call clear before starting a new
 * batch so that batchSize restarts at zero.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class BatchBuffer extends DecoderInputBuffer {
    public long lastTimeUs;
    public int batchSize;
    public int maxSize;

    public BatchBuffer() {
        // Replacement mode 2 lets ensureSpaceForWrite swap data for a larger direct buffer as the
        // batch grows.
        super(2);
        this.maxSize = 32;
    }

    @Override
    public final void clear() {
        super.clear();
        this.batchSize = 0;
    }

    public final boolean append(DecoderInputBuffer decoderInputBuffer) {
        com.google.android.exoplayer2.util.Assertions.checkArgument(!decoderInputBuffer.isEncrypted());
        com.google.android.exoplayer2.util.Assertions.checkArgument(!decoderInputBuffer.hasSupplementalData());
        com.google.android.exoplayer2.util.Assertions.checkArgument(!decoderInputBuffer.isEndOfStream());
        int batchSize = this.batchSize;
        if (batchSize > 0) {
            // A non-empty batch refuses a buffer once it holds maxSize buffers, or when the
            // buffer's decode-only state differs from the batch's. An empty batch takes any
            // buffer.
            if (batchSize >= this.maxSize || decoderInputBuffer.isDecodeOnly() != isDecodeOnly()) {
                return false;
            }
            ByteBuffer byteBuffer = decoderInputBuffer.data;
            if (byteBuffer != null) {
                ByteBuffer byteBuffer2 = this.data;
                // Limit the combined batch payload
                if (byteBuffer2 != null && byteBuffer2.position() + byteBuffer.remaining() > 3072000) {
                    // For example, with 3,000,000 bytes already written, a 100,000-byte buffer is
                    // refused because the sum passes 3,072,000.
                    return false;
                }
            }
        }
        // Only the first buffer sets the batch timestamp and may copy the key-frame flag.
        if (this.batchSize++ == 0) {
            this.timeUs = decoderInputBuffer.timeUs;
            if (decoderInputBuffer.isKeyFrame()) {
                setFlags(C.BUFFER_FLAG_KEY_FRAME);
            }
        }
        if (decoderInputBuffer.isDecodeOnly()) {
            // Integer.MIN_VALUE is ExoPlayer's decode-only flag, so isDecodeOnly on this batch
            // then matches the check used by later appends.
            setFlags(Integer.MIN_VALUE);
        }
        ByteBuffer byteBuffer4 = decoderInputBuffer.data;
        if (byteBuffer4 != null) {
            ensureSpaceForWrite(byteBuffer4.remaining());
            this.data.put(byteBuffer4);
        }
        this.lastTimeUs = decoderInputBuffer.timeUs;
        return true;
    }
}
