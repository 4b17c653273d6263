package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** A blocking error message whose only button closes the screen. */
class ErrorDialog(private val activity: Activity) {
    fun showError(message: String) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { _, _ -> activity.finish() }
            .show()
    }
}
