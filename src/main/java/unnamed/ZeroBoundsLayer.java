/*
 * Lottie layer that draws nothing and reports empty bounds. getBounds calls the superclass first
 * and then overwrites rectF with all zeros, so callers always get an empty rectangle. drawLayer is
 * empty.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

public final class ZeroBoundsLayer extends ContentOwner {
    public ZeroBoundsLayer(LottieDrawable lottieDrawable, LayerModel layerModel) {
        super(lottieDrawable, layerModel);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        super.getBounds(rectF, matrix, applyParents);
        rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final void drawLayer(Canvas canvas, Matrix matrix, int alpha) {
    }
}
