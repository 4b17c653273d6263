/*
 * Holds an optional log-session id from Android's media metrics API. The no-argument constructor
 * stores null and asserts that the device runs below API 31 (S). The other constructors wrap a
 * given LogSessionId.
 */
package unnamed;

import android.media.metrics.LogSessionId;
import android.os.Build;

public final class SessionIdHolder {
    public final SessionIdValue value;

    public static final class SessionIdValue {
        public final LogSessionId sessionId;
        /**
         * Always 0, and only read by the outer class's static initializer.
         */
        public static final int defaultIndex;

        static {
            defaultIndex = 0;
            LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
        }

        public SessionIdValue(LogSessionId logSessionId) {
            this.sessionId = logSessionId;
        }
    }

    // LogSessionId is only touched on API 31 and above
    static {
        if (com.google.android.exoplayer2.util.Util.SDK_INT < Build.VERSION_CODES.S) {
            new SessionIdHolder();
        } else {
            int index = SessionIdValue.defaultIndex;
        }
    }

    public SessionIdHolder() {
        this((SessionIdValue) null);
        // checkState fails on API 31 and above, so on those devices a holder must be built from a
        // real LogSessionId.
        com.google.android.exoplayer2.util.Assertions.checkState(com.google.android.exoplayer2.util.Util.SDK_INT < Build.VERSION_CODES.S);
    }

    public SessionIdHolder(LogSessionId logSessionId) {
        this(new SessionIdValue(logSessionId));
    }

    public SessionIdHolder(SessionIdValue sessionIdValue) {
        this.value = sessionIdValue;
    }
}
