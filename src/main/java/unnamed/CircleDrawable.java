/*
 * Indicator shape that draws a flattened ellipse centred on the given point. Its base radius is
 * half the larger side of a bounds rectangle, set in the constructor and again on each update,
 * since fixed is always true.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class CircleDrawable implements IndicatorShape {

    public final boolean fixed;

    public int radius;
    public int alpha;

    public CircleDrawable(Bounds bounds) {
        Rect bounds2 = ((BoundsImpl) bounds).getRect();
        int max = Math.max(bounds2.width(), bounds2.height()) / 2;
        this.fixed = true;
        this.radius = max;
    }

    @Override
    public final void draw(Canvas canvas, Paint paint, int histogramIndex, int value) {
        // Nothing is drawn while the base radius is zero, and alpha is added only at draw time.
        // Example: bounds of 40x20 give radius 20, and alpha 4 then draws an oval 48 wide and 24
        // tall.
        if (this.radius > 0) {
            float radius = (float) (this.radius + this.alpha);
            canvas.drawOval(new RectF(((float) histogramIndex) - radius, ((float) value) - (radius / 2.0f), ((float) histogramIndex) + radius, ((float) value) + (radius / 2.0f)), paint);
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public final int getHeight() {
        return (int) this.radius;
    }

    @Override
    public final void update(Bounds bounds) {
        if (this.fixed) {
            Rect bounds2 = ((BoundsImpl) bounds).getRect();
            int max = Math.max(bounds2.width(), bounds2.height()) / 2;
            this.radius = max;
        }
    }
}
