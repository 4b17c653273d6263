/*
 * Draws a block of text onto a canvas, either from prepared StaticLayouts with an optional
 * background and one of several shadow or outline styles, or as a prepared bitmap scaled into
 * bounds. The constructor reads theme line spacing and derives a density-based stroke width; the
 * layouts, bitmap, colors and offsets are set on the public fields before draw is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public final class TextDrawer {

    public int textColor;
    public float textSize;
    public int maxWidth;
    public int maxLines;
    public int gravity;
    public Layout.Alignment alignment;
    public float spacingMult;
    public float spacingAdd;
    public float letterSpacing;
    public int backgroundColor;
    public final TextPaint textPaint;
    public final Paint backgroundPaint;
    public final Paint bitmapPaint;
    public CharSequence text;
    public Bitmap bitmap;
    public Rect bitmapBounds;
    /**
     * Chooses the effect in draw: 1 a stroked copy behind the text, 2 a drop shadow, 3 and 4
     * paired opposite shadows; any other value draws plain text.
     */
    public int shadowType;
    public int shadowColor;
    public final float shadowRadius;
    public final float shadowOffset;
    public final float strokeWidth;
    public final float lineSpacingExtra;
    public final float lineSpacingMultiplier;
    public StaticLayout textLayout;
    public StaticLayout shadowLayout;
    public int shadowMaxWidth;
    public int shadowMaxLines;
    public int shadowMinLines;
    public int shadowGravity;
    public float rotation;
    public float scaleX;
    public float scaleY;
    public int backgroundPadding;
    public int offsetX;
    public int offsetY;
    public int lineCount;

    public TextDrawer(Context context) {
        // Attribute indices 0 and 1 follow this array's order; missing values fall back to 0 px
        // and 1.0, and the array is recycled right after reading.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier}, 0, 0);
        this.lineSpacingExtra = (float) obtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.lineSpacingMultiplier = obtainStyledAttributes.getFloat(1, 1.0f);
        obtainStyledAttributes.recycle();
        // Two density-independent pixels rounded to whole pixels: 320 dpi gives 2*320/160 = 4 and
        // 240 dpi gives 3. Shadow radius and shadow offset reuse this value.
        this.strokeWidth = (float) Math.round((context.getResources().getDisplayMetrics().densityDpi * 2) / 160.0f);
        this.shadowRadius = this.strokeWidth;
        this.shadowOffset = this.shadowRadius;
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setSubpixelText(true);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setStyle(Paint.Style.FILL);
        this.bitmapPaint = new Paint();
        this.bitmapPaint.setAntiAlias(true);
        this.bitmapPaint.setFilterBitmap(true);
    }

    public final void draw(Canvas canvas, boolean drawText) {
        int raised;
        if (drawText) {
            StaticLayout layout = this.textLayout;
            StaticLayout outlineLayout = this.shadowLayout;
            // Both layouts must be set, or text mode draws nothing; the save count lets
            // restoreToCount undo the translation at the end.
            if (layout != null && outlineLayout != null) {
                int save = canvas.save();
                canvas.translate((float) this.offsetX, (float) this.offsetY);
                // The background is skipped when fully transparent; it spans the layout height and
                // reaches backgroundPadding beyond both sides.
                if (Color.alpha(this.backgroundColor) > 0) {
                    this.backgroundPaint.setColor(this.backgroundColor);
                    canvas.drawRect((float) (-this.backgroundPadding), 0.0f, (float) (layout.getWidth() + this.backgroundPadding), (float) layout.getHeight(), this.backgroundPaint);
                }
                int type = this.shadowType;
                if (type == 1) {
                    // shadowLayout is drawn stroked and filled in shadowColor with round joins;
                    // the main text is then drawn over it in FILL style.
                    this.textPaint.setStrokeJoin(Paint.Join.ROUND);
                    this.textPaint.setStrokeWidth(this.strokeWidth);
                    this.textPaint.setColor(this.shadowColor);
                    this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    outlineLayout.draw(canvas);
                } else {
                    float radius = this.shadowRadius;
                    if (type == 2) {
                        // This shadow layer stays on textPaint for the main draw below, offset
                        // down and right by shadowOffset.
                        this.textPaint.setShadowLayer(radius, this.shadowOffset, this.shadowOffset, this.shadowColor);
                    } else if (type == 3 || type == 4) {
                        // Types 3 and 4 draw two opposite shadows with swapped colors.
                        if (type == 3) {
                            raised = 1;
                        } else {
                            raised = 0;
                        }
                        // Type 3 gives -1 to the up-left shadow and shadowColor to the down-right
                        // one; type 4 swaps them. With radius 4 the offsets are -2 and +2. The
                        // first shadow goes with shadowLayout, the second stays set for the main
                        // text.
                        int firstShadowColor = raised != 0 ? -1 : this.shadowColor;
                        int secondShadowColor = raised == 0 ? -1 : this.shadowColor;
                        float halfRadius = radius / 2.0f;
                        this.textPaint.setColor(this.textColor);
                        this.textPaint.setStyle(Paint.Style.FILL);
                        this.textPaint.setShadowLayer(radius, -halfRadius, -halfRadius, firstShadowColor);
                        outlineLayout.draw(canvas);
                        this.textPaint.setShadowLayer(radius, halfRadius, halfRadius, secondShadowColor);
                    }
                }
                this.textPaint.setColor(this.textColor);
                this.textPaint.setStyle(Paint.Style.FILL);
                layout.draw(canvas);
                // Clears the shadow layer on textPaint so a later draw does not inherit it.
                this.textPaint.setShadowLayer(0.0f, 0.0f, 0.0f, 0);
                canvas.restoreToCount(save);
            }
        } else {
            // A null source rect takes the whole bitmap, scaled into bitmapBounds with filtering.
            canvas.drawBitmap(this.bitmap, (Rect) null, this.bitmapBounds, this.bitmapPaint);
        }
    }
}
