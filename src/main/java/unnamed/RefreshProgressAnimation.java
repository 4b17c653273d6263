/*
 * Animation that runs a SwipeRefreshLayout's progress from 1 down to 0.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshProgressAnimation extends Animation {
    public final SwipeRefreshLayout swipeRefreshLayout;

    public RefreshProgressAnimation(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        // f runs from 0 to 1 over the animation, so progress is 1.0 at the start, 0.5 halfway and
        // 0 at the end.
        this.swipeRefreshLayout.setAnimationProgress(1.0f - f);
    }
}
