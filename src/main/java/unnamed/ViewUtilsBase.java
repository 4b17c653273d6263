package unnamed;

/**
 * Base of the view utilities for each API level; declares no members.
 */
public class ViewUtilsBase {
}
