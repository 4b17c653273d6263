/*
 * Task that, when run, sends the fixed data-loss message and the wrapped data object to the
 * measurement service's logHealthData, with 5 as the first argument and two wrapped nulls.
 */
package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;

public final class HealthLogTask extends AbstractTask {
    public final MeasurementManager client;
    public final String message;
    public final Object data;

    public HealthLogTask(MeasurementManager measurementManager, Object obj) {
        super(measurementManager, false);
        this.client = measurementManager;
        this.message = "Error with data collection. Data lost.";
        this.data = obj;
    }

    @Override // unnamed.AbstractTask
    public final void execute() {
        MeasurementService measurementService = this.client.service;
        // The manager's service must be set before execute runs, or checkNotNull fails.
        NullChecks.checkNotNull(measurementService);
        measurementService.logHealthData(5, this.message, ObjectWrapper.wrap(this.data), ObjectWrapper.wrap(null), ObjectWrapper.wrap(null));
    }
}
