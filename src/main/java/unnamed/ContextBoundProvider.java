/*
 * Provider that builds a new ConfigStorage on every get(), from the stored context, the
 * component's storage key and a ResultListener looked up in the component's registry at call time.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements InstanceProvider {
    public final AppInstance component;

    public final Context context;

    public ContextBoundProvider(AppInstance component, Context context) {
        this.component = component;
        this.context = context;
    }

    @Override
    public final Object get() {
        AppInstance component = this.component;
        String storageKey = component.getStorageKey();
        ResultListener listener = component.registry.get(ResultListener.class);
        Context context = this.context;
        return new ConfigStorage(context, storageKey, listener);
    }
}
