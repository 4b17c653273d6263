/*
 * Lets observers register for change notifications and creates the listener registry on the first
 * add. The registry reference is read under this object's lock, while edits to the callback list
 * lock the registry itself. A removal during a notification only marks the entry, so the list
 * being walked does not shift. addCallback adds a callback again when its last entry carries such
 * a mark.
 */
package unnamed;

public class ObservableCallbacks implements ChangeObservable {

    /**
     * Transient, so it is null after deserialization and the lazy check in addCallback builds a
     * fresh registry.
     */
    public transient PropertyListenerRegistry callbackList;

    public final void addCallback(ChangeObservable.ChangeCallback callback) {
        synchronized (this) {
            if (this.callbackList == null) {
                this.callbackList = new PropertyListenerRegistry();
            }
        }
        ListenerRegistry registry = this.callbackList;
        synchronized (registry) {
            if (callback == null) {
                // The null check comes after the registry is created, so a null callback still
                // leaves an empty registry behind.
                throw new IllegalArgumentException("callback cannot be null");
            }
            int lastIndexOf = registry.callbacks.lastIndexOf(callback);
            // Re-add only if absent or marked as removed during a notification
            if (lastIndexOf < 0 || registry.isRemoved(lastIndexOf)) {
                registry.callbacks.add(callback);
            }
        }
    }

    public final void notifyChanged() {
        ListenerRegistry registry;
        synchronized (this) {
            registry = this.callbackList;
            if (registry == null) {
                return;
            }
        }
        // Notifies with code 0 and no argument, outside this object's lock, so callbacks may add
        // or remove listeners.
        registry.notifyCallbacks(0, this, null);
    }

    public final void removeCallback(ChangeObservable.ChangeCallback callback) {
        ListenerRegistry registry;
        synchronized (this) {
            registry = this.callbackList;
            if (registry == null) {
                return;
            }
        }
        synchronized (registry) {
            // With notificationDepth at zero no notification is running, so the entry is removed
            // outright; otherwise its last occurrence is only marked.
            if (registry.notificationDepth == 0) {
                registry.callbacks.remove(callback);
            } else {
                int lastIndexOf = registry.callbacks.lastIndexOf(callback);
                if (lastIndexOf >= 0) {
                    registry.markRemoved(lastIndexOf);
                }
            }
        }
    }
}
