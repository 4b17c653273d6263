package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import java.util.List;

public final class OtpBackspaceListener implements View.OnKeyListener {

    public final List<EditText> otpFields;
    public final int index;

    public OtpBackspaceListener(List<EditText> otpFields, int index) {
        super();
        this.otpFields = otpFields;
        this.index = index;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        List<EditText> otpFields = this.otpFields;

        // On KEYCODE_DEL ACTION_DOWN in an empty field other than the first, this clears
        // the previous field and focuses it.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && otpFields.get(this.index).getText().length() == 0 && this.index > 0) {
            otpFields.get(this.index - 1).setText("");
            otpFields.get(this.index - 1).requestFocus();
        }

        // Returning false lets the field still handle the key itself.
        return false;
    }
}
