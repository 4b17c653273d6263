package unnamed;

/**
 * Marker for implementations; declares no members.
 */
public interface Implementation {
}
