package unnamed;

import android.util.Log;

/** The debug log line CommonUtils.logWithNumber writes. */
public final class AppLog {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
