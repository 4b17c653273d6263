/*
 * Declares one method that returns an integer count from the implementer.
 */
package unnamed;

public interface Countable {
    int count();
}
