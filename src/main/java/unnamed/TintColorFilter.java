/*
 * Tints drawn content with the given color using SRC_ATOP, which keeps the content's own alpha.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public final class TintColorFilter extends PorterDuffColorFilter {
    public TintColorFilter(int i) {
        super(i, PorterDuff.Mode.SRC_ATOP);
    }
}
