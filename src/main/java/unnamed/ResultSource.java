package unnamed;

/**
 * Where a result comes from; declares no members.
 */
public interface ResultSource {
}
