package unnamed;

/**
 * The list a LocaleListCompat wraps; declares no members.
 */
public interface LocaleListBackend {
}
