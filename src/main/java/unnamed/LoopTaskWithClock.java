/*
 * Delayed task that flushes its owner's host and passes the current elapsed realtime to the
 * owner's track, with both flags false. It then records a second elapsed-realtime reading into the
 * engine's counters.
 */
package unnamed;

import android.os.SystemClock;

public final class LoopTaskWithClock extends DelayedRunner {
    public final TaskOwner owner;

    public LoopTaskWithClock(TaskOwner taskOwner, AnalyticsEngine host) {
        super(host);
        this.owner = taskOwner;
    }

    @Override
    public final void runTask() {
        final var taskOwner = owner;
        taskOwner.host.flush();
        final var now = SystemClock.elapsedRealtime();
        taskOwner.track(now, false, false);
        // Throws ClassCastException if the host's engine is not an AnalyticsEngine.
        final var metricsTracker = ((AnalyticsEngine) taskOwner.host.engine).counters();
        metricsTracker.recordTime(SystemClock.elapsedRealtime());
    }
}
