/*
 * Describes how one calendar day cell looks and paints it. create reads insets, colors, stroke
 * width and shape from a MaterialCalendarItem style resource, the constructor checks the insets,
 * and applyTo turns the stored values into a text color plus an inset ripple background on a
 * TextView. An instance holds only these values, so one style can be applied to many cells.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.util.Preconditions;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;


public final class CalendarCellStyle {

    public final Rect insets;
    public final ColorStateList textColor;
    public final ColorStateList backgroundColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;
    public final ShapeAppearanceModel shapeAppearanceModel;

    public CalendarCellStyle(ColorStateList backgroundColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeAppearanceModel shapeAppearanceModel, Rect insets) {
        // Each inset must be zero or more because it becomes InsetDrawable padding;
        // checkArgumentNonnegative rejects a negative side with an IllegalArgumentException.
        Preconditions.checkArgumentNonnegative(insets.left);
        Preconditions.checkArgumentNonnegative(insets.top);
        Preconditions.checkArgumentNonnegative(insets.right);
        Preconditions.checkArgumentNonnegative(insets.bottom);
        this.insets = insets;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.backgroundColor = backgroundColor;
        this.strokeWidth = strokeWidth;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public static CalendarCellStyle create(Context context, int itemStyleResId) {
        // A style id of 0 means no style, so it is rejected before any attribute is read.
        Preconditions.checkArgument(itemStyleResId != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        TypedArray itemStyleAttributes = context.obtainStyledAttributes(itemStyleResId, com.google.android.material.R.styleable.MaterialCalendarItem);
        // These indexes are positions in the MaterialCalendarItem styleable and do not run in
        // left-top-right-bottom order; an inset missing from the style reads as 0 pixels.
        int insetLeft = itemStyleAttributes.getDimensionPixelOffset(0, 0);
        int insetTop = itemStyleAttributes.getDimensionPixelOffset(2, 0);
        int insetRight = itemStyleAttributes.getDimensionPixelOffset(1, 0);
        int insetBottom = itemStyleAttributes.getDimensionPixelOffset(3, 0);
        Rect insets = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList backgroundColor = MaterialResources.getColorStateList(context, itemStyleAttributes, 4);
        ColorStateList textColor = MaterialResources.getColorStateList(context, itemStyleAttributes, 9);
        ColorStateList strokeColor = MaterialResources.getColorStateList(context, itemStyleAttributes, 7);
        int strokeWidth = itemStyleAttributes.getDimensionPixelSize(8, 0);
        // The shape is built from the two resource ids read below, and each missing id reads as 0.
        ShapeAppearanceModel.Builder shapeAppearanceModelBuilder =
                ShapeAppearanceModel.builder(
                        context,
                        itemStyleAttributes.getResourceId(5, 0),
                        itemStyleAttributes.getResourceId(6, 0));
        ShapeAppearanceModel shapeAppearanceModel = shapeAppearanceModelBuilder.build();
        // Recycled only after every attribute has been read, because a recycled TypedArray must
        // not be used again.
        itemStyleAttributes.recycle();
        return new CalendarCellStyle(backgroundColor, textColor, strokeColor, strokeWidth, shapeAppearanceModel, insets);
    }

    public final void applyTo(TextView view) {
        // strokeDrawable carries the fill, stroke width and stroke color and becomes the ripple's
        // content; fillDrawable has the same shape but no colors and becomes the ripple's mask,
        // which keeps the ripple inside the cell shape.
        MaterialShapeDrawable strokeDrawable = new MaterialShapeDrawable();
        MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable();
        strokeDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
        fillDrawable.setShapeAppearanceModel(this.shapeAppearanceModel);
        strokeDrawable.setFillColor(this.backgroundColor);
        strokeDrawable.setStrokeWidth((float) this.strokeWidth);
        strokeDrawable.invalidateSelf();
        strokeDrawable.setStrokeColor(this.strokeColor);
        view.setTextColor(this.textColor);
        // The ripple uses the text colors at alpha 30 of 255, and the InsetDrawable draws the
        // whole background inside the style's insets.
        RippleDrawable mCompatRippleDrawable = new RippleDrawable(this.textColor.withAlpha(30), strokeDrawable, fillDrawable);
        InsetDrawable rippleDrawable = new InsetDrawable(mCompatRippleDrawable, this.insets.left, this.insets.top, this.insets.right, this.insets.bottom);
        view.setBackground(rippleDrawable);
    }

}
