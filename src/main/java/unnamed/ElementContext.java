package unnamed;

/**
 * Keys of the elements of a context.
 */
public final class ElementContext {

    /**
     * Identifies an element of type E; declares no members.
     */
    public interface Key<E> {
    }
}
