/*
 * Callable whose call wraps the stored task and listener in a TrackedTask with the constant 5. It
 * submits that to the executor's executorService and returns what submit gives back, without
 * waiting for the task to run.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SubmitCallable implements Callable {
    public final TaskExecutor executor;
    public final Callable task;
    public final TaskQueue.Listener listener;

    public SubmitCallable(TaskExecutor executor, Callable callable, DefaultTaskListener listener) {
        this.executor = executor;
        this.task = callable;
        this.listener = listener;
    }

    @Override
    public final Object call() {
        return this.executor.executorService.submit(new TrackedTask(5, this.task, this.listener));
    }
}
