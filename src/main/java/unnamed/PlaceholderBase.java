package unnamed;

/**
 * Base with no members.
 */
public abstract class PlaceholderBase {
}
