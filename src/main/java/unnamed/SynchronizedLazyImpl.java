/*
 * Lazy holder that runs its initializer at most once. It uses double-checked locking on a volatile
 * field checked against a sentinel, then drops the initializer.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import java.io.Serializable;

public final class SynchronizedLazyImpl<T> implements Lazy<T>, Serializable {
    public Function0<? extends T> initializer;
    public volatile Object storedValue;
    public final Object lock;

    /** Marks a value that has not been computed yet. */
    private static final Object UNINITIALIZED = new Object();

    public SynchronizedLazyImpl(Function0 initializer) {
        this.initializer = initializer;
        this.storedValue = UNINITIALIZED;
        // The lock is the instance itself, so outside code that synchronizes on this object blocks
        // first-time initialization.
        this.lock = this;
    }

    @Override
    public T getValue() {
        Object current = this.storedValue;
        Object uninitialized = UNINITIALIZED;
        // Fast path with no lock: the volatile read returns a value only after it has been fully
        // published.
        if (current != uninitialized) {
            return (T) current;
        }
        Object value;
        synchronized (this.lock) {
            // The value is read again under the lock because another thread may have finished
            // initializing between the first check and acquiring the lock.
            value = this.storedValue;
            if (value == uninitialized) {
                Function0<? extends T> init = this.initializer;
                // If invoke throws, storedValue stays the sentinel and the next getValue calls the
                // initializer again.
                value = init.invoke();
                this.storedValue = value;
                // Once a value is stored, the initializer is never called again, so it is cleared
                // to release what it captured.
                this.initializer = null;
            }
        }
        return (T) value;
    }

    @Override
    public boolean isInitialized() {
        return this.storedValue != UNINITIALIZED;
    }

    @Override
    public String toString() {
        // Checks the sentinel first so that toString never triggers initialization.
        return this.storedValue != UNINITIALIZED ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
