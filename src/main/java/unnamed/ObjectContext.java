package unnamed;

/**
 * The context an object is written to; declares no members.
 */
public interface ObjectContext {
}
