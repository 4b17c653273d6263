/*
 * Matches entries whose name equals the stored name ignoring case; a null entry never matches.
 */
package unnamed;

public final class NameMatchPredicate implements Matcher {

    public final String name;

    public NameMatchPredicate(final String name) {
        this.name = name;
    }

    @Override
    public final boolean matches(NamedEntry event) {
        return event != null && event.getName().equalsIgnoreCase(name);
    }
}
