/*
 * Decodes an image from an InputStream by reading the whole stream into memory and copying the
 * bytes into a direct ByteBuffer. An ImageDecoder source over that buffer then goes to Glide's
 * BitmapImageDecoderResourceDecoder with the requested width, height and options. handles accepts
 * every stream.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.ImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

public final class StreamImageDecoder implements ResourceDecoder {
    public final com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder downsampler = new com.bumptech.glide.load.resource.bitmap.BitmapImageDecoderResourceDecoder();
    /**
     * One read buffer shared by all instances. getAndSet(null) takes it, so two concurrent decodes
     * never read into the same array, and a decode that finds it taken allocates its own 16384
     * bytes.
     */
    public static final AtomicReference<byte[]> BUFFER_REF = new AtomicReference<>();

    @Override
    public final boolean handles(Object o, Options options) {
        InputStream inputStream = (InputStream) o;
        return true;
    }

    @Override
    public final Resource decode(Object o, int i, int i2, Options options) throws IOException {
        InputStream inputStream = (InputStream) o;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(16384);
        // reuse a shared read buffer when one is free
        AtomicReference bufferRef = BUFFER_REF;
        byte[] buffer = (byte[]) bufferRef.getAndSet(null);
        if (buffer == null) {
            buffer = new byte[16384];
        }
        while (true) {
            int read = inputStream.read(buffer);
            if (read < 0) {
                break;
            }
            outputStream.write(buffer, 0, read);
        }
        // The buffer goes back only after the loop ends; if read throws, it is not returned and
        // the next decode allocates a new one.
        bufferRef.set(buffer);
        byte[] bytes = outputStream.toByteArray();
        // position(0) rewinds after put, which leaves the position at the end; without it the
        // decoder would see no remaining bytes.
        ImageDecoder.Source createSource = ImageDecoder.createSource((ByteBuffer) ((Buffer) ByteBuffer.allocateDirect(bytes.length).put(bytes)).position(0));
        return this.downsampler.decode(createSource, i, i2, options);
    }
}
