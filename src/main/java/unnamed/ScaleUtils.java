package unnamed;

/**
 * Linear interpolation helpers.
 */
public final class ScaleUtils {
    /**
     * Returns (end - start) * fraction + offset; with offset = start this interpolates from start to
     * end.
     */
    public static float scaleAndOffset(float end, float start, float fraction, float offset) {
        return ((end - start) * fraction) + offset;
    }
}
