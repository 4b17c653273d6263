package unnamed;

/**
 * Looks up labels, strings and flags of elements by their id.
 */
public interface ResourceLookup {

  /**
   * Get human readable label of the element with the given {@code id}
   */
  String getLabel(int id);

  /**
   * Get string resource value of the element with the given {@code id}
   */
  String getString(int id);

  /**
   * Check, if the element with the given {@code id} is enabled
   */
  boolean isEnabled(int id);
}
