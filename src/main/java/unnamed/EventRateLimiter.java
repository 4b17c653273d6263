/*
 * Gathers events into one batch and refuses any event that would break the batch's limits. Events
 * and their timestamps are kept in two index-aligned lists. offer decides from three things: the
 * first event's time bucket, a running total of each event's a() value, and a count cap read from
 * configuration.
 */
package unnamed;

import java.util.ArrayList;

public final class EventRateLimiter {
    public ArrayList events;
    public final ClientConfig config;
    public long totalSize;
    public com.google.android.gms.internal.measurement.t lastEvent;
    public ArrayList timestamps;

    public EventRateLimiter(ClientConfig clientConfig) {
        this.config = clientConfig;
    }

    public final boolean offer(long timestamp, com.google.android.gms.internal.measurement.o event) {
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        // w() values are integer-divided by 3,600,000, and an event joins only if it lands in the
        // first event's bucket. Example: 7,200,000 and 10,799,999 both give 2, while 10,800,000
        // gives 3 and is refused.
        if (!this.events.isEmpty() && ((com.google.android.gms.internal.measurement.o) this.events.get(0)).w() / 1000 / 60 / 60 != event.w() / 1000 / 60 / 60) {
            return false;
        }
        long newTotal = this.totalSize + event.a();
        ClientConfig config = this.config;
        config.ensureInitialized();
        // A refused event leaves the total and both lists unchanged. The total cap is clamped to
        // at least 0 and the count cap to at least 1, and ensureInitialized runs before each
        // configuration read.
        if (newTotal >= Math.max(0, ((Integer) EmptyListHolder.MAX_TOTAL_SIZE.get(null)).intValue())) {
            return false;
        }
        this.totalSize = newTotal;
        this.events.add(event);
        this.timestamps.add(Long.valueOf(timestamp));
        int size = this.events.size();
        config.ensureInitialized();
        // false here means the event was stored but the batch has reached the count cap: with a
        // cap of 3, the third accepted event returns false. A false result alone therefore does
        // not tell whether the event was stored.
        return size < Math.max(1, ((Integer) EmptyListHolder.MAX_COUNT.get(null)).intValue());
    }
}
