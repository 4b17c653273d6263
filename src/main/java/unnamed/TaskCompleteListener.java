/*
 * OnCompleteListener that removes its TaskCompletionSource from the registry's activeModels when
 * the Task finishes. Removal happens whether the task succeeded, failed or was canceled, since the
 * task's outcome is never read.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompleteListener implements OnCompleteListener {
    public final ModelRegistry owner;
    public final TaskCompletionSource model;

    public TaskCompleteListener(ModelRegistry registry, TaskCompletionSource locationDataModel) {
        this.owner = registry;
        this.model = locationDataModel;
    }

    @Override
    public final void onComplete(Task task) {
        this.owner.activeModels.remove(this.model);
    }
}
