package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ViewOffsetSnapHelper extends androidx.recyclerview.widget.s {
    public androidx.recyclerview.widget.p verticalHelper;
    public androidx.recyclerview.widget.o horizontalHelper;

    @Override
    public final int[] b(RecyclerView.m layoutManager, View targetView) {
        Checks.checkNotNullParameter(layoutManager, "layoutManager");
        Checks.checkNotNullParameter(targetView, "targetView");
        // Holds the x then y distance to scroll. For example, e returning 120 and k returning 16
        // gives 104.
        int[] out = new int[2];
        // Horizontal calculation
        if (layoutManager.e()) {
            // The helper is rebuilt whenever the layout manager changes, so offsets are never
            // computed against a previous one.
            if (this.horizontalHelper == null || !Checks.areEqual(this.horizontalHelper.a, layoutManager)) {
                this.horizontalHelper = new androidx.recyclerview.widget.o(layoutManager);
            }
            androidx.recyclerview.widget.o horizontalHelper = this.horizontalHelper;
            if (horizontalHelper == null) {
                // Unreachable, because the helper was assigned just above.
                Checks.throwUninitialized("horizontalHelper");
                throw null;
            }
            out[0] = horizontalHelper.e(targetView) - horizontalHelper.k();
        } else {
            // An axis the layout manager cannot scroll needs no movement.
            out[0] = 0;
        }
        // Vertical calculation
        if (layoutManager.f()) {
            if (this.verticalHelper == null || !Checks.areEqual(this.verticalHelper.a, layoutManager)) {
                this.verticalHelper = new androidx.recyclerview.widget.p(layoutManager);
            }
            androidx.recyclerview.widget.p verticalHelper = this.verticalHelper;
            if (verticalHelper == null) {
                Checks.throwUninitialized("verticalHelper");
                throw null;
            }
            int top = verticalHelper.e(targetView);
            out[1] = top - verticalHelper.k();
        } else {
            out[1] = 0;
        }
        return out;
    }
}
