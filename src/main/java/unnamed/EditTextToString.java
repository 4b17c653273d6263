package unnamed;

import android.widget.EditText;

public final class EditTextToString extends ay1 implements ba1 {
    public static final EditTextToString INSTANCE = new EditTextToString();

    public EditTextToString() {
        super(1);
    }

    /**
     * Any argument that is not an EditText throws ClassCastException. The text is passed through
     * vq3.X0 before it is returned.
     */
    @Override
    public final Object invoke(Object obj) {
        return vq3.X0(((EditText) obj).getText().toString()).toString();
    }
}
