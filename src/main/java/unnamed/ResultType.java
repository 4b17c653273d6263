package unnamed;

/**
 * The type of a result; declares no members.
 */
public interface ResultType {
}
