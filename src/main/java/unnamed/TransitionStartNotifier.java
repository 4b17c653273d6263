/*
 * Forwards an animator's start event to each TransitionListener registered on the owning
 * AnimatedTransition, passing that transition to each one.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionStartNotifier extends AnimatorListenerAdapter {
    public final AnimatedTransition owner;

    public TransitionStartNotifier(AnimatedTransition animatedTransition) {
        this.owner = animatedTransition;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        AnimatedTransition animatedTransition = this.owner;
        ArrayList<TransitionListener> arrayList = animatedTransition.listeners;
        // Nothing is sent when no listener list exists or when the transition is already marked as
        // canceled.
        if (arrayList == null || animatedTransition.isCanceled) {
            return;
        }
        Iterator<TransitionListener> it = new ArrayList<TransitionListener>(arrayList).iterator();
        // A copy is iterated so that a listener may add or remove listeners during this call.
        while (it.hasNext()) {
            it.next().onTransitionStart(this.owner);
        }
    }
}
