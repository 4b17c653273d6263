/*
 * A factory that, when asked for a future, schedules the captured runnable on the owner's delegate
 * executor with a fixed delay. The runnable is wrapped in a RepeatingTask that receives the owner
 * and the supplied completer.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask implements ScheduledListenableFuture.FutureFactory {
    public final ScheduledExecutorWrapper owner;
    public final Runnable val$want;
    public final long val$initialDelay;
    public final long val$unitDelay;
    public final TimeUnit val$timeUnit;

    public ScheduledTask(ScheduledExecutorWrapper executorWrapper, Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        this.owner = executorWrapper;
        this.val$want = runnable;
        this.val$initialDelay = j;
        this.val$unitDelay = j2;
        this.val$timeUnit = timeUnit;
    }

    @Override
    public final ScheduledFuture createFuture(ScheduledListenableFuture.FailureListener completer) {
        // With a fixed delay, each gap runs from the end of one run to the start of the next. With
        // an initial delay of 5 and a delay of 10 seconds, the first run starts at 5 s and each
        // later run starts 10 s after the previous one finishes.
        return this.owner.delegate.scheduleWithFixedDelay(new RepeatingTask(this.owner, this.val$want, completer), this.val$initialDelay, this.val$unitDelay, this.val$timeUnit);
    }
}
