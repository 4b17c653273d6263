package unnamed;

/**
 * Builds a quarter arc followed by a line.
 */
public final class ArcShape extends DrawableResourceLoader {
    public final float defaultAngle;

    public ArcShape() {
        super();
        defaultAngle = -1.0F;
    }

    @Override
    public final void buildPath(float width, float height, PathBuilder pathBuilder) {
        // sin(90°) is 1 and sin(0°) is 0, so the line ends at (height*width, 0). For example,
        // width 2 and height 10 give (20, 0).
        pathBuilder.arcTo(0.0F, height * width, 180.0F, 90.0F);
        float startX = (float) (Math.sin(Math.toRadians(90.0f)) * height * width);
        float startY = (float) (Math.sin(Math.toRadians(0.0f)) * height * width);
        pathBuilder.lineTo(startX, startY);
    }
}
