/*
 * Glide resource decoder that accepts any ByteBuffer and hands it to a Downsampler, wrapped as an
 * input stream, with the requested width, height and options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class ByteBufferImageDecoder implements ResourceDecoder {
    public final Downsampler decoder;

    public ByteBufferImageDecoder(Downsampler bitmapDownsampler) {
        this.decoder = bitmapDownsampler;
    }

    @Override
    public final boolean handles(Object obj, Options options) {
        // Every ByteBuffer is accepted without looking at its contents, and the cast throws
        // ClassCastException for any other input type.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        this.decoder.getClass();
        return true;
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        // The buffer is read as a stream and decoded at the requested size i by i2.
        return this.decoder.decode(ByteBufferUtil.toStream(byteBuffer), i, i2, options);
    }
}
