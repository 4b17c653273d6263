/*
 * Forwards each animation frame's float value to the shape drawable held by the bottom-sheet
 * behavior, storing it as the interpolation in the drawable's state. A null drawable is skipped,
 * and an unchanged value does nothing. A changed value sets needsUpdate and invalidates the
 * drawable so it redraws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Assumes the animator yields Float values; any other type throws ClassCastException.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ShapeDrawable shapeDrawable = this.behavior.i;
        if (shapeDrawable != null) {
            ShapeDrawable.DrawableState state = shapeDrawable.drawableState;
            if (state.interpolation != floatValue) {
                state.interpolation = floatValue;
                shapeDrawable.needsUpdate = true;
                shapeDrawable.invalidateSelf();
            }
        }
    }
}
