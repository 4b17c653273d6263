// Stand-in for the showcase (spotlight) library's highlight shape, which no served package provides (CircleDrawable and BorderDrawable implement it).
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

/** A highlight drawn around a target at (x, y); setAlpha sets the extra padding around it. */
public interface IndicatorShape {
    void draw(Canvas canvas, Paint paint, int x, int y);

    void setAlpha(int padding);

    int getHeight();

    void update(Bounds bounds);
}
