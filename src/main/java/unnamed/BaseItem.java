package unnamed;

/**
 * An item of a menu; declares no members.
 */
public interface BaseItem {
}
