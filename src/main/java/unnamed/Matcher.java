package unnamed;

/**
 * Tells whether an entry matches.
 */
public interface Matcher {
    boolean matches(NamedEntry event);
}
