/*
 * Runs one of two jobs, chosen by the constructor that built the task and recorded in kind. In
 * run, the generic Object fields are cast back to that constructor's types. Kind 0 stores a bitmap
 * in the shared BitmapCache singleton, rotated when the screen is landscape, then hands a bitmap
 * or null to the consumer. Kind 1 releases a latch and, for a non-empty string, runs
 * ImageProcessor.process with the context and flag.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.DisplayMetrics;

import java.util.concurrent.CountDownLatch;

public final class ImageRotationTask implements ImageTask {
    /**
     * 0 for the bitmap constructor and 1 for the latch constructor; run sends any value other than
     * 0 to the latch branch.
     */
    public final int kind;
    public final Object source;
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    public final Object target;

    public ImageRotationTask(ImageCallback imageCallback, Bitmap bitmap, BitmapInfo bitmapInfo, BitmapConsumer bitmapConsumer, boolean z) {
        this.kind = 0;
        this.source = imageCallback;
        this.primary = bitmap;
        this.secondary = bitmapInfo;
        this.target = bitmapConsumer;
        this.flag = z;
    }

    public ImageRotationTask(ImageProcessor imageProcessor, CountDownLatch countDownLatch, String str, boolean z, Context context) {
        this.kind = 1;
        this.source = imageProcessor;
        this.primary = countDownLatch;
        this.secondary = str;
        this.flag = z;
        this.target = context;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ImageCallback imageCallback = (ImageCallback) this.source;
                Bitmap bitmap = (Bitmap) this.primary;
                BitmapInfo bitmapInfo = (BitmapInfo) this.secondary;
                BitmapConsumer bitmapConsumer = (BitmapConsumer) this.target;
                boolean z = this.flag;
                imageCallback.getClass();
                // Reads metrics from the static ContextProvider.context, so that field must be set
                // before run.
                DisplayMetrics displayMetrics = ContextProvider.context.getResources().getDisplayMetrics();
                // Portrait screens cache the bitmap as is, landscape ones a copy rotated by 90 degrees
                if (displayMetrics.widthPixels <= displayMetrics.heightPixels) {
                    // A square screen, where width equals height, counts as portrait.
                    BitmapCache cache = BitmapCache.getInstance();
                    cache.current = bitmap;
                    cache.bitmaps.add(bitmap);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90.0f);
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                    Matrix matrix2 = new Matrix();
                    matrix2.postRotate(90.0f);
                    // Rotating by 90 degrees swaps the dimensions, so a 640x480 source is cached
                    // as 480x640. The singleton's current field and list are updated together.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix2, true);
                    BitmapCache cache = BitmapCache.getInstance();
                    cache.current = rotatedBitmap;
                    cache.bitmaps.add(rotatedBitmap);
                }
                // When settings are disabled, the consumer receives null and no bitmap.
                if (!((ImageSettings) bitmapInfo).enabled) {
                    bitmapConsumer.onBitmap(null);
                    return;
                }
                // With settings enabled, the flag alone decides what the consumer gets: false
                // gives the original source, true gives a new 90-degree copy, whatever was cached
                // above.
                if (!z) {
                    bitmapConsumer.onBitmap(bitmap);
                    return;
                }
                Matrix matrix3 = new Matrix();
                matrix3.postRotate(90.0f);
                bitmapConsumer.onBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix3, true));
                return;
            default:
                ImageProcessor imageProcessor = (ImageProcessor) this.source;
                CountDownLatch countDownLatch = (CountDownLatch) this.primary;
                String str = (String) this.secondary;
                boolean z2 = this.flag;
                Context context = (Context) this.target;
                imageProcessor.getClass();
                SessionRecorderLogger.forTag("gr").getClass();
                // The latch is counted down before processing starts and even when the string is
                // empty, so a waiting thread is not held until process finishes.
                countDownLatch.countDown();
                if (!str.isEmpty()) {
                    ImageProcessor.process(context, str, z2);
                    return;
                }
                return;
        }
    }
}
