/*
 * Contract for objects that report their name as a String.
 */
package unnamed;

public interface Named {

    String getName();
}
