// Stand-in for the session-recording SDK's (UXCam, not served) orientation tracker: the last screen
// orientation recorded, and whether tracking is paused.
package unnamed;

public final class OrientationTracker {
    public static int lastOrientation;
    public static boolean paused;
}
