/*
 * Relays fragment lifecycle events up the fragment tree. Each dispatch method first passes the
 * same event, with the flag set to true, to the m dispatcher of the parent manager of host.w_2,
 * when that fragment is set. It then walks its own registered callbacks. Because each ancestor
 * repeats this step, the outermost dispatcher's list is walked first and the host's last.
 * Ancestors always receive true, whatever flag the caller passed in.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentCallbacksDispatcher {
    /**
     * Each dispatch iterates a snapshot of this copy-on-write list. Registrations can change
     * during a dispatch without ConcurrentModificationException, and the walk in progress doesn't
     * see the change.
     */
    public final CopyOnWriteArrayList<FragmentCallback> callbacks = new CopyOnWriteArrayList<>();
    /**
     * The manager this dispatcher serves; its w_2 fragment decides whether events climb to a
     * parent manager.
     */
    public final FragmentManager host;

    /**
     * Declares no members, so a registration carries no state of its own.
     */
    public static final class FragmentCallback {
    }

    public FragmentCallbacksDispatcher(FragmentManager fragmentManager) {
        this.host = fragmentManager;
    }

    /**
     * Example: the host's w_2 sits in a parent manager whose own w_2 sits in a grandparent. Here
     * dispatchOnActivityCreated(false) calls the parent's m with true, which first calls the
     * grandparent's. So the grandparent's list is walked, then the parent's, then this one.
     */
    public final void dispatchOnActivityCreated(boolean z) {
        Fragment fragment = this.host.w_2;
        // With no w_2 fragment the event stays local and only this list is walked.
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnActivityCreated(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            // A null entry ends the walk with NullPointerException; nothing more is done here with
            // a non-null entry.
            Objects.requireNonNull(next);
        }
    }

    /**
     * Attach event: ancestors first, then this list.
     */
    public final void dispatchOnAttach(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnAttach(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Create event, in the same ancestor-first order as every method here.
     */
    public final void dispatchOnCreate(boolean z) {
        Context context = this.host.u.b;
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnCreate(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Destroy event; ancestors still run before this list, not after.
     */
    public final void dispatchOnDestroy(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnDestroy(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * View-destroyed event, ancestors first.
     */
    public final void dispatchOnDestroyView(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnDestroyView(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Detach event; as with Destroy, ancestors are still handled first.
     */
    public final void dispatchOnDetach(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnDetach(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Pause event, relayed upward before the local walk.
     */
    public final void dispatchOnPause(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnPause(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Post-create event, relayed upward with true before the local walk.
     */
    public final void dispatchOnPostCreate(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnPostCreate(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Pre-create event, relayed upward with true before the local walk.
     */
    public final void dispatchOnPreCreate(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnPreCreate(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Resume event, ancestors first.
     */
    public final void dispatchOnResume(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnResume(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Save-state event, ancestors first.
     */
    public final void dispatchOnSaveInstanceState(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnSaveInstanceState(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Start event, ancestors first.
     */
    public final void dispatchOnStart(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnStart(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * Stop event, ancestors first, like Pause and Destroy.
     */
    public final void dispatchOnStop(boolean z) {
        Context context = this.host.u.b;
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnStop(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }

    /**
     * View-created event, ancestors first.
     */
    public final void dispatchOnViewCreated(boolean z) {
        Fragment fragment = this.host.w_2;
        if (fragment != null) {
            fragment.getParentFragmentManager().m.dispatchOnViewCreated(true);
        }
        Iterator<FragmentCallback> it = this.callbacks.iterator();
        while (it.hasNext()) {
            FragmentCallback next = it.next();
            if (!z) {
                Objects.requireNonNull(next);
                throw null;
            }
            Objects.requireNonNull(next);
        }
    }
}
