package unnamed;

import android.graphics.Typeface;

/**
 * Text state that takes a typeface and is then recalculated.
 */
public abstract class FontRequestState {
    /**
     * Returns true when the typeface changed the state.
     */
    public abstract boolean updateTypeface(Typeface typeface);

    public abstract void recalculate(boolean textChanged);
}
