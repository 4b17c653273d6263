package unnamed;

import java.util.Iterator;

import javax.annotation.CheckForNull;

/**
 * Iterates over the elements of the first collection that the second collection also contains.
 */
public final class FilteredIterator extends AbstractIterator<Object> {
    public final IntersectionSet source;

    public final Iterator<Object> sourceIterator;

    /**
     * The iterator over first is taken once here, so all elements come in first's iteration order.
     */
    public FilteredIterator(IntersectionSet source) {
        this.source = source;
        sourceIterator = source.first.iterator();
    }

    @Override
    @CheckForNull
    public final Object computeNext() {
        // Each element costs one contains call on second; duplicates in first are returned as
        // often as they occur.
        while (sourceIterator.hasNext()) {
            Object element = sourceIterator.next();
            if (source.second.contains(element)) {
                return element;
            }
        }
        // no more elements
        a = 3;
        return null;
    }
}
