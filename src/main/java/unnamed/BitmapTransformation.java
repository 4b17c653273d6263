/*
 * Base for Glide bitmap transformations. transform checks the requested size and turns the
 * original-size marker into the source bitmap's own size. It then passes the bitmap pool and the
 * resolved size to the abstract c and wraps whatever bitmap comes back. Subclasses supply only c,
 * since transform is final.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    public final Resource<Bitmap> transform(android.content.Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        // Rejects sizes that Glide deems invalid: zero or negative values other than the
        // original-size marker.
        if (!Util.isValidDimensions(outWidth, outHeight)) {
            StringBuilder sb = new StringBuilder("Cannot apply transformation on width: ");
            sb.append(outWidth);
            sb.append(" or height: ");
            sb.append(outHeight);
            sb.append(" less than or equal to zero and not Target.SIZE_ORIGINAL");
            throw new IllegalArgumentException(sb.toString());
        }

        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap originalBitmap = resource.get();
        // Integer.MIN_VALUE keeps the original bitmap's size
        int targetWidth = outWidth == Integer.MIN_VALUE ? originalBitmap.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? originalBitmap.getHeight() : outHeight;
        // c receives the resolved size. A 200x100 source asked for Integer.MIN_VALUE by 50 becomes
        // c(pool, source, 200, 50).
        Bitmap transformed = c(bitmapPool, originalBitmap, targetWidth, targetHeight);
        // If c hands back an equal bitmap, the input resource is returned unchanged. Otherwise the
        // new bitmap is wrapped in a resource tied to the pool.
        return !originalBitmap.equals(transformed) ? BitmapResource.obtain(transformed, bitmapPool) : resource;
    }

    public abstract Bitmap c(BitmapPool pool, Bitmap originalBitmap, int outWidth, int outHeight);
}
