package unnamed;

/**
 * Something that belongs to a class; declares no members.
 */
public interface HasClass {
}
