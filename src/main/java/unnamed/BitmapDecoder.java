/*
 * Lets Glide accept an already decoded Bitmap as a decode source and return it wrapped in a
 * Resource, so no pixel work happens here.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.Bitmap;

public final class BitmapDecoder implements ResourceDecoder {
    @Override
    public final boolean handles(Object source, Options options) {
        // The cast throws ClassCastException for a source that is not a Bitmap, and any Bitmap is
        // accepted.
        Bitmap bitmap = (Bitmap) source;
        return true;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) {
        Bitmap bitmap = (Bitmap) source;
        // Width, height and options are ignored, so the same Bitmap object is wrapped at its own
        // size.
        return new WrappedBitmapResource(bitmap);
    }

    public static final class WrappedBitmapResource implements Resource {
        public final Bitmap bitmap;

        public WrappedBitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public final Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        @Override
        public final Object get() {
            return this.bitmap;
        }

        @Override
        public final int getSize() {
            // The size reported to Glide is the bitmap's byte count.
            return com.bumptech.glide.util.Util.getBitmapByteSize(bitmap);
        }

        @Override
        public final void recycle() {
        }
    }
}
