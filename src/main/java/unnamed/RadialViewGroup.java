/*
 * A ConstraintLayout that places its children on circles around the child with id circle_center,
 * spacing each ring evenly, on a background shape with every corner rounded. Adding or removing a
 * child drops any pending arrangeRunnable from the view's handler and posts it again.
 * onFinishInflate arranges the children once directly, and each arrangeChildren call rebuilds the
 * constraints from the current children.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class RadialViewGroup extends ConstraintLayout implements ChildArranger {
    public final DispatchRunnable arrangeRunnable;
    /**
     * Ring radius in pixels for every level except 2, read from the first styled attribute and
     * defaulting to 0.
     */
    public int radius;
    public ShapeDrawable shapeDrawable;

    public RadialViewGroup(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RadialViewGroup(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // Children added by this inflate reach addView before arrangeRunnable exists. That works
        // only because getHandler returns null until the view is attached, so nothing is posted.
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        ShapeDrawable drawable = new ShapeDrawable();
        shapeDrawable = drawable;
        CornerSize cornerSize = new CornerSize(0.5F);
        // Start from the drawable's current shape and round every corner by half
        ShapeAppearanceModel model = drawable.drawableState.shapeAppearanceModel;
        ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(model);
        builder.topLeftCornerSize = cornerSize;
        builder.topRightCornerSize = cornerSize;
        builder.bottomRightCornerSize = cornerSize;
        builder.bottomLeftCornerSize = cornerSize;
        drawable.setShapeAppearanceModel(new ShapeAppearanceModel(builder));
        shapeDrawable.setFillColor(ColorStateList.valueOf(-1));
        WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompat.viewPropertyAnimatorMap;
        setBackground(shapeDrawable);
        TypedArray obtainStyledAttributes =
                context.obtainStyledAttributes(attributeSet, DrawableResourceLoader.radialViewGroup, defStyle, 0);
        this.radius =
                obtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.arrangeRunnable = new DispatchRunnable(5, this);
        // Recycles the TypedArray, so no attribute may be read from it after this line.
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        super.addView(view, i, layoutParams);
        // ConstraintSet addresses views by id, so a child without one (-1) gets a generated id
        // before any constraint is built for it.
        if (view.getId() == -1) {
            WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewCompat.viewPropertyAnimatorMap;
            view.setId(View.generateViewId());
        }
        Handler handler = getHandler();
        if (handler != null) {
            DispatchRunnable runnable = this.arrangeRunnable;
            // Removing before posting keeps at most one arrangement pending, so adding several
            // children in a row arranges them once.
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    public void arrangeChildren() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(
                this);
        HashMap levels = new HashMap();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // The center view is the anchor, and children tagged "skip" stay where their own
            // constraints put them.
            if (childAt.getId() != R.id.circle_center && !SKIP_TAG.equals(childAt.getTag())) {
                Integer valueOf = (Integer) childAt.getTag(R.id.material_clock_level);
                if (valueOf == null) {
                    // Children with no level tag go on level 1, the full-radius ring.
                    valueOf = 1;
                }
                if (!levels.containsKey(valueOf)) {
                    levels.put(valueOf, new ArrayList());
                }
                ((List) levels.get(valueOf)).add(childAt);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) levels.entrySet()) {
            List list = (List) entry.getValue();
            // Only level 2 gets a smaller ring. For example, a radius of 100 gives
            // Math.round(66.0) = 66 for level 2, while levels 1 and 3 and up all use 100.
            int levelRadius = ((Integer) entry.getKey()).intValue() == 2 ? Math.round(this.radius * 0.66F) : this.radius;
            float f = 0.0F;
            for (View view : (List<View>) list) {
                ConstraintSet.Layout layout = constraintSet.getConstraint(view.getId()).layout;
                layout.circleConstraint = R.id.circle_center;
                layout.circleRadius = levelRadius;
                layout.circleAngle = f;
                // Angles start at 0 and step by 360 divided by the ring's size, so four views sit
                // at 0, 90, 180 and 270 degrees.
                f += 360.0F / list.size();
            }
        }
        // Nothing moves until applyTo writes the edited set back onto the children.
        constraintSet.applyTo(this);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        arrangeChildren();
    }

    @Override
    public final void onViewRemoved(View view) {
        super.onViewRemoved(view);
        Handler handler = getHandler();
        if (handler != null) {
            DispatchRunnable runnable = this.arrangeRunnable;
            handler.removeCallbacks(runnable);
            handler.post(runnable);
        }
    }

    @Override
    public final void setBackgroundColor(int i) {
        // Changes the drawable's fill instead of replacing the background, so the rounded shape is
        // kept.
        shapeDrawable.setFillColor(ColorStateList.valueOf(i));
    }

    public static final String SKIP_TAG = "skip";
}
