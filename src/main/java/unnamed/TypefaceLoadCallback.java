/*
 * Font callback that applies a loaded typeface to the owner's FontRequestState. It asks the state
 * to recalculate only when updateTypeface reports a change. Setting cancelled makes both callbacks
 * do nothing.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoadCallback extends TypefaceCallback {
    public final Typeface typeface;
    public final FontOwner owner;
    public boolean cancelled;

    public TypefaceLoadCallback(FontRequestOwner fontRequestOwner, Typeface typeface) {
        this.typeface = typeface;
        this.owner = fontRequestOwner;
    }

    @Override
    public final void onLayoutChanged(int i) {
        if (!this.cancelled) {
            // The cast holds because the constructor only accepts a FontRequestOwner.
            FontRequestOwner fontRequestOwner = (FontRequestOwner) this.owner;
            FontRequestState fontRequestState = fontRequestOwner.state;
            if (fontRequestState.updateTypeface(this.typeface)) {
                fontRequestState.recalculate(false);
            }
        }
    }

    @Override
    public final void applyTypeface(Typeface typeface, boolean z) {
        if (!this.cancelled) {
            FontRequestOwner fontRequestOwner = (FontRequestOwner) this.owner;
            FontRequestState fontRequestState = fontRequestOwner.state;
            if (fontRequestState.updateTypeface(typeface)) {
                fontRequestState.recalculate(false);
            }
        }
    }

    public interface FontOwner {
    }
}
