package unnamed;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

/** The keyboard action on the last OTP box presses the verify button. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final Button button;

    public EditorActionListener(Button button) {
        this.button = button;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.button.performClick();
        return true;
    }
}
