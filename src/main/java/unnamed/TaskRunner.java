package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * Runs one of two jobs picked by kind: 0 queues the argument runnable on the target serial
 * executor; any other value calls the target callable.
 */
public final class TaskRunner implements Runnable {

    public final int kind;

    public final Object target;
    public final Object argument;
    public final Object callback;

    public TaskRunner(int kind, Object target, Object argument, Object callback) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Object callback = this.callback;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // hand the runnable to the serial executor, wrapped with its failure listener
                SerialExecutor serialExecutor = (SerialExecutor) target;
                Runnable runnable = (Runnable) argument;
                SerialExecutorCallbacks.FailureListener failureListener = (SerialExecutorCallbacks.FailureListener) callback;
                // Throws NullPointerException when target is null, before anything is queued.
                serialExecutor.getClass();
                ListenerNotifier notifier = new ListenerNotifier(5, runnable, failureListener);
                serialExecutor.executor.execute(notifier);
                return;
            default:
                // run the callable and forward the result of the task it returns
                Callable callable = (Callable) target;
                Executor executor = (Executor) argument;
                TaskCompletionSource dataModel = (TaskCompletionSource) callback;
                ExecutorService executorService = TaskExecutors.executor;
                // The task returned by call receives the argument executor, and a forwarder built
                // around the data model.
                try {
                    ((Task) callable.call()).continueWith(executor, new ResultForwarder(2, dataModel));
                    return;
                } catch (Exception e) {
                    // An exception from call or from continueWith goes to the data model and does not leave
                    // run.
                    dataModel.setException(e);
                    return;
                }
        }
    }
}
