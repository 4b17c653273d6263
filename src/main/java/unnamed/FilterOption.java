package unnamed;

/**
 * An option of a filter; declares no members.
 */
public interface FilterOption {
}
