/*
 * A dialog with no title and a transparent background that holds only a spinner.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/** Progress spinner shown while a screen waits for the server. */
class DownloadHelper(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back presses and outside taps do not close it, so the screen that shows it must dismiss
        // it.
        setCancelable(false)
    }
}
