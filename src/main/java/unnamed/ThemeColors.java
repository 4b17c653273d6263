/*
 * Static forwarders to ContextCompat for colours, colour state lists, drawables, system services
 * and permission checks, gathered under many class and method names so that each name reaches the
 * same call. Nothing is cached or shared between calls: each method passes its context and id
 * straight to ContextCompat and returns its result, so any of the aliases can be swapped for
 * another without changing behaviour.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Colours, drawables, system services and permission checks read through ContextCompat, under the
 * several names the screens call them by.
 */
public final class ThemeColors {
    /**
     * A plain monitor object; no method of this class synchronizes on it. LOCK names the same
     * object, not a second monitor.
     */
    public static final Object lock = new Object();
    public static final Object LOCK = lock;
    /**
     * One Resolver object; instance and Colors point to it too. Resolver holds no fields, so the
     * shared object carries no state between callers.
     */
    public static final Resolver colorResolver = new Resolver();
    public static final Resolver instance = colorResolver;
    public static final Resolver Colors = colorResolver;

    /**
     * Returns the packed colour int. getColor and resolve here make the identical ContextCompat
     * call.
     */
    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static int resolve(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }

    public static ColorStateList getColorStateList(Context context, int id) {
        return ContextCompat.getColorStateList(context, id);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED; checkPermission below is the
     * same check under another name.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    /**
     * Its two instance methods and the static color method all do the same colour lookup.
     */
    public static final class Resolver {
        public int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        public static int color(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    /**
     * Companion, ColorResolver, ColorApi and Compat repeat that lookup as static methods; Compat
     * also reaches drawables and system services.
     */
    public static final class Companion {
        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }
    }

    public static final class ColorResolver {
        public static int getColor(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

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

        public static int resolve(Context context, int id) {
            return ContextCompat.getColor(context, id);
        }

        /**
         * An id with no resource throws Resources.NotFoundException.
         */
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }

        /**
         * Returns null when the context offers no service of that class, so callers must check
         * before use.
         */
        public static <T> T getSystemService(Context context, Class<T> serviceClass) {
            return ContextCompat.getSystemService(context, serviceClass);
        }
    }

    /**
     * Drawables, DrawableApi and DrawableLoader offer the same drawable lookup; in DrawableLoader,
     * load and getDrawable are identical.
     */
    public static final class Drawables {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class DrawableApi {
        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }

    public static final class DrawableLoader {
        public static Drawable load(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }

        public static Drawable getDrawable(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
