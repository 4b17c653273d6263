// Stand-in for the session-recording SDK's (UXCam, not served) options of one screenshot: how to render
// it, and whether someone other than the capture releases the taker's second latch count.
package unnamed;

public final class ScreenshotOptions {
    public final Object renderSettings;
    public final boolean releasedLater;

    public ScreenshotOptions(Object renderSettings, boolean releasedLater) {
        this.renderSettings = renderSettings;
        this.releasedLater = releasedLater;
    }
}
