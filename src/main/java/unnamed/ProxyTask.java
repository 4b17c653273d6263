/*
 * Stores a g22 instance as delegate inside a CallbackConstants subclass.
 */
package unnamed;

public final class ProxyTask extends CallbackConstants {
  public final g22 delegate;

  public ProxyTask(g22 delegate) {
    this.delegate = delegate;
  }
}
