package unnamed;

/**
 * How a request was resolved.
 */
public final class Resolution {

    /**
     * The result of resolving a request; declares no members.
     */
    public interface Result {
    }
}
