/*
 * Lazy provider using double-checked locking: it calls its delegate once, caches the result and
 * then drops the delegate. A sentinel object marks the uninitialized state, so a null result is
 * cached as well.
 */
package unnamed;

import javax.inject.Provider;

public final class SingletonProvider<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object instance = UNINITIALIZED;

    public SingletonProvider(DelegateProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public final T get() {
        Object t = this.instance;
        Object obj = UNINITIALIZED;
        if (t == obj) {
            synchronized (this) {
                t = this.instance;
                if (t == obj) {
                    t = this.delegate.get();
                    Object obj2 = this.instance;
                    // A nested get on the same thread can set instance while the delegate is still
                    // running; if that value differs from this result, the call throws.
                    if (!(obj2 == obj || obj2 == t)) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj2 + " & " + t + ". This is likely due to a circular dependency.");
                    }
                    this.instance = t;
                    // Clearing the delegate lets it be garbage collected once the value is cached.
                    this.delegate = null;
                }
            }
        }
        return (T) t;
    }

    public static Provider of(DelegateProvider delegate) {
        if ((Object) delegate instanceof SingletonProvider) {
            return delegate;
        }
        return new SingletonProvider<>(delegate);
    }
}
