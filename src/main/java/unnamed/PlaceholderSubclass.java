package unnamed;

/**
 * Declares nothing of its own; it only adds a final subtype of PlaceholderBase.
 */
public final class PlaceholderSubclass extends PlaceholderBase {
}
