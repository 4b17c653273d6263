/*
 * Registers an event listener with a MeasurementManager at most once per listener. Under the lock
 * of the manager's shared list, it records the listener paired with a new EventForwarder. It then
 * tries to register that forwarder directly with the service if one is set. If no service is set
 * or the call throws, registration is queued as a task on the manager.
 */
package unnamed;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

public final class MeasurementListenerRegistry
{
    public final MeasurementManager measurementManager;

    public MeasurementListenerRegistry(MeasurementManager manager) {
        this.measurementManager = manager;
    }

    public final void registerEventListener(EventListener listener) {
        MeasurementManager manager = this.measurementManager;
        EventForwarder stub;
        // The duplicate check and the insertion share one lock, so concurrent calls cannot both
        // add the same listener. Matching uses the listener's equals.
        synchronized (manager.eventListeners) {
            for (int i = 0; i < manager.eventListeners.size(); ++i) {
                if (listener.equals(((Pair) manager.eventListeners.get(i)).first)) {
                    Log.w(manager.logTag, "OnEventListener already registered.");
                    return;
                }
            }

            stub = new EventForwarder(listener);
            manager.eventListeners.add(new Pair(listener, stub));
        }

        // The remote call runs outside the lock, so other threads can use the list while it is in
        // progress.
        if (manager.service != null) {
            try {
                manager.service.registerOnMeasurementEventListener(stub);
                return;
            }
            catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(manager.logTag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }

        // Reached when no service is set or the direct call failed. The same forwarder is handed
        // to the task.
        manager.enqueue(new RegisterEventListenerTask(manager, stub, 1));
    }

    public interface EventListener
            extends AnalyticsEventListener {
    }
}
