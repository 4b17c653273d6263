/*
 * Runnable that builds an "_err" event from the stored bundle with origin "auto" and the current
 * wall-clock time, then sends it through the tracker's host config tagged with the stored origin
 * string.
 */
package unnamed;

import android.os.Bundle;

public final class ErrorEventLogger implements Runnable {
    public final Bundle bundle;
    public final EventTracker tracker;
    public final String origin;

    public ErrorEventLogger(EventTracker eventTracker, String str, Bundle bundle) {
        this.tracker = eventTracker;
        this.origin = str;
        this.bundle = bundle;
    }

    @Override
    public final void run() {
        EventTracker tracker = this.tracker;
        EventParams eventParams = ((ClientConfig) tracker.host).getEventParams();
        // only checks that a clock is set; the timestamp is read from System.currentTimeMillis()
        ((DefaultClock) ((ClientConfig) tracker.host).getClock()).getClass();
        LogEvent errorEvent = eventParams.createEvent("_err", this.bundle, "auto", System.currentTimeMillis(), false);
        // The created event must be non-null before it is sent.
        Preconditions.checkNotNull(errorEvent);
        ((ClientConfig) tracker.host).sendLogEvent(errorEvent, this.origin);
    }
}
