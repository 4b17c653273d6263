// Stand-in for the session-recording SDK's (UXCam, not served) flag that the session is paused.
package unnamed;

public final class SessionPauseState {
    public static volatile boolean paused;
}
