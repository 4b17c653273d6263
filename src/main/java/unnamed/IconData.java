package unnamed;

/**
 * The icon of an item; declares no members.
 */
public interface IconData {
}
