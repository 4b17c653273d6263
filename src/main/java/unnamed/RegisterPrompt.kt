package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** Told when the session has ended: the user signs in again on the login screen. */
class RegisterPrompt(private val activity: Activity) {
    fun show() {
        AlertDialog.Builder(activity)
            .setMessage("Your session has expired. Please login again.")
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
