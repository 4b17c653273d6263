/*
 * Bounded object pool whose acquire and release each run the parent's logic while holding a single
 * private lock, so concurrent callers are serialized.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class SynchronizedPool<T> extends BoundedObjectPool<T> {
    public final Object lock = new Object();

    public SynchronizedPool(int i) {
        super(i);
    }

    @Override
    public final boolean release(T t) {
        boolean release;
        // A null instance is rejected before the lock is taken.
        Intrinsics.checkNotNullParameter(t, "instance");
        synchronized (this.lock) {
            release = super.release(t);
        }
        return release;
    }

    @Override
    public final T acquire() {
        T acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }
}
