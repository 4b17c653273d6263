package unnamed;

/**
 * An error met while syncing; declares no members.
 */
public interface SyncError {
}
