package unnamed;

/**
 * A ScanResultPoint with an immutable radius and color attached.
 */
public final class PointWithRadius extends ScanResultPoint {
    public final float radius;
    public final int color;

    public PointWithRadius(float x, float y, float radius, int color) {
        super(x, y);
        this.radius = radius;
        this.color = color;
    }
}
