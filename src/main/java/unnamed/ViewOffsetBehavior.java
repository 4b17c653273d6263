/*
 * A CoordinatorLayout behavior that lays its child out through the parent, then records the
 * child's new top and left in an fa4 helper created on the first layout. Any nonzero value in
 * pendingTopBottomOffset is applied through that helper once it exists, then cleared.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public fa4 offsetHelper;
    public int pendingTopBottomOffset = 0;


    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Layout must run first so that getTop and getLeft read the child's new position.
        layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new fa4(child);
        }

        fa4 offsetHelper = this.offsetHelper;
        // The freshly laid-out top and left are stored before a() runs.
        offsetHelper.b = offsetHelper.a.getTop();
        offsetHelper.c = offsetHelper.a.getLeft();
        this.offsetHelper.a();
        {
            int paramVert = this.pendingTopBottomOffset;

            // Zero means nothing is queued, so a queued offset of zero is never applied here.
            if (paramVert != 0) {
                fa4 helper = this.offsetHelper;
                if (helper.d != paramVert) {
                    helper.d = paramVert;
                    helper.a();
                }
                // Cleared so the queued offset is applied only once.
                this.pendingTopBottomOffset = 0;
            }

            // Returning true tells CoordinatorLayout that this behavior has laid out the child.
            return true;
        }
    }

    public final int getTopAndBottomOffset() {
        fa4 helper = this.offsetHelper;
        // Returns 0 before the first layout, when no helper exists yet.
        return helper != null ? helper.d : 0;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.r(child, layoutDirection);
    }
}
