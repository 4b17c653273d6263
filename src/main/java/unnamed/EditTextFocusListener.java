/*
 * Keeps a dropdown delegate in step with its text field's focus, and closes the dropdown and
 * clears any pending click when focus leaves.
 */
package unnamed;

import android.view.View;

public final class EditTextFocusListener implements View.OnFocusChangeListener {

    public final ExposedDropdownMenuDelegate owner;

    public EditTextFocusListener(ExposedDropdownMenuDelegate exposedDropdownMenuDelegate) {
        this.owner = exposedDropdownMenuDelegate;
    }

    @Override
    public final void onFocusChange(View it, boolean hasFocus) {
        this.owner.isPopupShown = hasFocus;
        // Runs after the flag is set, so the refresh sees the new focus state.
        this.owner.updateDropdownState();
        if (!hasFocus) {
            this.owner.setDropdownOpen(false);
            this.owner.clickPending = false;
        }
    }
}
