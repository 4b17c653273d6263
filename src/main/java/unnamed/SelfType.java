package unnamed;

/**
 * Base of builders typed by their own subclass; declares no members.
 */
public abstract class SelfType<T extends SelfType<T>> {
}
