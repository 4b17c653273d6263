/*
 * Adds or removes one registered observer from a dispatcher's copy-on-write observer list as
 * lifecycle events arrive. Each event is matched against two events derived from a minimum state
 * and against ON_DESTROY.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.concurrent.CopyOnWriteArrayList;

public final class DispatcherLifecycleObserver implements androidx.lifecycle.i {
    public final ObserverRegistry dispatcher;
    public final Lifecycle.State minState;
    public final RegisteredObserver observer;

    @Override
    public final void a(LifecycleSource source, Lifecycle.Event event) {
        ObserverRegistry dispatcher = this.dispatcher;
        Lifecycle.State minState = this.minState;
        Lifecycle.Event upEvent = Lifecycle.Event.Companion.c(minState);
        Runnable runnable = dispatcher.runnable;
        CopyOnWriteArrayList<RegisteredObserver> observers = dispatcher.observers;
        RegisteredObserver observer = this.observer;
        // The list changes before the runnable runs, so the runnable sees the observers as they
        // are after this event.
        if (event == upEvent) {
            observers.add(observer);
            runnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            // ON_DESTROY goes through the registry's remove instead of the list, and the runnable
            // is not run here.
            dispatcher.remove(observer);
        } else if (event == Lifecycle.Event.Companion.a(minState)) {
            observers.remove(observer);
            runnable.run();
        }

    }

    public DispatcherLifecycleObserver(ObserverRegistry dispatcher, Lifecycle.State minState, RegisteredObserver observer) {
        this.dispatcher = dispatcher;
        this.minState = minState;
        this.observer = observer;
    }
}
