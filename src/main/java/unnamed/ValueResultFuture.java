/*
 * Sub-interface of ResultFuture with the same type parameter and no members of its own.
 */
package unnamed;

public interface ValueResultFuture<V> extends ResultFuture<V> {
}
