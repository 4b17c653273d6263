/*
 * Finishes an AnimatedTransition when its animator ends: the transition's static end hook runs
 * first, then each registered TransitionListener gets onTransitionEnd unless the transition was
 * cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final AnimatedTransition transition;

    public AnimatorEndListener(AnimatedTransition animatedTransition) {
        this.transition = animatedTransition;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The end hook runs even for a cancelled transition; only listener notification is
        // skipped. A null listener list also skips the loop.
        AnimatedTransition.notifyEnd(this.transition);
        // This is a copy of the list, so listeners may be added or removed inside onTransitionEnd.
        ArrayList<TransitionListener> listenersCopy = this.transition.listeners != null
                ? new ArrayList<TransitionListener>(this.transition.listeners) : null;
        if (listenersCopy != null && !this.transition.canceled) {
            for (TransitionListener listener : listenersCopy) {
                listener.onTransitionEnd(this.transition);
            }
        }
    }
}
