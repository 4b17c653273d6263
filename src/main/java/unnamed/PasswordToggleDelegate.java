/*
 * Drives a password-visibility toggle icon: it gives the ex0 base the icon resource, content
 * description and click listener, reports the checked state from the attached EditText's
 * transformation method, and re-applies the password mask on request.
 */
package unnamed;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.karumi.dexter.R;

public final class PasswordToggleDelegate extends ex0 {
    public EditText editText;
    public int endIconResId;
    public final ActionClickListener onIconClickListener;

    public PasswordToggleDelegate(
            com.google.android.material.textfield.a textInputLayout, int customEndIconRes) {
        super(textInputLayout);
        // Default eye drawable; a non-zero customEndIconRes replaces it, and 0 keeps the default.
        endIconResId = R.drawable.design_password_eye;
        // One listener is created per delegate, and f() returns that same instance every time.
        onIconClickListener = new ActionClickListener(0, this);
        if (customEndIconRes != 0) {
            endIconResId = customEndIconRes;
        }
    }

    @Override
    public final void b() {
        q();
    }

    @Override
    public final int c() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int d() {
        return endIconResId;
    }

    @Override
    public final View.OnClickListener f() {
        return onIconClickListener;
    }

    @Override
    public final boolean k() {
        return true;
    }

    /** The icon is checked while the password is shown, i.e. no password transformation is applied. */
    @Override
    public final boolean l() {
        // With no EditText attached this returns true; a field showing
        // PasswordTransformationMethod returns false.
        return !(editText != null
                && editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void m(EditText editText) {
        // Stores the field before q() runs, so r(), s() and l() act on it afterwards; until then
        // r() and s() do nothing.
        this.editText = editText;
        q();
    }

    /** Hides the password if the input type of the edit text is one of the password variations. */
    @Override
    public final void r() {
        if (editText != null
                && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    /** Hides the password. */
    @Override
    public final void s() {
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
