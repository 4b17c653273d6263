package unnamed;

/**
 * An entry of an EntryCache; declares no members.
 */
public interface CachedEntry {
}
