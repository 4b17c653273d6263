package unnamed;

/**
 * A status value; declares no members.
 */
public interface Status2 {
}
