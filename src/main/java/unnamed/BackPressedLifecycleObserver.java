/*
 * Lifecycle callback that binds a back-press dispatcher to its activity; every event is passed,
 * together with the owner and both stored references, to a static ComponentActivity method.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

public final class BackPressedLifecycleObserver implements androidx.lifecycle.i {
    public final OnBackPressedDispatcher dispatcher;
    public final ComponentActivity activity;

    public BackPressedLifecycleObserver(ComponentActivity this$0, OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
        this.activity = this$0;
    }

    @Override
    public final void a(LifecycleOwner owner, androidx.lifecycle.f.a event) {
        ComponentActivity.V(this.dispatcher, this.activity, owner, event);
    }
}
