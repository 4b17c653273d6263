/*
 * A Glide transcoder that dispatches on the class of the decoded drawable. A BitmapDrawable has
 * its bitmap rewrapped as a pooled BitmapResource and passed to the bitmap transcoder. A
 * GifDrawable resource goes unchanged to the drawable transcoder, and any other drawable yields
 * null. The fields are typed Object and cast at use, so each must hold the matching Glide type.
 */
package unnamed;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableTranscoderWrapper implements ResourceTranscoder {

    public final Object bitmapPool;
    public final Object bitmapTranscoder;
    public final Object drawableTranscoder;

    public DrawableTranscoderWrapper(Object bitmapPool, Object bitmapTranscoder, Object drawableTranscoder) {
        this.bitmapPool = bitmapPool;
        this.bitmapTranscoder = bitmapTranscoder;
        this.drawableTranscoder = drawableTranscoder;
    }

    @Override
    public final Resource transcode(Resource toTranscode, com.bumptech.glide.load.Options options) {
        Drawable drawable = (Drawable) toTranscode.get();
        // BitmapDrawable is tested first; the bitmap transcoder receives a new BitmapResource
        // around the same bitmap, not the original drawable resource.
        if (drawable instanceof BitmapDrawable) {
            ResourceTranscoder transcoder = (ResourceTranscoder) this.bitmapTranscoder;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapPool bitmapPool = (BitmapPool) this.bitmapPool;
            return transcoder.transcode(BitmapResource.obtain(bitmap, bitmapPool), options);
        } else if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.drawableTranscoder).transcode(toTranscode, options);
        } else {
            return null;
        }
    }
}
