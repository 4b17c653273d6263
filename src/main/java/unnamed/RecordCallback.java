package unnamed;

/**
 * Called with the timestamp of a recorded event.
 */
public interface RecordCallback {
    void onRecord(long eventTimestamp, dy continuation);
}
