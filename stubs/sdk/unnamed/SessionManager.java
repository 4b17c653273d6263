// Stand-in for the session-recording SDK's (UXCam, not served) session manager: a restart begins a new
// recording (a fresh recorder on a new timeline) and marks the session active.
package unnamed;

import android.os.SystemClock;

public final class SessionManager {
    private SessionManager() {
    }

    public static void restart() {
        SessionRecorder.instance = new SessionRecorder();
        AppState.timelineStart = SystemClock.elapsedRealtime();
        SessionStatus.active = true;
    }
}
