package unnamed;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

/** Decoder input buffer with an extra time field. */
public final class TimedInputBuffer extends DecoderInputBuffer {
    public long timeUs;

    public TimedInputBuffer() {
        // 1 is DecoderInputBuffer's normal replacement mode, so data buffers are allocated on
        // demand.
        super(1);
    }
}
