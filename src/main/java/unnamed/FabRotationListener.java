/*
 * Pre-draw hook that copies a floating action button view's current rotation into its
 * FloatingActionButtonImpl and lets the impl update itself when that rotation changed.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButtonImpl;

public final class FabRotationListener implements ViewTreeObserver.OnPreDrawListener {
    public final FloatingActionButtonImpl impl;

    public FabRotationListener(FloatingActionButtonImpl fabImpl) {
        this.impl = fabImpl;
    }

    @Override
    public final boolean onPreDraw() {
        FloatingActionButtonImpl fabImpl = this.impl;
        float rotation = fabImpl.view.getRotation();
        // Updates only on a change, and returns true in both cases so that drawing goes ahead.
        if (fabImpl.rotation != rotation) {
            fabImpl.rotation = rotation;
            fabImpl.updateFromViewRotation();
            return true;
        }
        return true;
    }
}
