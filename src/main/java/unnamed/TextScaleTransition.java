/*
 * Transition that animates a TextView's scale between the values captured at the start and end of
 * a scene change. Both capture hooks store the view's horizontal scale under one key.
 * createAnimator reads the two values, using 1 when one is missing. It returns a ValueAnimator
 * driving a TextScaleUpdateListener, which applies each animated value to both axes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public final class TextScaleTransition extends Transition {
  private void captureScale(TransitionValues transitionValues) {
    View view = transitionValues.view;
    // Only TextViews get an entry; other views are skipped here and again in createAnimator.
    if ((view instanceof TextView))
      transitionValues.values.put("android:textscale:scale", Float.valueOf(((TextView)view).getScaleX()));
  }

  @Override
  public final Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
    // Both snapshots must exist and both views must be TextViews, so a view that appears or
    // disappears in the scene gets no animator.
    if (startValues != null && endValues != null && (startValues.view instanceof TextView)) {
      View endView = endValues.view;
      if (endView instanceof TextView) {
        TextView view = (TextView)endView;
        Map startMap = startValues.values;
        Map endMap = endValues.values;
        // A missing end value defaults to 1, like the start. For example, start 0.8 with no end
        // value animates from 0.8 to 1.
        float endValue = 1.0F;
        float startValue;
        if (startMap.get("android:textscale:scale") != null) {
          startValue = ((Float)startMap.get("android:textscale:scale")).floatValue();
        } else {
          startValue = 1.0F;
        }

        if (endMap.get("android:textscale:scale") != null) {
          endValue = ((Float)endMap.get("android:textscale:scale")).floatValue();
        }

        Animator animator;
        // Equal scales give null, which tells the transition framework there is nothing to animate
        // for this view.
        if (startValue == endValue) {
          animator = (Animator)null;
        } else {
          ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[]{startValue, endValue});
          valueAnimator.addUpdateListener(new TextScaleUpdateListener(view));
          animator = (Animator)valueAnimator;
        }

        return animator;
      }
    }

    return null;
  }

  @Override
  public final void captureStartValues(TransitionValues transitionValues) {
    captureScale(transitionValues);
  }

  @Override
  public final void captureEndValues(TransitionValues transitionValues) {
    captureScale(transitionValues);
  }
}
