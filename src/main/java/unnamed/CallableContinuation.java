package unnamed;

import java.util.concurrent.Callable;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Runs a callable once the previous task is done, whatever its outcome, and gives its result.
 */
public final class CallableContinuation<T> implements Continuation<Object, T> {
    public final Callable<T> callable;

    public CallableContinuation(Callable<T> callable) {
        this.callable = callable;
    }

    @Override
    public T then(Task<Object> task) throws Exception {
        return callable.call();
    }
}
