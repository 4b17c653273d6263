/*
 * Supplies a corner size that ignores the bounds and returns a fixed float, with equality and
 * hashing based on that value alone.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;
import com.google.android.material.shape.CornerSize;

public final class FixedCornerSize implements CornerSize {

    public final float size;

    public FixedCornerSize(float size) {
        this.size = size;
    }

    @Override
    public final float getCornerSize(RectF bounds) {
        return size;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FixedCornerSize)) {
            return false;
        }

        FixedCornerSize that = (FixedCornerSize) o;
        return this.size == that.size;
    }

    @Override
    public final int hashCode() {
        // For a one-element array, Arrays.hashCode computes 31 plus the boxed Float's hash.
        return Arrays.hashCode(new Object[]{size});
    }
}
