package unnamed;

/**
 * Provides a data source; declares no members.
 */
public interface SourceProvider {
}
