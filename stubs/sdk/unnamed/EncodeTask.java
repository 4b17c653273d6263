// Stand-in for the session-recording SDK's (UXCam, not served) encode task: one captured screen frame
// waiting to be encoded into the session video. MultiActionRunnable runs it as a ScreenFrameTask; the
// encoding is MultiActionRunnableLibraryParts.processScreenBitmap.
package unnamed;

import android.graphics.Bitmap;

public final class EncodeTask implements ScreenFrameTask {
    public final Bitmap bitmap;
    public final int frameIndex;

    public EncodeTask(Bitmap bitmap, int frameIndex) {
        this.bitmap = bitmap;
        this.frameIndex = frameIndex;
    }

    @Override
    public void processScreenBitmap() {
        MultiActionRunnableLibraryParts.processScreenBitmap(this);
    }
}
