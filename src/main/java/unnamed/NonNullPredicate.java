/*
 * Accepts any non-null String; a non-null, non-String argument throws ClassCastException.
 */
package unnamed;

public final class NonNullPredicate implements ValuePredicate {
    @Override
    public final boolean apply(Object obj) {
        return ((String) obj) != null;
    }
}
