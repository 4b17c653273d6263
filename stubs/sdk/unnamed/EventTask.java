// Stand-in for Firebase Crashlytics' (not served) task that writes a recorded non-fatal exception; here
// it adds the record to its controller's records.
package unnamed;

public final class EventTask implements Runnable {
    public final EventRecord record;

    public EventTask(EventRecord record) {
        this.record = record;
    }

    @Override
    public void run() {
        record.handler.recorded.add(record);
    }
}
