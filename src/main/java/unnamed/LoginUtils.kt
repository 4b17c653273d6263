package unnamed

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Helpers of the sign-in screens. */

/** A mobile number: digits only, 7 to 12 of them. */
fun EditText.isValidMobile(): Boolean = text.toString().trim().matches(Regex("\\d{7,12}"))

fun EditText.isValidEmail(): Boolean = isValidEmail(this)

fun EditText.getTrimmedText(): String = getTrimmedText(this)

/** E-mail keyboard, one line. */
fun configureEmailInput(editText: EditText) {
    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
    editText.isSingleLine = true
}

/** Touching the layout outside an input field hides the keyboard. */
fun attachKeyboardHider(view: View, activity: Activity) {
    if (view !is EditText) {
        view.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v.windowToken, 0)
            }
            false
        }
    }
}
