/*
 * Groups an overlay's view, its bounds and its window layout params, keeping the references passed
 * to the constructor.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;

public final class OverlayWindowState {
    public final Rect bounds;
    public final WindowManager.LayoutParams layoutParams;
    public final View view;

    public OverlayWindowState(View view, Rect rect, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.bounds = rect;
        this.layoutParams = layoutParams;
    }
}
