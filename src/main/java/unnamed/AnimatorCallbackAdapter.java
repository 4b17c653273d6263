/*
 * Adapts a platform animator listener to an AnimationCallbacks object by forwarding only start and
 * end notifications; cancel and repeat events reach the empty base-class handlers.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final AnimationCallbacks callbacks;

    public AnimatorCallbackAdapter(AnimationCallbacks animationCallbacks) {
        this.callbacks = animationCallbacks;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        this.callbacks.onEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.callbacks.onStart();
    }
}
