package unnamed;

import java.util.Iterator;

/**
 * An iterator that does not support {@link #remove}.
 *
 */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
  /**
   * Guaranteed to throw an exception and leave the underlying data unmodified.
   *
   * @throws UnsupportedOperationException always
   */
  @Deprecated
  @Override
  public final void remove() {
    // Throws on every call, and the method is final, so no subclass can enable removal.
    throw new UnsupportedOperationException();
  }
}
