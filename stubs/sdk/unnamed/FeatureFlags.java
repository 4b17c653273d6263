// Stand-in for the session-recording SDK's (UXCam, not served) switch for recording the screen video.
package unnamed;

public final class FeatureFlags {
    public static volatile boolean enabled;

    private FeatureFlags() {
    }
}
