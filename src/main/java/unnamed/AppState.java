package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public final class AppState {

    /**
     * Process-wide static state; nothing here synchronizes access.
     */
    public static final ArrayList pendingItems = new ArrayList<>();
    public static boolean featureReady = false;
    public static boolean featureEnabled = false;
    /** The activity in the foreground, as the recorder last saw it; null until one is set. */
    public static Object currentActivity;
    /** When the recording's timeline started, in elapsed-realtime milliseconds. */
    public static long timelineStart = SystemClock.elapsedRealtime();

    public static Object getCurrentActivity() {
        return currentActivity;
    }

    /** Seconds since the recording's timeline started. */
    public static float getCurrentTimeline() {
        return (SystemClock.elapsedRealtime() - timelineStart) / 1000.0f;
    }
}
