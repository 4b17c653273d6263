/*
 * Selector subclass that only holds a TaskCompletionSource, supplied at construction, in a public
 * final field.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class DelegateHolder extends AbstractBaseSelector {
    public final TaskCompletionSource delegate;

    public DelegateHolder(TaskCompletionSource locationDataModel) {
        this.delegate = locationDataModel;
    }
}
