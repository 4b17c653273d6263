package unnamed;

/**
 * Base of holders; declares no members.
 */
public abstract class HolderBase {
}
