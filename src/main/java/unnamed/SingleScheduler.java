/*
 * A scheduler backed by one single-thread scheduled executor per instance. Every worker it hands
 * out submits to that same thread, so tasks from all workers run one at a time. Each worker keeps
 * its pending actions in a container, so disposing the worker disposes them together. After
 * disposal or a rejected submission, a worker returns an empty handle instead of scheduling.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends TaskScheduler {

    public static final NamedThreadFactory threadFactory;
    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();

    static {
        Executors.newScheduledThreadPool(0).shutdown();
        // Thread priority from the system property, clamped to 1..10
        int priority = Math.max(1, Math.min(10, Integer.getInteger("rx2.single-priority", 5).intValue()));
        // With the clamp, rx2.single-priority=12 gives priority 10, 0 gives 1, and an unset
        // property gives the default 5.
        threadFactory = new NamedThreadFactory("RxSingleScheduler", priority, true);
    }

    public static final class SingleWorker extends TaskScheduler.TaskWorker {

        /**
         * Volatile so that schedule calls on other threads see disposal without locking.
         */
        public volatile boolean disposed;
        public final ScheduledExecutorService executor;
        public final DisposableContainer tasks;

        public SingleWorker(ScheduledExecutorService scheduledExecutorService) {
            this.executor = scheduledExecutorService;
            this.tasks = new DisposableContainer();
        }

        @Override
        public final TaskHandle schedule(Runnable runnable, long delay, TimeUnit unit) {
            EmptyTaskHandle emptyHandle = EmptyTaskHandle.INSTANCE;
            if (this.disposed) {
                return emptyHandle;
            }
            if (runnable != null) {
                // The action joins tasks before submission, so a dispose that runs meanwhile still
                // reaches it.
                ScheduledAction action = new ScheduledAction(runnable, this.tasks);
                this.tasks.add(action);
                try {
                    // A delay of zero or less, such as 0 or -5, is submitted to run as soon as the
                    // thread is free; a positive delay is scheduled.
                    action.setFuture(delay <= 0 ? this.executor.submit((Callable) action) : this.executor.schedule((Callable) action, delay, unit));
                    return action;
                } catch (RejectedExecutionException e) {
                    // A rejection disposes the whole worker and reports the error to ErrorHooks,
                    // so later schedule calls get the empty handle.
                    dispose();
                    ErrorHooks.onError(e);
                    return emptyHandle;
                }
            }
            // The null check follows the disposed check, so a disposed worker returns the empty
            // handle even for a null runnable.
            throw new NullPointerException("run is null");
        }

        @Override
        public final void dispose() {
            // A second dispose returns at once.
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            this.tasks.dispose();
        }
    }

    public SingleScheduler() {
        ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1, threadFactory);
        // When purging is enabled, the executor is registered in SchedulerPools.pools.
        if (SchedulerPools.purgeEnabled && scheduledExecutorService instanceof ScheduledThreadPoolExecutor) {
            SchedulerPools.pools.put((ScheduledThreadPoolExecutor) scheduledExecutorService, scheduledExecutorService);
        }
        this.executor.lazySet(scheduledExecutorService);
    }

    @Override
    public final TaskScheduler.TaskWorker createWorker() {
        // Every worker shares the same executor, so work stays on the one thread.
        return new SingleWorker(this.executor.get());
    }
}
