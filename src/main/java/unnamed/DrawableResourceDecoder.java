package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Accepts every drawable as is.
 */
public final class DrawableResourceDecoder implements y93 {
    @Override
    public final boolean a(Object obj, aq2 options) {
        Drawable drawable = (Drawable) obj;
        return true;
    }

    @Override
    public final s93 b(Object obj, int width, int height, aq2 options) {
        Drawable drawable = (Drawable) obj;
        // A null drawable yields no resource.
        if (drawable != null) {
            return new yk2(drawable);
        }
        return null;
    }
}
