package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class ByteBufferImageDecoder implements ResourceDecoder {
    public final BitmapDownsampler decoder;

    public ByteBufferImageDecoder(BitmapDownsampler bitmapDownsampler) {
        this.decoder = bitmapDownsampler;
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        this.decoder.getClass();
        // Every buffer is accepted; getClass() only forces a null check on the decoder.
        return true;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        AtomicReference bufferRef = ByteBufferStreams.BUFFER_REF;
        // The buffer is read as a stream and decoded with the decoder's own array pool and header
        // parsers, no callbacks, at the requested size i by i2.
        ByteBufferStreams.BufferInputStream stream = new ByteBufferStreams.BufferInputStream(byteBuffer);
        BitmapDownsampler.Callbacks callbacks = BitmapDownsampler.NO_CALLBACKS;
        BitmapDownsampler downsampler = this.decoder;
        return downsampler.decode(new ImageReaders.StreamReader(downsampler.arrayPool, stream, downsampler.headerParsers), i, i2, options, callbacks);
    }
}
