/*
 * Counts outcome callbacks from a fixed number of tasks and acts once all of them have reported.
 * Each of e, h and onCanceled raises its own counter under lock and then calls checkCompletion, so
 * the total check and the final call on completionSource run atomically with the update.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

import javax.annotation.concurrent.GuardedBy;

public final class AllTasksListener<T> implements hp2, no2, go2 {
    /**
     * Must equal the exact number of callbacks expected, because checkCompletion tests for
     * equality; callbacks beyond this total push the sum past it and never match again.
     */
    public final int taskCount;
    public final hq5 completionSource;
    @GuardedBy("mLock") public int successCount;
    @GuardedBy("mLock") public int failureCount;
    @GuardedBy("mLock") public int cancelCount;
    @GuardedBy("mLock") public Exception lastException;
    @GuardedBy("mLock") public boolean wasCanceled;

    public final Object lock = new Object();

    public AllTasksListener(int taskCount, hq5 completionSource) {
        this.taskCount = taskCount;
        this.completionSource = completionSource;
    }

    /** Completes the target once every underlying task has succeeded, failed or been canceled. */
    @GuardedBy("mLock")
    public final void checkCompletion() {
        // Failure outranks cancellation. With 3 tasks ending as 1 success, 1 failure and 1 cancel,
        // s receives "1 out of 3 underlying tasks failed" with the most recent failure's
        // exception.
        if (successCount + failureCount + cancelCount == taskCount) {
            if (lastException != null) {
                completionSource.s(new ExecutionException(
                        failureCount + " out of " + taskCount + " underlying tasks failed",
                        lastException));
            } else if (wasCanceled) {
                completionSource.u();
            } else {
                completionSource.t(null);
            }
        }
    }

    @Override
    public void e(Object ignored) {
        synchronized (lock) {
            ++successCount;
            checkCompletion();
        }
    }

    @Override
    public void h(Exception e) {
        synchronized (lock) {
            ++failureCount;
            lastException = e;
            checkCompletion();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            ++cancelCount;
            wasCanceled = true;
            checkCompletion();
        }
    }
}
