/*
 * Shows a dialog with one masked password field, titled with the email. OK hands the typed text to
 * callback, and Cancel only closes the dialog. The fields must be filled through newInstance
 * before the dialog is shown.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * Asks for a password once a code has been checked, and hands it to callback as
 * onAction(extraId, mode, password). As in OtpVerifyDialogFragment, the values are plain fields
 * set by newInstance.
 */
class SetPasswordDialogFragment : DialogFragment() {
    var mode: Int = 0
    var email: String = ""
    /**
     * A null extraId reaches the callback as 0.
     */
    var extraId: Int? = null
    /**
     * While this is null, OK closes the dialog and nothing is reported.
     */
    var callback: CustomerActionListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val password = EditText(requireContext())
        // The password variation masks the typed characters.
        password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        return AlertDialog.Builder(requireContext())
            .setTitle(email)
            .setView(password)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                callback?.onAction(extraId ?: 0, mode, password.text.toString())
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        fun newInstance(
            mode: Int,
            email: String,
            extraId: Int?,
            callback: CustomerActionListener
        ): SetPasswordDialogFragment {
            val fragment = SetPasswordDialogFragment()
            fragment.mode = mode
            fragment.email = email
            fragment.extraId = extraId
            fragment.callback = callback
            // Keeps this instance across configuration changes, so the plain fields, callback
            // included, are not lost on rotation.
            fragment.retainInstance = true
            return fragment
        }
    }
}
