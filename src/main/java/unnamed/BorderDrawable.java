/*
 * Draws a rectangle centred on a given point and grown on every side by a padding amount. The
 * constructor and update build the same origin-centred rect from a height and either the source
 * width or Integer.MAX_VALUE when fullWidth is set. draw then shifts that rect by x and y.
 * setAlpha stores its argument as the padding.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class BorderDrawable implements IndicatorShape {

    /**
     * Added on every side in draw; it is 0 until setAlpha is called.
     */
    public int padding;

    public boolean fullWidth = false;

    public int width = 0;

    public int height = 0;

    // Centred on the origin; drawing offsets it by the given position.
    public Rect rect;

    public BorderDrawable(Rect rect, boolean fullWidth) {
        this.fullWidth = fullWidth;
        this.height = rect.height();
        if (this.fullWidth) {
            this.width = Integer.MAX_VALUE;
        } else {
            this.width = rect.width();
        }
        int currentWidth = this.width;
        int currentHeight = this.height;
        // Halving truncates, so a 100 by 40 source gives (-50, -20, 50, 20), while a width of 101
        // still spans only 100. With fullWidth, the edges sit at plus and minus 1073741823.
        this.rect = new Rect(-(currentWidth / 2), -(currentHeight / 2), currentWidth / 2, currentHeight / 2);
    }

    @Override
    public final void draw(Canvas canvas, Paint paint, int x, int y) {
        // A rect with zero width or height draws nothing, whatever the padding.
        if (!this.rect.isEmpty()) {
            Rect rect = this.rect;
            canvas.drawRect((float) (rect.left + x - this.padding), (float) (rect.top + y - this.padding), (float) (rect.right + x + this.padding), (float) (rect.bottom + y + this.padding), paint);
        }
    }

    @Override
    public final void setAlpha(int padding) {
        this.padding = padding;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final void update(Bounds target) {
        // Any Bounds that is not a BoundsImpl throws ClassCastException here.
        Rect bounds = ((BoundsImpl) target).getRect();
        this.height = bounds.height();
        if (this.fullWidth) {
            this.width = Integer.MAX_VALUE;
        } else {
            this.width = bounds.width();
        }
        int currentWidth = this.width;
        int currentHeight = this.height;
        this.rect = new Rect(-(currentWidth / 2), -(currentHeight / 2), currentWidth / 2, currentHeight / 2);
    }
}
