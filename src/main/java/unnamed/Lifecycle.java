/*
 * Declares start, stop and release hooks for a component.
 */
package unnamed;

public interface Lifecycle {
    void start();

    void stop();

    void release();
}
