/*
 * Task that asks the measurement service to generate an event id, passing it the bundle receiver.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class EventLogTask extends AbstractTask {

    public final MeasurementManager tracker;
    public final BundleReceiver event;

    public EventLogTask(MeasurementManager tracker, BundleReceiver event) {
        super(tracker, true);
        this.tracker = tracker;
        this.event = event;
    }

    @Override
    public final void execute() {
        MeasurementService reporter = tracker.service;
        Preconditions.checkNotNull(reporter);
        reporter.generateEventId(event);
    }

    @Override
    public final void cancel() {
        event.deliver(null);
    }
}
