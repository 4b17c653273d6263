// Stand-in for the session-recording SDK's (UXCam, not served) screenshot taker: draws the given root
// views, in order, into one bitmap the size of the first and hands it to the consumer. Its latch counts
// the captures still to finish.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ImageSettings implements BitmapInfo {
    public final CountDownLatch latch;
    public boolean enabled = true;

    public ImageSettings(CountDownLatch latch) {
        this.latch = latch;
    }

    public void captureViews(List rootViews, Object renderSettings, BitmapConsumer consumer, ScreenshotOptions options) {
        if (rootViews == null || rootViews.isEmpty()) {
            consumer.onBitmap(null);
            return;
        }
        View first = (View) rootViews.get(0);
        if (first.getWidth() <= 0 || first.getHeight() <= 0) {
            consumer.onBitmap(null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (Object view : rootViews) {
            ((View) view).draw(canvas);
        }
        consumer.onBitmap(bitmap);
    }
}
