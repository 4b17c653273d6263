/*
 * Accessibility listener for an exposed dropdown menu. While touch exploration is on, it hides the
 * menu's view from accessibility, but only when the dropdown text field is not editable.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

import java.util.WeakHashMap;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final StateHolder owner;

    public TouchExplorationListener(StateHolder stateHolder) {
        this.owner = stateHolder;
    }

    /**
     * Equality and hash follow the owner, so two listeners made for the same owner compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TouchExplorationListener)) {
            return false;
        }
        return this.owner.equals(((TouchExplorationListener) obj).owner);
    }

    @Override
    public final int hashCode() {
        return this.owner.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        // The owner must be a MultiDispatcher whose target is an ExposedDropdownMenuDelegate, or
        // the casts throw ClassCastException. A null dropdown view leaves things unchanged.
        ExposedDropdownMenuDelegate delegate = (ExposedDropdownMenuDelegate) ((MultiDispatcher) this.owner).target;
        TextView dropdownView = delegate.dropdownView;
        if (dropdownView != null) {
            int inputType = dropdownView.getInputType();
            int importance = 1;
            // only non-editable dropdowns: importance "no" (2) while touch exploration is on, else "yes" (1)
            if ((inputType != 0 ? 1 : 0) == 0) {
                int mode = enabled ? 2 : importance;
                WeakHashMap<View, ViewPropertyState> propertyStates = ViewSupport.propertyStates;
                delegate.view.setImportantForAccessibility(mode);
            }
        }
    }
}
