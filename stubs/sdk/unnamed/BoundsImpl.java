// Stand-in for the showcase (spotlight) library's view target, which no served package provides.
package unnamed;

import android.graphics.Rect;
import android.view.View;

/** A view as a highlight target: its bounds in the window. */
public final class BoundsImpl implements Bounds {
    public final View view;

    public BoundsImpl(View view) {
        this.view = view;
    }

    public Rect getRect() {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }
}
