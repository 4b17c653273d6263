/*
 * Applies window insets to a ViewPager so that every page child receives the same insets, then
 * reports back, edge by edge, the smallest inset left unconsumed. The view it is attached to
 * handles the insets first, and if that consumes them the children are skipped. The reused
 * insetsRect starts from the view's remaining insets and is lowered by each child's result.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final Rect insetsRect = new Rect();
    public final ViewPager pager;

    public InsetsListener(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat winInsetsShadow = ViewCompat.onApplyWindowInsets(view, insets);
        if (winInsetsShadow.isConsumed()) {
            return winInsetsShadow;
        }

        int innerLeft = winInsetsShadow.getSystemWindowInsetLeft();
        Rect rectShadow = this.insetsRect;
        rectShadow.left = innerLeft;
        rectShadow.top = winInsetsShadow.getSystemWindowInsetTop();
        rectShadow.right = winInsetsShadow.getSystemWindowInsetRight();
        rectShadow.bottom = winInsetsShadow.getSystemWindowInsetBottom();

        ViewPager viewPagerShadow = this.pager;
        int childCount = viewPagerShadow.getChildCount();

        // Each child gets the same insets, not ones reduced by earlier siblings. Example: a top
        // inset of 48 with children returning 48 and 0 leaves top at 0.
        for (int i = 0; i < childCount; ++i) {
            View childView = viewPagerShadow.getChildAt(i);
            WindowInsetsCompat childResult = ViewCompat.dispatchApplyWindowInsets(childView, winInsetsShadow);

            rectShadow.left = Math.min(childResult.getSystemWindowInsetLeft(), rectShadow.left);
            rectShadow.top = Math.min(childResult.getSystemWindowInsetTop(), rectShadow.top);
            rectShadow.right = Math.min(childResult.getSystemWindowInsetRight(), rectShadow.right);
            rectShadow.bottom = Math.min(childResult.getSystemWindowInsetBottom(), rectShadow.bottom);
        }

        // The returned insets carry the per-edge minimum, so an edge counts as consumed if any
        // single child consumed it.
        return winInsetsShadow.replaceSystemWindowInsets(rectShadow.left, rectShadow.top,
                rectShadow.right, rectShadow.bottom);
    }
}
