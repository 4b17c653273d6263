package unnamed;

import java.util.AbstractSet;

/**
 * Helpers for sets.
 */
public final class SetHelpers {
    private SetHelpers() {
    }

    /**
     * A read-only set computed from other sets each time it is read.
     */
    public abstract static class ComputedView<E> extends AbstractSet<E> {
    }
}
