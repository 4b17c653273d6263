package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/** One digit per box: a digit typed into box [index] moves focus to the next box. */
class OtpTextWatcher(private val index: Int, private val otpFields: List<EditText>) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length == 1 && index < otpFields.size - 1) {
            otpFields[index + 1].requestFocus()
        }
    }
}
