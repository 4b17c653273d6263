/*
 * Service task that asks the measurement service for the current screen class and delivers it to
 * the receiver; if the task fails, the receiver gets null instead.
 */
package unnamed;

public final class ScreenTracker extends ServiceTask {
    public final MeasurementManager navigator;
    public final ScreenClassReceiver analytics;

    public ScreenTracker(MeasurementManager measurementManager, ScreenClassReceiver receiver) {
        super(measurementManager, true);
        this.navigator = measurementManager;
        this.analytics = receiver;
    }

    @Override
    public final void execute() {
        MeasurementService topScreen = this.navigator.service;
        // The manager must already hold a service when execute runs.
        Preconditions.checkNotNull(topScreen);
        topScreen.getCurrentScreenClass(this.analytics);
    }

    @Override
    public final void onFailure() {
        this.analytics.receive(null);
    }
}
