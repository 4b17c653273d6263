/*
 * Runnable that takes the scheduler from the owner's analytics engine, checks that it is
 * initialized, and posts a DelayedTaskRunner built from this task, which carries the start and end
 * times.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final CallbackWrapper owner;
    public final long startTime;
    public final long endTime;

    public DelayedTask(CallbackWrapper callbackWrapper, long startTime, long endTime) {
        this.owner = callbackWrapper;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public final void run() {
        TaskScheduler scheduler = ((AnalyticsEngine) ((AnalyticsComponent) this.owner.target).analyticsEngine).scheduler;
        AnalyticsEngine.checkInitialized(scheduler);
        scheduler.post(new DelayedTaskRunner(this));
    }
}
