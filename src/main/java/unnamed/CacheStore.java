package unnamed;

/**
 * A cache that data is stored in; declares no members.
 */
public interface CacheStore {
}
