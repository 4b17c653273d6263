// Stand-in for the session-recording SDK's (UXCam, not served) logger: loggers per tag that write to
// the Android log.
package unnamed;

import android.util.Log;

public final class SessionRecorderLogger {
    public static final TaggedLogger defaultLogger = new TaggedLogger("UXCam");

    private SessionRecorderLogger() {
    }

    public static TaggedLogger forTag(String tag) {
        return new TaggedLogger(tag);
    }

    public static TaggedLogger tag(String tag) {
        return forTag(tag);
    }

    /** Writes lines under one tag. */
    public static final class TaggedLogger {
        public final String tag;

        public TaggedLogger(String tag) {
            this.tag = tag;
        }

        public void log(String message) {
            Log.d(tag, message);
        }
    }
}
