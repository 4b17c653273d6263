/*
 * Crops a bitmap to an exact output size. It scales the bitmap evenly until it covers the target
 * on both sides, then centers it so the extra length on one side is cut off equally at both edges.
 * The result is drawn into a bitmap taken from Glide's pool. Every instance is interchangeable:
 * equals, hashCode and the disk cache key use only the class, never per-instance state.
 */
package unnamed;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;

import java.security.MessageDigest;

public final class CenterCropTransformation extends BitmapTransformation {
    /**
     * Key bytes fed to the disk cache digest, encoded with Glide's key charset, so cached results
     * from any instance share one key.
     */
    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CenterCrop".getBytes(Key.CHARSET);

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the constant is hashed; with no per-instance parameters, this keeps the cache key
        // consistent with equals.
        messageDigest.update(ID_BYTES);
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        Paint paint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
        // A bitmap that already has the output size is returned as it is, with no pool allocation
        // or drawing.
        if (bitmap.getWidth() != outWidth || bitmap.getHeight() != outHeight) {
            Matrix matrix = new Matrix();
            // Cross-multiplying compares the aspect ratios with no division: width*outHeight >
            // height*outWidth means the source is relatively wider than the target, so it is
            // fitted to the height. For example, 200x100 into 100x100 gives 20000 > 10000, so
            // scale = 1.0 and dx = (100 - 200) * 0.5 = -50.
            int scaledWidth = bitmap.getWidth() * outHeight;
            int scaledHeight = bitmap.getHeight() * outWidth;
            float dx = 0.0F;
            float scale;
            float dy;
            // scale so the bitmap covers the target, then center the overflowing side
            if (scaledWidth > scaledHeight) {
                scale = (float) outHeight / bitmap.getHeight();
                dx = (outWidth - bitmap.getWidth() * scale) * 0.5F;
                dy = 0.0F;
            } else {
                scale = (float) outWidth / bitmap.getWidth();
                dy = (outHeight - bitmap.getHeight() * scale) * 0.5F;
            }
            matrix.setScale(scale, scale);
            // The offset is rounded by adding 0.5 and truncating toward zero, so -50 becomes (int)
            // -49.5 = -49.
            matrix.postTranslate((int) (dx + 0.5F), (int) (dy + 0.5F));
            // A source with no config, which getConfig can return, gets an ARGB_8888 target.
            Bitmap result = pool.get(outWidth, outHeight, bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888);
            // The source's alpha flag is copied so an opaque source stays opaque in the pooled
            // bitmap.
            result.setHasAlpha(bitmap.hasAlpha());
            new android.graphics.Canvas(result).drawBitmap(bitmap, matrix, paint);
            bitmap = result;
        }
        return bitmap;
    }

    public final boolean equals(Object other) {
        return other instanceof CenterCropTransformation;
    }

    public final int hashCode() {
        return -599754482;
    }
}
