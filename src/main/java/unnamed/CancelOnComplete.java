/*
 * Cancels a scheduled future once a Task completes, whatever its outcome, so the scheduled work
 * does not run afterwards.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

public final class CancelOnComplete implements OnCompleteListener {
    public final ScheduledFuture future;

    public CancelOnComplete(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void onComplete(Task task) {
        // Passing false lets a run that is already in progress finish instead of interrupting it.
        this.future.cancel(false);
    }
}
