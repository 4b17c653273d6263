// Stand-in for Firebase Crashlytics' stack trace trimming strategy (not served), which SerializedThrowable
// applies to each throwable of a cause chain.
package unnamed;

public interface StackTraceFormatter {
    StackTraceElement[] format(StackTraceElement[] stackTrace);
}
