package unnamed;

/**
 * Marker type with no members; it only ties a Result subtype R to T.
 */
public interface ResultContract<R extends Result, T> {
}
