package unnamed;

/**
 * Provides values of type V; declares no members.
 */
public interface ValueProvider<V> {
}
