/*
 * Captures the given root views into a bitmap using the options' render settings and delivers the
 * result to the consumer. An exception during capture is reported as an error event, printed, and
 * turned into a null bitmap, so the consumer hears back even on failure. In finally, the shared
 * latch from the image settings is counted down once or twice, depending on the options.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ScreenshotRunnable implements Runnable {
    public final ImageSettings taker;
    public final List rootViews;
    public final ScreenshotOptions options;
    public final BitmapConsumer callback;

    public ScreenshotRunnable(ImageSettings imageSettings, ArrayList arrayList, ScreenshotOptions screenshotOptions, BitmapConsumer resultConsumer) {
        this.taker = imageSettings;
        this.rootViews = arrayList;
        this.options = screenshotOptions;
        this.callback = resultConsumer;
    }

    @Override
    public final void run() {
        List list = this.rootViews;
        ScreenshotOptions screenshotOptions = this.options;
        BitmapConsumer bitmapConsumer = this.callback;
        ImageSettings imageSettings = this.taker;
        CountDownLatch countDownLatch = imageSettings.latch;
        try {
            try {
                imageSettings.captureViews(list, screenshotOptions.renderSettings, bitmapConsumer, screenshotOptions);
            } catch (Exception e) {
                ErrorEvent eventReport = new ErrorEvent(5);
                eventReport.setType("EXCEPTION");
                eventReport.put("site_of_error", "ScreenShotTaker::takeBitmapUnchecked() -> runOnUiThread");
                eventReport.put("reason", e.getMessage());
                eventReport.send(2);
                e.printStackTrace();
                // Null tells the consumer that capture failed.
                bitmapConsumer.onBitmap(null);
            }
        } finally {
            // The second count is released here unless another party releases it later
            countDownLatch.countDown();
            if (!screenshotOptions.releasedLater) {
                // With releasedLater false the latch drops by two here; with true it drops by one,
                // and another party must count down once more.
                countDownLatch.countDown();
            }
        }
    }
}
