package unnamed;

/**
 * Where a storage entry comes from; declares no members.
 */
public interface EntrySource {
}
