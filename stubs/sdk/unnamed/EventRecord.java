// Stand-in for one non-fatal exception that Firebase Crashlytics (not served) records: the exception,
// the thread it was reported on and when.
package unnamed;

public final class EventRecord {
    public final ExceptionHandler handler;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;

    public EventRecord(ExceptionHandler handler, long timestamp, Throwable throwable, Thread thread) {
        this.handler = handler;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }
}
