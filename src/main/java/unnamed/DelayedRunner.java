/*
 * Runs one delayed task on the main-thread Looper through a handler that every instance shares.
 * schedule first cancels any pending run, records when it posted, and logs through the host's
 * monitor if the post is rejected. cancel clears that time and removes the pending callback.
 * Subclasses supply runTask.
 */
package unnamed;

import android.os.Handler;

public abstract class DelayedRunner {
    public final PostedTask postRunnable;
    public final ServiceHost serviceContext;
    /**
     * Zero means nothing is pending; schedule sets it to the wall-clock time at which it posts.
     */
    public volatile long lastRunTime;
    /**
     * Created lazily and shared by all instances; volatile so the unsynchronized first check in
     * getHandler sees a fully built handler.
     */
    public static volatile LooperHandler mainHandler;

    public DelayedRunner(ServiceHost host) {
        ArgumentChecks.checkNotNull(host);
        this.serviceContext = host;
        this.postRunnable = new PostedTask(this, host, 1);
    }

    public final Handler getHandler() {
        if (mainHandler != null)
            return mainHandler;
        // Double-checked locking: the lock is only taken while the handler is unset, and the
        // second null check stops two threads from each creating one.
        synchronized (DelayedRunner.class) {
            if (mainHandler == null)
                mainHandler = new LooperHandler(this.serviceContext.getContext().getMainLooper());
            Handler localHandler = mainHandler;
            return localHandler;
        }
    }

    public final void cancel() {
        this.lastRunTime = 0L;
        getHandler().removeCallbacks(this.postRunnable);
    }

    public abstract void runTask();

    public final void schedule(long paramLong) {
        cancel();
        // A negative delay leaves the task cancelled and posts nothing.
        if (paramLong >= 0L) {
            // only checks that the time source is not null
            ((BottomBarHelper)this.serviceContext.getTimeSource()).getClass();
            this.lastRunTime = System.currentTimeMillis();
            if (!getHandler().postDelayed(this.postRunnable, paramLong))
                this.serviceContext.getMonitor().errors.log(paramLong, "Failed to schedule delayed post. time");
        }
    }
}
