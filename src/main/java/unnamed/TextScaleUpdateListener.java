/*
 * Animator listener that applies each animated float to both the X and Y scale of a TextView,
 * keeping it uniformly scaled.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

public final class TextScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
  public final TextView view;

  public TextScaleUpdateListener(TextView paramTextView) {
    this.view = paramTextView;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator animation) {
    Object animatedValue = animation.getAnimatedValue();
    // The cast needs a float-valued animator, such as the ValueAnimator.ofFloat from
    // TextScaleTransition; any other value type throws ClassCastException.
    float value = ((Float)animatedValue).floatValue();
    this.view.setScaleX(value);
    this.view.setScaleY(value);
  }
}
