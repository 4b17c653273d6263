/*
 * Bridges EdgeEffect pull handling across Android releases by checking the SDK level at run time.
 * From Android S onward, calls go through Api31Impl, which uses the distance-aware EdgeEffect
 * methods and catches any Throwable to fall back. Older releases use the plain pull call and
 * report no stretch distance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

public final class EdgeEffectCompat {
    /**
     * Returns how much of the pull delta f was consumed. Before S, the whole delta counts as
     * consumed: a pull of 0.2 returns 0.2.
     */
    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.onPullDistance(edgeEffect, f, f2);
        }
        Api21Impl.onPull(edgeEffect, f, f2);
        return f;
    }

    public static final class Api31Impl {
        /**
         * Tries the attribute-aware constructor first and falls back to the context-only one if it
         * throws.
         */
        public static EdgeEffect createEdgeEffect(Context context, AttributeSet attributeSet) {
            try {
                return new EdgeEffect(context, attributeSet);
            } catch (Throwable e) {
                return new EdgeEffect(context);
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                return 0.0f;
            }
        }

        /**
         * If the distance call fails, the pull is still applied with onPull, but 0 is reported as
         * consumed.
         */
        public static float onPullDistance(EdgeEffect edgeEffect, float f, float f2) {
            try {
                return edgeEffect.onPullDistance(f, f2);
            } catch (Throwable e) {
                edgeEffect.onPull(f, f2);
                return 0.0f;
            }
        }
    }

    public static final class Api21Impl {
        public static void onPull(EdgeEffect edgeEffect, float f, float f2) {
            edgeEffect.onPull(f, f2);
        }
    }

    /**
     * Below S, no stretch distance is tracked, so callers always see 0.
     */
    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return Api31Impl.getDistance(edgeEffect);
        }
        return 0.0f;
    }
}
