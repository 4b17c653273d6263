/*
 * FrameLayout subclass whose only constructor passes a null Context upward.
 */
package unnamed;

import android.widget.FrameLayout;

public final class BaseFrameLayout extends FrameLayout {
    protected BaseFrameLayout() {
        super(null);
    }
}
