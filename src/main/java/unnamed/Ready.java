/*
 * Lets a caller ask an object whether it is ready, through isReady.
 */
package unnamed;

public interface Ready {
    boolean isReady();
}
