package unnamed;

/**
 * An entry with a name.
 */
public interface NamedEntry {
    String getName();
}
