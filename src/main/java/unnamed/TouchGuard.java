/*
 * Implements long-click, hover and attach-state listeners that have no effect. The long-click and
 * hover callbacks return false, so those events are not consumed, and the attach and detach
 * callbacks do nothing.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchGuard implements View.OnLongClickListener, View.OnHoverListener, View.OnAttachStateChangeListener {
    public final void reset() {
        throw null;
    }

    @Override  // android.view.View$OnAttachStateChangeListener
    public void onViewAttachedToWindow(View view) {
    }

    @Override  // android.view.View$OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View view) {
    }

    @Override  // android.view.View$OnHoverListener
    public boolean onHover(View view, MotionEvent motionEvent) {
        return false;
    }

    @Override  // android.view.View$OnLongClickListener
    public boolean onLongClick(View view) {
        return false;
    }
}
