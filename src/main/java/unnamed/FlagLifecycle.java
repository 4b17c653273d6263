/*
 * Declares a start call plus two boolean status queries, running and ready.
 */
package unnamed;

public interface FlagLifecycle {

    void start();

    boolean isRunning();

    boolean isReady();
}
