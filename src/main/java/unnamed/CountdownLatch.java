package unnamed;

/**
 * A count that releases its waiters once when counted down to zero; counting below zero records an
 * error instead. DispatchRunnable3 kind 6 counts it down.
 */
public final class CountdownLatch {
    public final Object lock = new Object();
    public boolean done;
    public long count;
    public Exception error;

    // Marks the latch done and wakes the threads waiting on its lock.
    public final void release() {
        synchronized (lock) {
            done = true;
            lock.notifyAll();
        }
    }
}
