/*
 * Marker interface that adds nothing to QueryResult beyond a distinct type.
 */
package unnamed;

public interface Callback2 extends QueryResult {
}
