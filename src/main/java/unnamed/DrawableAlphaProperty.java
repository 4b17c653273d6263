/*
 * Exposes a Drawable's alpha as an Integer-typed android.util.Property, so generic property code
 * can read and write it through get and set.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Property;

import java.util.WeakHashMap;

public final class DrawableAlphaProperty extends Property {
    public static final DrawableAlphaProperty INSTANCE = new DrawableAlphaProperty();

    public DrawableAlphaProperty() {
        super(Integer.class, "drawableAlphaCompat");
        new WeakHashMap<>();
    }

    @Override
    public final Object get(Object drawable) {
        // The target must be a Drawable, or the cast throws ClassCastException.
        return ((Drawable) drawable).getAlpha();
    }

    /**
     * The value is unboxed from Integer, so a null alpha throws.
     */
    @Override
    public final void set(Object drawable, Object alpha) {
        ((Drawable) drawable).setAlpha((Integer) alpha);
    }
}
