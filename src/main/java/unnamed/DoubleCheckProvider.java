/*
 * Memoizing Provider wrapper using double-checked locking. The first get() that sees the sentinel
 * locks on this instance, checks again, calls the wrapped provider and stores the result; later
 * calls return the volatile stored value without locking.
 */
package unnamed;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {
    /**
     * Sentinel distinct from any provided value, so even a null result counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object instance;

    public DoubleCheckProvider(Provider<T> provider) {
        this.instance = UNINITIALIZED;
        this.provider = provider;
    }

    // Lazily creates the value once; the provider is released afterwards.
    @Override
    public final T get() {
        final T value = (T) this.instance;
        T value2 = value;

        if (value == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock because another thread may have stored the value
                // between the first check and taking the lock.
                value2 = (T) this.instance;
                if (value2 == UNINITIALIZED) {
                    value2 = (T) this.provider.get();
                    this.instance = value2;
                    this.provider = null;
                }
            }
        }

        return value2;
    }
}
