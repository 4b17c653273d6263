/*
 * Runs submitted callables one after another on an executor by chaining each onto the task of the
 * one before. A lock guards lastTask, so tasks run in submission order.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SerialTaskExecutor {
    public final Executor executor;
    public final Object lock = new Object();
    public Task<Void> lastTask;
    public final ThreadLocal<Boolean> onExecutorThread;

    public final <T> Task<T> submit(Callable<T> callable) {
        synchronized (this.lock) {
            // continueWith runs whether the previous task succeeded or failed, so one failing
            // callable does not block the next. The caller gets the callable's own task, while
            // lastTask becomes a continuation after it.
            Task task = this.lastTask.continueWith(this.executor, new CallableContinuation(callable));
            IgnoreResultContinuation ignoreResult = new IgnoreResultContinuation();
            this.lastTask = task.continueWith(this.executor, ignoreResult);
            return task;
        }

    }

    public SerialTaskExecutor(Executor executor) {
        this.lastTask = Tasks.forResult(null);
        this.onExecutorThread = new ThreadLocal<>();
        this.executor = executor;
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                // Only the thread that runs this first task sees TRUE in the thread-local.
                SerialTaskExecutor.this.onExecutorThread.set(Boolean.TRUE);
            }
        });

    }
}
