package unnamed;

/**
 * A captured screen frame waiting to be encoded into the session video (a session-recording SDK's
 * encode task, EncodeTask; its body is MultiActionRunnableLibraryParts.processScreenBitmap).
 * MultiActionRunnable's default kind runs it.
 */
public interface ScreenFrameTask {
    void processScreenBitmap();
}
