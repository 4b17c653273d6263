package unnamed

import android.widget.EditText

/**
 * The eye icon that shows or hides a password field's text (Material's password toggle end icon, of
 * which PasswordToggleDelegate is the decompiled copy). ActionClickListener kind 0 flips editText's
 * transformation on a tap and then refreshes the icon.
 */
interface PasswordVisibilityToggle {
    val editText: EditText?

    fun refreshIconState()
}
