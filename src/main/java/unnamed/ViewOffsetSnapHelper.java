/*
 * A LinearSnapHelper variant that snaps the target view's start edge to the list's padded start,
 * per scrollable axis. It caches one OrientationHelper for each axis and reuses it while the
 * layout manager stays the same.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class ViewOffsetSnapHelper extends androidx.recyclerview.widget.LinearSnapHelper {
    /**
     * Both helpers are rebuilt whenever the snap helper is used with a different layout manager.
     */
    public OrientationHelper verticalHelper;
    public OrientationHelper horizontalHelper;

    /**
     * Returns {dx, dy}, the scroll needed to bring the target view's decorated start to the padded
     * start. An axis that cannot scroll gets 0.
     */
    @Override
    public final int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
        Intrinsics.checkNotNullParameter(targetView, "targetView");
        int[] out = new int[2];
        // Horizontal calculation
        if (layoutManager.canScrollHorizontally()) {
            // Compares layout managers so that a helper built for an earlier layout manager is
            // never used for measurements.
            if (this.horizontalHelper == null || !Intrinsics.areEqual(this.horizontalHelper.getLayoutManager(), layoutManager)) {
                this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            OrientationHelper horizontalHelper = this.horizontalHelper;
            if (horizontalHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("horizontalHelper");
                throw null;
            }
            // Example: a decorated start of 120 with start padding of 16 needs a scroll of 104. A
            // view partly past the start gives a negative value, so the list scrolls back.
            out[0] = horizontalHelper.getDecoratedStart(targetView) - horizontalHelper.getStartAfterPadding();
        } else {
            out[0] = 0;
        }
        // Vertical calculation
        if (layoutManager.canScrollVertically()) {
            if (this.verticalHelper == null || !Intrinsics.areEqual(this.verticalHelper.getLayoutManager(), layoutManager)) {
                this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            OrientationHelper verticalHelper = this.verticalHelper;
            if (verticalHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("verticalHelper");
                throw null;
            }
            int top = verticalHelper.getDecoratedStart(targetView);
            // The vertical distance is worked out the same way, using the top edge.
            out[1] = top - verticalHelper.getStartAfterPadding();
        } else {
            out[1] = 0;
        }
        return out;
    }
}
