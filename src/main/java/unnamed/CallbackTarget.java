package unnamed;

/**
 * The target a callback delegates to; declares no members.
 */
public interface CallbackTarget {
}
