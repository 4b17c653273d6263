// Stand-in for the session-recording SDK's (UXCam, not served) flag that recording has stopped.
package unnamed;

public final class RecorderState {
    public static volatile boolean stopped;

    private RecorderState() {
    }
}
