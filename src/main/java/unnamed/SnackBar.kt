/*
 * Shows a long Snackbar on the activity's content view. Its background is a fixed colour picked by
 * whether the message is a success or an error.
 */
package unnamed

import android.app.Activity
import android.graphics.Color
import com.google.android.material.snackbar.Snackbar

/** Short success and error messages at the bottom of a screen. */
object SnackBar {
    @JvmStatic
    fun showSuccess(activity: Activity, message: String?) = show(activity, message, Color.parseColor("#2E7D32"))

    @JvmStatic
    fun showError(activity: Activity, message: String?) = show(activity, message, Color.parseColor("#C62828"))

    private fun show(activity: Activity, message: String?, color: Int) {
        // The activity's android.R.id.content view is the anchor, so any activity works, and a
        // null message shows an empty bar instead of failing.
        val snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message ?: "", Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(color)
        snackbar.show()
    }
}
