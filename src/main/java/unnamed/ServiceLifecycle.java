/*
 * Declares a start call plus running, ready and connected status queries.
 */
package unnamed;

public interface ServiceLifecycle {
  void start();

  boolean isRunning();

  boolean isReady();

  boolean isConnected();
}
