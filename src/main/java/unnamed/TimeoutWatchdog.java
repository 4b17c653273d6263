/*
 * Background thread, started by its own constructor, that waits on a one-count latch for at most
 * timeoutMillis. If the wait ends without the latch reaching zero, or the thread is interrupted,
 * it calls onTimeout on the target and sets timedOut. Both happen only if the target is still
 * reachable.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class TimeoutWatchdog extends Thread {

    /**
     * Held weakly so the watchdog does not keep its target alive; if the target has been
     * collected, nothing happens.
     */
    public final WeakReference<TimeoutTarget> owner;

    public final CountDownLatch doneLatch;

    public final long timeoutMillis;

    public boolean timedOut;

    public TimeoutWatchdog(TimeoutTarget timeoutTarget, long j) {
        this.owner = new WeakReference(timeoutTarget);
        this.timeoutMillis = j;
        this.doneLatch = new CountDownLatch(1);
        this.timedOut = false;
        // Starting in the constructor means the timeout begins as soon as the object exists.
        start();
    }

    @Override
    public void run() {
        Reference reference = this.owner;
        try {
            // await returns false only when the time runs out before the latch reaches zero.
            if (!this.doneLatch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                TimeoutTarget timeoutTarget = (TimeoutTarget) reference.get();
                if (timeoutTarget != null) {
                    timeoutTarget.onTimeout();
                    this.timedOut = true;
                }
            }
        } catch (InterruptedException e) {
            // An interrupt is handled the same way as a timeout.
            TimeoutTarget timeoutTarget2 = (TimeoutTarget) reference.get();
            if (timeoutTarget2 != null) {
                timeoutTarget2.onTimeout();
                this.timedOut = true;
            }
        }
    }
}
