package unnamed;

/**
 * A result; declares no members.
 */
public interface BaseResult {
}
