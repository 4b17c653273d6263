/*
 * Queued task that sets one user property on the measurement service when it runs. It passes the
 * name, value, wrapped raw object, overwrite flag and the task's timestamp.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SetUserPropertyTask
extends AbstractTask {
    public final MeasurementManager analyticsHolder;
    public final String propertyName;
    public final String propertyValue;
    public final Object rawValue;
    public final boolean overwrite;

    public SetUserPropertyTask(MeasurementManager measurementManager, String propertyName, String propertyValue, Object rawValue, boolean overwrite) {
        super(measurementManager, true);
        this.analyticsHolder = measurementManager;
        this.propertyName = propertyName;
        this.propertyValue = propertyValue;
        this.rawValue = rawValue;
        this.overwrite = overwrite;
    }

    @Override
    public final void execute() {
        MeasurementService service = this.analyticsHolder.service;
        // Throws if the holder's service is still null when the task runs.
        Preconditions.checkNotNull(service);
        // The raw value crosses the call as an ObjectWrapper, the dynamic wrapper used by Play
        // services interfaces.
        service.setUserProperty(this.propertyName, this.propertyValue, ObjectWrapper.wrap(this.rawValue), this.overwrite, this.timestamp);
    }
}
