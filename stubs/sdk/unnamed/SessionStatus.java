// Stand-in for the session-recording SDK's (UXCam, not served) flag that a session is active.
package unnamed;

public final class SessionStatus {
    public static volatile boolean active;

    private SessionStatus() {
    }
}
