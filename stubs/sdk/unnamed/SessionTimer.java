// Stand-in for the session-recording SDK's (UXCam, not served) restart timer: an extra wait before a
// paused session may restart, and whether that wait is running.
package unnamed;

public final class SessionTimer {
    public static volatile long extraDelayMs;
    public static volatile boolean waitingExtraDelay;

    private SessionTimer() {
    }
}
