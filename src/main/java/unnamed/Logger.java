package unnamed;

/**
 * Tagged logging for the session recorder.
 */
public final class Logger {
    /**
     * Tags the next log line; nothing is logged by this build.
     */
    public static void tag(String tag) {
    }
}
