/*
 * Exposes ContextCompat lookups as static helpers. Every colour method, on the outer class or a
 * nested one, returns the same ContextCompat.getColor result for the same context and id, so they
 * can be used interchangeably. Alongside these there is one permission check and one drawable
 * lookup, and no helper keeps state.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colours, drawables and permission checks read through ContextCompat, under the names the
 * screens call them by.
 */
public final class ColorResolver {
    /**
     * INSTANCE refers to this very object, so synchronizing on either one locks the same monitor.
     */
    public static final Object lock = new Object();
    public static final Object INSTANCE = lock;

    public static int getColor(Context context, int id) {
        // The colour is resolved against the given context's theme, so a themed context can return
        // a different value than the application context. An unknown id throws
        // Resources.NotFoundException.
        return ContextCompat.getColor(context, id);
    }

    public static int resolveColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int resolve(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED as an int, not a boolean, so
     * callers must compare the result against PERMISSION_GRANTED.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static final class ColorGetter {
        public static int resolveColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Impl {
        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Api {
        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorApi {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Compat {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Lookup {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class Resolver {
        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class DrawableApi {
        /**
         * ContextCompat.getDrawable may return null, so callers must check the result before using
         * it.
         */
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
