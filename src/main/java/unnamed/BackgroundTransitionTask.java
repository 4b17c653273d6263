/*
 * Records the app moving to the background for the session tracker behind the owning delayed task.
 * It checks the tracker's thread, logs a status line, sets the persisted backgrounded flag and
 * marks the tracker as in the background. It then reports engagement when that is not deferred and
 * evaluates the feature flags. Finally it either logs the start timestamp or records an event at
 * that time, never both.
 */
package unnamed;

import android.os.Bundle;

public final class BackgroundTransitionTask implements Runnable {
    public final DelayedTask owner;

    public BackgroundTransitionTask(DelayedTask delayedTask) {
        this.owner = delayedTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The owner supplies both times: startTime stamps the log line or event, and endTime is
        // passed to the engagement report.
        DelayedTask delayedTask = this.owner;
        ComponentRef componentRef = delayedTask.owner;
        long timestamp = delayedTask.startTime;
        ((SessionTracker) componentRef.component).checkThread();
        SessionTracker sessionTracker = (SessionTracker) componentRef.component;
        DataCollectionComponents dataCollectionComponents = ((AnalyticsEngine) sessionTracker.settings).log;
        AnalyticsEngine.checkLog(dataCollectionComponents);
        dataCollectionComponents.statusLog.log("Application going to the background");
        PersistedState persistedState = ((AnalyticsEngine) sessionTracker.settings).storage;
        AnalyticsEngine.checkStorage(persistedState);
        // The flag is set in persisted storage as well as on the tracker, so both show the
        // backgrounded state.
        persistedState.appBackgrounded.set(true);
        sessionTracker.checkThread();
        sessionTracker.inBackground = true;
        // When engagement is not deferred, the pending task is cancelled before the immediate
        // report so that engagement is not reported a second time later.
        if (!((AnalyticsEngine) sessionTracker.settings).config.isEngagementDeferred()) {
            sessionTracker.engagementTracker.pendingTask.cancel();
            sessionTracker.engagementTracker.report(delayedTask.endTime, false, false);
        }
        ((FeatureFlagValues) FlagSupplierHolder.INSTANCE.supplier.get()).evaluate();
        // With this flag on, the method logs the timestamp and returns early, so the event below
        // is skipped.
        if (((AnalyticsEngine) sessionTracker.settings).config.isFlagEnabled(null, EmptyListHolder.BACKGROUND_TIMESTAMP_LOGGING)) {
            DataCollectionComponents dataCollectionComponents2 = ((AnalyticsEngine) sessionTracker.settings).log;
            AnalyticsEngine.checkLog(dataCollectionComponents2);
            dataCollectionComponents2.detailLog.logValue(Long.valueOf(timestamp), "Application backgrounded at: timestamp_millis");
            return;
        }
        DataCollectionOwner dataCollectionOwner = ((AnalyticsEngine) sessionTracker.settings).eventRecorder;
        AnalyticsEngine.checkRecorder(dataCollectionOwner);
        // The event carries an empty bundle with origin "auto" and uses the start time from the
        // owning task.
        dataCollectionOwner.logEvent(timestamp, new Bundle(), "auto", "_ab");
    }
}
