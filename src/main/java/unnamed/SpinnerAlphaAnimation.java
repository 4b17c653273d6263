/*
 * Animates the alpha of the SwipeRefreshLayout's ProgressSpinnerDrawable from startAlpha to
 * endAlpha.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SpinnerAlphaAnimation extends Animation {
    public final int endAlpha;
    public final SwipeRefreshLayout refreshLayout;
    public final int startAlpha;

    public SpinnerAlphaAnimation(SwipeRefreshLayout refreshLayout, int startAlpha, int endAlpha) {
        this.refreshLayout = refreshLayout;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation t) {
        ProgressSpinnerDrawable progressDrawable = this.refreshLayout.z;
        int i = this.startAlpha;
        // Linear interpolation, truncated toward zero: start 76, end 255 and time 0.5 give 76 +
        // 179 × 0.5 = 165.5, which is set as 165.
        progressDrawable.setAlpha((int) (i + ((this.endAlpha - i) * interpolatedTime)));
    }
}
