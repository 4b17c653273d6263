package unnamed;

import android.util.Log;

/**
 * Tagged logging for the session recorder.
 */
public final class Logger {
    /**
     * Tags the next log line; nothing is logged by this build.
     */
    public static void tag(String tag) {
    }

    /**
     * Logs one line under the given tag.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
