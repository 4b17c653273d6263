/*
 * Makes room for window insets at the top of a view. On each pass the height becomes baseHeight
 * plus the top inset, and the top padding becomes basePaddingTop plus the inset. Both come from
 * the stored bases, so repeated passes don't add up.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int baseHeight;
    public final int basePaddingTop;
    public final View view;

    public InsetsPaddingListener(int baseHeight, View view, int basePaddingTop) {
        this.baseHeight = baseHeight;
        this.view = view;
        this.basePaddingTop = basePaddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        int topInset = insetsCompat.getInsets(7).top;
        View target = this.view;
        int baseHeight = this.baseHeight;
        // a negative base height leaves the layout height untouched
        if (baseHeight >= 0) {
            target.getLayoutParams().height = baseHeight + topInset;
            // Setting the edited params back makes the view lay out again with the new height.
            target.setLayoutParams(target.getLayoutParams());
        }
        // E.g. basePaddingTop 8 and a 24 px inset give top padding 32; the other paddings are kept
        // and the insets are returned unconsumed.
        target.setPadding(target.getPaddingLeft(), this.basePaddingTop + topInset, target.getPaddingRight(), target.getPaddingBottom());
        return insetsCompat;
    }
}
