/*
 * Moves focus back through a list of EditText fields when backspace is pressed in an empty one, so
 * deleting walks from box to box. Each field gets its own listener that holds its position in the
 * shared list.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public final class OtpKeyListener implements View.OnKeyListener {
    public final List otpFields;
    public final int index;

    public OtpKeyListener(List otpFields, int index) {
        this.otpFields = otpFields;
        this.index = index;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {

        List otpFields = this.otpFields;

        // On backspace in an empty field, move focus to the end of the previous field
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL &&
                ((EditText)otpFields.get(index)).getText().length() == 0 && index > 0) {

            ((EditText)otpFields.get(this.index - 1)).requestFocus();
            ((EditText)otpFields.get(this.index - 1)).setSelection(((EditText)otpFields.get(this.index - 1)).getText().length());
            return true;

        } else {
            // Key-up events, other keys, a delete in a field that still has text, and a delete in
            // the first field (index 0) all fall through to normal handling.
            return false;
        }
    }
}
