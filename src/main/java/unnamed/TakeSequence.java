/*
 * Lazily skips the first count elements of another sequence and yields the rest. The skipping
 * happens in the iterator on its first hasNext or next call, so the source is untouched until
 * iterated. dropOne gives a sequence that skips one more.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

public final class TakeSequence<T> implements Sequence<T>, DropTakeSequence<T> {
    public final Sequence<T> sequence;
    public final int count;

    @SuppressWarnings("unchecked")
    public TakeSequence(Sequence<? extends T> sequence, int count) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        this.sequence = (Sequence<T>) sequence;
        this.count = count;
        // A negative count is rejected; 0 yields the whole source.
        if (!(count >= 0)) {
            throw new IllegalArgumentException(("count must be non-negative, but was " + count + ".").toString());
        }
    }

    @Override
    public final Sequence dropOne() {
        // Example: count 5 gives a sequence over the same source with count 6; at
        // Integer.MAX_VALUE the sum turns negative.
        int i = this.count + 1;
        // On overflow, wrap this sequence instead of growing the count.
        return i < 0 ? new TakeSequence<>(this, 1) : new TakeSequence<>(this.sequence, i);
    }

    @Override
    public final Iterator<T> iterator() {
        final class TakeSequenceN implements Iterator<T>, KMappedMarker {
            public final Iterator<T> iterator;
            public int remaining;

            public TakeSequenceN(TakeSequence<T> sequence) {
                this.iterator = sequence.sequence.iterator();
                // remaining counts the elements still to discard and falls to 0 once that many are
                // skipped.
                this.remaining = sequence.count;
            }

            @Override
            public final boolean hasNext() {
                while (true) {
                    Iterator<T> it = this.iterator;
                    // Discards elements until remaining is 0 or the source runs out, then reports
                    // whether any are left.
                    if (this.remaining <= 0 || !it.hasNext()) {
                        return it.hasNext();
                    }
                    it.next();
                    this.remaining--;
                }
            }

            @Override
            public final T next() {
                while (true) {
                    Iterator<T> it = this.iterator;
                    if (this.remaining <= 0 || !it.hasNext()) {
                        // The element after the skipped ones comes straight from the source
                        // iterator, so reading past the end behaves as that iterator does.
                        return it.next();
                    }
                    it.next();
                    this.remaining--;
                }
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TakeSequenceN(this);
    }
}
