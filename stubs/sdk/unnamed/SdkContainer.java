// Stand-in for the session-recording SDK's (UXCam, not served) container, as the session restart reaches
// its pause state.
package unnamed;

public final class SdkContainer {
    private static final SdkContainer INSTANCE = new SdkContainer();

    public final SessionPauseState pauseState = new SessionPauseState();

    private SdkContainer() {
    }

    public static SdkContainer getInstance() {
        return INSTANCE;
    }
}
