/*
 * ViewDelegate whose onFinish refreshes a RefreshTarget only if the target is still reachable and
 * has pendingRefresh set. The flag is checked and the refresh runs under the target's own lock.
 * The weak reference does not keep the target alive, and once it is collected onFinish does
 * nothing. The finally block releases the lock even if refresh throws.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakRefreshTask extends ViewDelegate {
    public final WeakReference<RefreshTarget> ref;

    public WeakRefreshTask(RefreshTarget target) {
        this.ref = new WeakReference<>(target);
    }

    @Override
    public final void onFinish() {
        RefreshTarget target = (RefreshTarget) this.ref.get();
        if (target != null) {
            target.lock.lock();
            try {
                if (target.pendingRefresh) {
                    target.refresh();
                }
            } finally {
                target.lock.unlock();
            }
        }
    }
}
