package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {

    @Override
    public final Iterator iterator() {
        // Returns the same shared (empty) iterator on every call, not a fresh one.
        return kotlin.collections.EmptyIterator.INSTANCE;
    }

}
