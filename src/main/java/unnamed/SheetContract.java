/*
 * Declares no members beyond those inherited from BaseSheetCallbacks.
 */
package unnamed;

public interface SheetContract extends BaseSheetCallbacks {
}
