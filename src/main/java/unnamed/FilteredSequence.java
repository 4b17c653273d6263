/*
 * Wraps a Sequence with a predicate. Its iterators hand out source elements in order while the
 * predicate holds, and stop at the first element that fails it, as FilteredIterator.advance does.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteredSequence<T> implements Sequence<T> {
    public final Sequence<T> source;
    public final Function1<T, Boolean> predicate;

    public FilteredSequence(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        Intrinsics.checkNotNullParameter(sequence, "sequence");
        Intrinsics.checkNotNullParameter(predicate, "predicate");
        this.source = (Sequence<T>) sequence;
        this.predicate = (Function1<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        // Each call builds a new FilteredIterator with its own source iterator, so separate walks
        // do not share position.
        return (Iterator<T>) (Iterator) new FilteredIterator(this);
    }
}
