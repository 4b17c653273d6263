// Stand-in for Firebase Crashlytics' (not served) continuation that hands a finished task's outcome on to
// a TaskCompletionSource: its result when it succeeded, else its exception.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ResultForwarder implements Continuation<Object, Object> {
    public final int kind;
    public final TaskCompletionSource<Object> target;

    public ResultForwarder(int kind, TaskCompletionSource<Object> target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object then(Task<Object> task) {
        if (task.isSuccessful()) {
            target.setResult(task.getResult());
        } else if (task.getException() != null) {
            target.setException(task.getException());
        }
        return null;
    }
}
