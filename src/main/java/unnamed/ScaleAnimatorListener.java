/*
 * Animator update listener that scales a view uniformly: each frame's animated value is applied to
 * both its X and Y scale.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PlaybackController scaleController;

    public ScaleAnimatorListener(PlaybackController scaleController) {
        this.scaleController = scaleController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The PlaybackController is used as an EndIconDelegate, whose view field receives the
        // scale.
        EndIconDelegate endIconDelegate = scaleController;
        // The animator must produce Float values, as from ValueAnimator.ofFloat, or this cast
        // throws ClassCastException.
        float scale = (Float) valueAnimator.getAnimatedValue();
        endIconDelegate.view.setScaleX(scale);
        endIconDelegate.view.setScaleY(scale);
    }

}
