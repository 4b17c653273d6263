package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Completes with null once the previous task is done, dropping its result or failure.
 */
public final class IgnoreResultContinuation implements Continuation<Object, Void> {
    @Override
    public Void then(Task<Object> task) {
        return null;
    }
}
