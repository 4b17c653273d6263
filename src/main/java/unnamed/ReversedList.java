/*
 * Presents a backing list in reverse order and sends every change straight to that list. get, set
 * and removeAt map view index i to size-1-i. add maps index i to size-i, so inserts also land in
 * mirrored positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReversedList<T> extends kotlin.collections.AbstractMutableList<T> {
    public final List<T> delegate;

    @Override
    public final int getSize() {
        return this.delegate.size();
    }

    @Override
    public final void clear() {
        this.delegate.clear();
    }

    @Override
    public final T removeAt(int index) {
        return this.delegate.remove(reversedIndex(index));
    }

    @Override
    public final T get(int index) {
        return this.delegate.get(reversedIndex(index));
    }

    @Override
    public final T set(int index, T element) {
        return this.delegate.set(reversedIndex(index), element);
    }

    @Override
    public final void add(int index, T element) {
        boolean inRange;
        // Unlike element access, insertion allows index == size, which appends at the view's end
        // and lands at delegate index 0.
        if (index >= 0 && index <= this.size()) {
            inRange = true;
        } else {
            inRange = false;
        }

        if (!inRange) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [" + new kotlin.ranges.IntRange(0, this.size()) + "].");
        } else {
            // Example: the view [c, b, a] over [a, b, c] with add(1, x) inserts at delegate index
            // 3-1=2. This gives [a, b, x, c], which the view shows as [c, x, b, a].
            this.delegate.add(this.size() - index, element);
        }
    }

    /** The delegate's index of this view's index, e.g. 0 of 3 items is 2. */
    private int reversedIndex(int index) {
        if (index < 0 || index >= this.size()) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new kotlin.ranges.IntRange(0, this.size() - 1) + "].");
        }
        return this.size() - 1 - index;
    }

    public ReversedList(ArrayList delegate) {
        this.delegate = delegate;
    }
}
