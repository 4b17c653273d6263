/*
 * Handles the search action from a soft keyboard. For IME_ACTION_SEARCH it hides the keyboard for
 * the owner's input view and consumes the action.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

public final class KeyboardHidingEditorListener implements TextView.OnEditorActionListener {

    public final SearchPanel owner;

    public KeyboardHidingEditorListener(SearchPanel owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Returning true consumes the action, and other actions
        // fall through to default handling.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            // The owner's context supplies the InputMethodManager, and the input view's window
            // token tells it which window's keyboard to hide. The flag value 0 adds no extra
            // conditions.
            SearchPanel owner = this.owner;
            ((InputMethodManager) owner.context.getSystemService("input_method")).hideSoftInputFromWindow(owner.inputView.getWindowToken(), 0);
            return true;
        }
        return false;
    }
}
