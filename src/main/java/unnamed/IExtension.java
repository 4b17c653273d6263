package unnamed;

/**
 * An extension; declares no members.
 */
public interface IExtension {
}
