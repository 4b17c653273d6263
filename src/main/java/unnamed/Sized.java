package unnamed;

/**
 * Something that reports a size.
 */
public interface Sized {

  /** Returns the size. */
  int size();
}
