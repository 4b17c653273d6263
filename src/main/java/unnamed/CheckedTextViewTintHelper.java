/*
 * Keeps an optional tint list and tint mode for a CheckedTextView and reapplies them to its
 * check-mark drawable. Each value is applied only when its has-flag is set, and nothing happens
 * when neither flag is set or the view has no check mark.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckedTextView;
import androidx.core.graphics.drawable.DrawableCompat;

public final class CheckedTextViewTintHelper {
    public final CheckedTextView view;

    public ColorStateList tintList = null;
    public boolean hasTintList = false;

    public PorterDuff.Mode tintMode = null;
    public boolean hasTintMode = false;

    public boolean skipTint;

    public CheckedTextViewTintHelper(CheckedTextView view) {
        this.view = view;
    }


    public final void applyCheckMarkTint() {
        Drawable d = view.getCheckMarkDrawable();

        boolean shouldTint = hasTintList || hasTintMode;

        if (d != null && shouldTint) {
            // mutate() stops the tint from changing other drawables that share this drawable's
            // constant state.
            d = d.mutate();

            if (hasTintList) {
                DrawableCompat.setTintList(d, tintList);
            }

            if (hasTintMode) {
                DrawableCompat.setTintMode(d, tintMode);
            }

            // The tinted drawable takes the view's current drawable state, so its checked or
            // pressed colour is right before it is set back on the view.
            if (d.isStateful()) {
                d.setState(view.getDrawableState());
            }

            view.setCheckMarkDrawable(d);
        }
    }
}
