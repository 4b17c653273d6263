/*
 * A Glide ResourceDecoder that picks one of two decoding paths by kind. Kind 0 decodes a
 * ParcelFileDescriptor through the Downsampler held in payload, and any other kind wraps a
 * GifDecoder's next frame in a BitmapResource backed by the BitmapPool held in payload. The
 * payload's type must match the kind, since both methods cast it.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.IOException;

public final class DecoderWrapper implements ResourceDecoder {
    public final int kind;
    public final Object payload;

    public DecoderWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final boolean handles(Object source, Options options) {
        // Answers true for every source whose cast succeeds; a source of the wrong type throws
        // ClassCastException instead of returning false.
        switch (kind) {
            case 0: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                ((Downsampler) payload).getClass();
                return true;
            }
            default: {
                GifDecoder decoder = (GifDecoder) source;
                return true;
            }
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        Object payload = this.payload;
        switch (this.kind) {
            case 0: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                Downsampler downsampler = (Downsampler) payload;
                return downsampler.decode(descriptor, width, height, options);
            }
            default:
                // Kind 1, or any kind other than 0, lands here, so payload must then be the
                // BitmapPool that the frame bitmap is wrapped with.
                return BitmapResource.obtain(((GifDecoder) source).getNextFrame(), (BitmapPool) payload);
        }
    }
}
