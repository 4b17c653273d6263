/*
 * Exposes an Iterable as a Kotlin Sequence; each iterator() call asks the iterable afresh, so the
 * sequence can be walked as often as the iterable allows.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IterableSequence implements Sequence<Object> {
    public final Iterable iterable;

    public IterableSequence(Iterable iterable) {
        this.iterable = iterable;
    }

    @Override // unnamed.ElementSequence
    public final Iterator<Object> iterator() {
        return this.iterable.iterator();
    }
}
