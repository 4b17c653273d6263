package unnamed;

/**
 * Looks up cached data.
 */
public final class CacheLookup {

    /**
     * An entry the lookup keeps; declares no members.
     */
    public interface Entry {
    }
}
