package unnamed;

import android.animation.TypeEvaluator;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent ARGB colors.
 */
public final class ColorEvaluator implements TypeEvaluator {

    /**
     * The evaluator holds no state, so one instance can serve every animation.
     */
    public static final ColorEvaluator INSTANCE = new ColorEvaluator();

    /**
     * This function returns the calculated in-between value for a color
     * interpolating between the start and end values. The color channels are
     * interpolated in linear space (gamma 2.2) and converted back afterwards;
     * alpha is interpolated directly.
     *
     * @param fraction   The fraction from the starting to the ending values
     * @param startValue The start value
     * @param endValue   The end value
     * @return The interpolated ARGB color.
     */
    public static Integer evaluateColor(
            float fraction, Integer startValue, Integer endValue) {
        // Shift-and-mask extracts each byte, so the sign of a negative ARGB int cannot leak into
        // alpha.
        float startA = ((startValue >> 24) & 0xff) / 255.0f;
        float startR = (float) Math.pow(((startValue >> 16) & 0xff) / 255.0f, 2.2);
        float startG = (float) Math.pow(((startValue >>  8) & 0xff) / 255.0f, 2.2);
        float startB = (float) Math.pow( ((startValue      ) & 0xff) / 255.0f, 2.2);

        float endA = ((endValue >> 24) & 0xff) / 255.0f;
        float endR = (float) Math.pow(((endValue >> 16) & 0xff) / 255.0f, 2.2);
        float endG = (float) Math.pow(((endValue >>  8) & 0xff) / 255.0f, 2.2);
        float endB = (float) Math.pow( ((endValue      ) & 0xff) / 255.0f, 2.2);

        // interpolate in linear space
        float a = ScaleUtils.scaleAndOffset(endA, startA, fraction, startA);
        float r = ScaleUtils.scaleAndOffset(endR, startR, fraction, startR);
        float g = ScaleUtils.scaleAndOffset(endG, startG, fraction, startG);
        float b = ScaleUtils.scaleAndOffset(endB, startB, fraction, startB);

        // convert the color channels back from linear space
        r = (float) Math.pow(r, 1.0/2.2);
        g = (float) Math.pow(g, 1.0/2.2);
        b = (float) Math.pow(b, 1.0/2.2);

        // Alpha lands in the top byte. For opaque colors the packed int is negative, which is the
        // normal form of an ARGB int.
        return (Math.round(a * 255) << 24) |
                (Math.round(r * 255) << 16) |
                (Math.round(g * 255) << 8) |
                Math.round(b * 255);
    }

    /**
     * This function returns the calculated in-between value for a color
     * interpolating between the start and end values.
     */
    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        // Both values must be Integer colors. Another type throws ClassCastException, and null
        // throws NullPointerException on unboxing.
        return evaluateColor(fraction, (Integer) startValue, (Integer) endValue);
    }
}
