package unnamed;

/**
 * A Point2 with an immutable radius and color attached.
 */
public final class PointWithRadius extends Point2 {
    public final float radius;
    public final int color;

    public PointWithRadius(float x, float y, float radius, int color) {
        super(x, y);
        this.radius = radius;
        this.color = color;
    }
}
