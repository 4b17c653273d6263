package unnamed;

/**
 * Owns the text state that a requested font is applied to.
 */
public abstract class FontRequestOwner implements TypefaceLoadCallback.FontOwner {
    public FontRequestState state;
}
