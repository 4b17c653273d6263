/*
 * Declares an optional reset hook whose default does nothing.
 */
package unnamed;

public interface Resettable {

    default void reset() {
    }
}
