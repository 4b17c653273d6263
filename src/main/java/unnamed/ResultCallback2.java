package unnamed;

/**
 * Told of a result; declares no members.
 */
public interface ResultCallback2 {
}
