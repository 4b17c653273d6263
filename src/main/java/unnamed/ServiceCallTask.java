/*
 * Runs one of two measurement-service calls, chosen by the constructor that built it. The
 * (MeasurementManager, String) form sets kind 0 and begins ad-unit exposure for that string; the
 * (ExposureSource, Activity) form sets kind 1 and reports that the activity stopped, wrapping it
 * with ObjectWrapper. Both pass true to AbstractTask and send its timestamp field along.
 */
package unnamed;

import com.google.android.gms.dynamic.ObjectWrapper;

import android.app.Activity;

public final class ServiceCallTask extends AbstractTask {
    public final int kind;
    public final Object source;
    public final Object payload;

    public ServiceCallTask(ExposureSource exposureSource, Activity activity) {
        super(exposureSource.manager, true);
        this.kind = 1;
        this.source = exposureSource;
        this.payload = activity;
    }

    public ServiceCallTask(MeasurementManager measurementManager, String str) {
        super(measurementManager, true);
        this.kind = 0;
        this.source = measurementManager;
        this.payload = str;
    }

    @Override // unnamed.AbstractTask
    public final void execute() {
        // Any kind other than 0 takes the activity-stopped path, which needs the ExposureSource
        // and Activity pair.
        switch (this.kind) {
            case 0:
                MeasurementService measurementService = ((MeasurementManager) this.source).service;
                NullChecks.checkNotNull(measurementService);
                measurementService.beginAdUnitExposure((String) this.payload, this.timestamp);
                return;
            default:
                MeasurementService measurementService2 = ((ExposureSource) this.source).manager.service;
                NullChecks.checkNotNull(measurementService2);
                Activity activity = (Activity) this.payload;
                measurementService2.onActivityStopped(ObjectWrapper.wrap(activity), this.timestamp);
                return;
        }
    }
}
