package unnamed;

import java.util.Set;

/**
 * Read-only set; its list view is made once, on first use.
 */
public abstract class ImmutableSetBase<E> extends ImmutableCollectionBase<E> implements Set<E> {
    private transient ImmutableListBase<E> asList;

    public ImmutableListBase<E> asList() {
        ImmutableListBase<E> result = asList;
        if (result == null) {
            result = createAsList();
            asList = result;
        }
        return result;
    }

    public ImmutableListBase<E> createAsList() {
        return asImmutableList();
    }
}
