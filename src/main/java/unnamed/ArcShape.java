package unnamed;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.ShapePath;

/**
 * Cuts the corner: the path starts on one edge (its shadow sweeping a quarter turn) and runs
 * in a straight line to the other.
 */
public final class ArcShape extends CornerTreatment {
    public final float defaultAngle;

    public ArcShape() {
        super();
        defaultAngle = -1.0F;
    }

    @Override
    public final void getCornerPath(float width, float height, ShapePath pathBuilder) {
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (height*width, 0). For example,
        // width 2 and height 10 give (20, 0).
        pathBuilder.reset(0.0F, height * width, 180.0F, 90.0F);
        float startX = (float) (Math.sin(Math.toRadians(90.0f)) * height * width);
        float startY = (float) (Math.sin(Math.toRadians(0.0f)) * height * width);
        pathBuilder.lineTo(startX, startY);
    }
}
