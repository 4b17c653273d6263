/*
 * Glide decoder that passes a Drawable through: handles accepts every input, and decode wraps it
 * in a NonOwnedDrawableResource, ignoring width and height.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableResourceDecoder implements ResourceDecoder {
    @Override
    public final boolean handles(Object obj, com.bumptech.glide.load.Options options) {
        // The cast fails for a non-Drawable input.
        Drawable drawable = (Drawable) obj;
        return true;
    }

    @Override
    public final com.bumptech.glide.load.engine.Resource decode(Object obj, int width, int height, com.bumptech.glide.load.Options options) {
        Drawable drawable = (Drawable) obj;
        if (drawable != null) {
            return new NonOwnedDrawableResource(drawable);
        }
        // A null drawable gives a null resource.
        return null;
    }
}
