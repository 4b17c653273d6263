package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatteningIterator<T> implements Iterator<T>, MutableMapMarker {
    public Iterator<? extends T> current;

    public final Function1<T, Iterator<T>> mapper;
    public final ArrayList stack;

    public FlatteningIterator(RootIterator rootIterator, IteratorMapper mapper) {
        this.mapper = (Function1<T, Iterator<T>>) (Function1) mapper;
        this.stack = new ArrayList<>();
        this.current = (Iterator<? extends T>) rootIterator;
    }

    @Override
    public final boolean hasNext() {
        // Only the current iterator is checked. next() never leaves an exhausted iterator current
        // while a parent on the stack still has elements
        return this.current.hasNext();
    }

    @Override
    public final T next() {
        T next = this.current.next();
        // Each element is returned before its child iterator is walked, giving depth-first order
        Iterator<T> it = this.mapper.invoke(next);
        if (it != null && it.hasNext()) {
            // The parent is pushed so iteration resumes there once the child is exhausted
            this.stack.add(this.current);
            this.current = it;
        } else {
            // Pop back to the nearest parent iterator that still has elements
            while (!this.current.hasNext() && !this.stack.isEmpty()) {
                this.current = (Iterator) CollectionsHelper2.last(this.stack);
                ArrayList arrayList = this.stack;
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                arrayList.remove(CollectionUtils2.getLastIndex(arrayList));
            }
        }
        return next;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
