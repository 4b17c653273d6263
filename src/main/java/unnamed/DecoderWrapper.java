package unnamed;

import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Kind 0 decodes a ParcelFileDescriptor using the BitmapDownsampler payload. Any other kind wraps
 * the FrameDecoder's next frame using the BitmapPool payload.
 */
public final class DecoderWrapper implements ResourceDecoder {
    public final int kind;
    public final Object payload;

    public DecoderWrapper(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Accepts every source. A source of the wrong type fails with ClassCastException.
     */
    @Override
    public final boolean canHandle(Object source, DecodeOptions options) {
        switch (kind) {
            case 0: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                ((BitmapDownsampler) payload).getClass();
                return true;
            }
            default: {
                FrameDecoder decoder = (FrameDecoder) source;
                return true;
            }
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, DecodeOptions options) throws IOException {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) source;
                BitmapDownsampler downsampler = (BitmapDownsampler) payload;
                return downsampler.decode(new ImageInput.FileDescriptorInput(descriptor, downsampler.parsers, downsampler.arrayPool), width, height, options, BitmapDownsampler.EMPTY_CALLBACKS);
            }
            default:
                return BitmapResource.obtain(((FrameDecoder) source).nextFrame(), (BitmapPool) payload);
        }
    }
}
