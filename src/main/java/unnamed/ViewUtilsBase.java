/*
 * Wraps View's transition-visibility, transition-alpha and edge setters in overridable instance
 * methods, so a subclass can replace any one of them while callers keep one object.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;

/**
 * Base of the view utilities for each API level.
 */
public class ViewUtilsBase {
    /**
     * NewApi is silenced here, so lint does not check these calls against the minimum SDK; no
     * version check is made.
     */
    @SuppressLint("NewApi")
    public void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @SuppressLint("NewApi")
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @SuppressLint("NewApi")
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    /**
     * Moves each edge directly, with no layout pass.
     */
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }
}
