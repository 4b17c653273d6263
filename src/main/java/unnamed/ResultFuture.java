package unnamed;

/**
 * A future holding a result; declares no members.
 */
public interface ResultFuture<V> {
}
