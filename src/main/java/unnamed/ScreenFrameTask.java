package unnamed;

/**
 * A captured screen frame waiting to be encoded into the session video (a session-recording SDK's
 * encode task; its body is MultiActionRunnableLibraryParts.processScreenBitmap, left out with the
 * SDK's internals). MultiActionRunnable's default kind runs it.
 */
public interface ScreenFrameTask {
    void processScreenBitmap();
}
