package unnamed;

import android.graphics.Typeface;

/**
 * Told when a font fails to load, with the reason, or when its typeface is ready.
 */
public abstract class TypefaceCallback {
    public abstract void onLayoutChanged(int reason);

    public abstract void applyTypeface(Typeface typeface, boolean fontResolvedSynchronously);
}
