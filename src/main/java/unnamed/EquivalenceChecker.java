/*
 * Decides whether two SheetContract values count as equivalent.
 */
package unnamed;

public interface EquivalenceChecker {
    public boolean areEquivalent(SheetContract first, SheetContract second);
}
