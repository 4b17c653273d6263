/*
 * Interface that extends Callback2 and adds no members of its own.
 */
package unnamed;

public interface FilterHost extends Callback2 {
}
