/*
 * Extends SheetContract without adding any members of its own.
 */
package unnamed;

public interface SheetMarker extends SheetContract {
}
