/*
 * Wraps one of two sources in a read-only iterator: a FilteredSequence, yielding source elements
 * up to the first one its predicate rejects, or an IntersectionSet, yielding elements of its first
 * collection that its second also holds. The constructor used fixes the mode and leaves the other
 * mode's fields null, so hasNext and next test sequence for null to pick a path. The sequence path
 * keeps one element of lookahead in nextValue, with state as its flag, while the intersection path
 * hands work to the superclass through computeNext.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Over a FilteredSequence: takes elements while they match. Over an IntersectionSet: iterates over
 * the elements of the first collection that the second collection also contains.
 */
public final class FilteredIterator extends AbstractIterator<Object> implements KMappedMarker {
    public final Iterator iterator;
    public Object nextValue;
    public final FilteredSequence sequence;
    /**
     * -1 means no lookahead yet, 1 means nextValue holds an element, 0 means iteration ended; 0 is
     * never reset, so a later matching element is never reached.
     */
    public int state = -1;
    public final IntersectionSet source;

    public final Iterator<Object> sourceIterator;

    public FilteredIterator(FilteredSequence filteredSequence) {
        this.sequence = filteredSequence;
        this.iterator = filteredSequence.source.iterator();
        this.source = null;
        this.sourceIterator = null;
    }

    public FilteredIterator(IntersectionSet source) {
        this.source = source;
        sourceIterator = source.first.iterator();
        this.sequence = null;
        this.iterator = null;
    }

    @Override
    @CheckForNull
    public final Object computeNext() {
        // Skips each element the second collection lacks, e.g. first [1, 2, 3] with second {2, 3}
        // yields 2, then 3.
        while (sourceIterator.hasNext()) {
            Object element = sourceIterator.next();
            if (source.second.contains(element)) {
                return element;
            }
        }
        // no more elements
        return endOfData();
    }

    // Takes the next element only while it still matches; the first mismatch ends the sequence.
    public final void advance() {
        Iterator it = this.iterator;
        if (it.hasNext()) {
            Object next = it.next();
            if (((Boolean) this.sequence.predicate.invoke(next)).booleanValue()) {
                this.state = 1;
                this.nextValue = next;
                return;
            }
        }
        this.state = 0;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.sequence == null) {
            return super.hasNext();
        }
        // Repeated hasNext calls reuse the pending element instead of consuming more of the
        // source.
        if (this.state == -1) {
            advance();
        }
        return this.state == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.sequence == null) {
            return super.next();
        }
        if (this.state == -1) {
            advance();
        }
        if (this.state == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextValue;
        // Clearing the value and resetting state to -1 makes the next call fetch a fresh element.
        this.nextValue = null;
        this.state = -1;
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
