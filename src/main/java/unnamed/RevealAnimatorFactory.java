/*
 * Builds an AnimatorSet that plays together an animator moving the widget's reveal property toward
 * (cx, cy, endRadius) and a platform circular reveal ending at endRadius.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import com.google.android.material.circularreveal.CircularRevealWidget;

public final class RevealAnimatorFactory {
    public static AnimatorSet createRevealAnimator(CircularRevealWidget view, float cx, float cy, float endRadius) {
        ObjectAnimator startAnimator = ObjectAnimator.ofObject(view, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, new CircularRevealWidget.RevealInfo(cx, cy, endRadius));
        // The current RevealInfo gives the start radius; if it is null, an IllegalStateException
        // is thrown.
        CircularRevealWidget.RevealInfo maxRevealInfo = view.getRevealInfo();
        if (maxRevealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
        }
        // The platform call takes integer centres, so cx 10.9 becomes 10.
        Animator revealAnimator = ViewAnimationUtils.createCircularReveal((View) view, (int) cx, (int) cy,
                maxRevealInfo.radius, endRadius);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(startAnimator, revealAnimator);
        return animatorSet;
    }
}
