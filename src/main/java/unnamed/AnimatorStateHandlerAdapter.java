/*
 * Forwards an Animator's start, end and cancel events to the matching AnimatorStateHandler
 * callbacks. Repeat and pause events fall through to AnimatorListenerAdapter's empty handlers.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorStateHandlerAdapter extends AnimatorListenerAdapter {
    public final AnimatorStateHandler stateCallback;

    public AnimatorStateHandlerAdapter(AnimatorStateHandler callback, View view) {
        super();
        this.stateCallback = callback;
    }

    @Override
    public final void onAnimationEnd(Animator anim) {
        this.stateCallback.onEnd();
    }

    @Override
    public final void onAnimationStart(Animator anim) {
        this.stateCallback.onStart();
    }

    @Override
    public final void onAnimationCancel(Animator anim) {
        // Animator.cancel() reports onAnimationCancel and then onAnimationEnd, so a cancelled run
        // reaches the handler as onCancel followed by onEnd.
        this.stateCallback.onCancel();
    }
}
