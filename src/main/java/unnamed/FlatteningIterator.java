/*
 * Walks a tree depth-first in pre-order. Each returned element is passed to the mapper; when the
 * mapper yields a non-empty child iterator, the current iterator is pushed onto the stack and the
 * child takes its place. After an element with no children, exhausted iterators are popped until
 * one with elements remains or the stack empties, so hasNext only needs to ask the current
 * iterator.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class FlatteningIterator<T> implements Iterator<T>, KMappedMarker {
    public Iterator<? extends T> current;

    public final Function1<T, Iterator<T>> mapper;
    public final ArrayList stack;

    public FlatteningIterator(Iterator rootIterator, Function1 mapper) {
        this.mapper = (Function1<T, Iterator<T>>) (Function1) mapper;
        this.stack = new ArrayList<>();
        this.current = (Iterator<? extends T>) rootIterator;
    }

    @Override
    public final boolean hasNext() {
        return this.current.hasNext();
    }

    @Override
    public final T next() {
        T next = this.current.next();
        Iterator<T> it = this.mapper.invoke(next);
        // A null or empty child iterator counts as a leaf.
        if (it != null && it.hasNext()) {
            this.stack.add(this.current);
            this.current = it;
        } else {
            // Pop back to the nearest parent iterator that still has elements
            while (!this.current.hasNext() && !this.stack.isEmpty()) {
                // The parent is read from the end and then removed, so the stack is last-in
                // first-out.
                this.current = (Iterator) CollectionsKt.last(this.stack);
                ArrayList arrayList = this.stack;
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                arrayList.remove(CollectionsKt.getLastIndex(arrayList));
            }
        }
        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
