package unnamed;

import java.util.Set;

/**
 * Read-only set; its list view is made once, on first use.
 */
public abstract class ImmutableSetBase<E> extends ImmutableCollectionBase<E> implements Set<E> {
    private transient ImmutableList3<E> asList;

    public ImmutableList3<E> asList() {
        ImmutableList3<E> result = asList;
        if (result == null) {
            result = createAsList();
            asList = result;
        }
        return result;
    }

    public ImmutableList3<E> createAsList() {
        return asImmutableList();
    }
}
