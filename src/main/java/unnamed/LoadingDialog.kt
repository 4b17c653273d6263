package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/** A spinner over the screen while a request runs; Back does not close it. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }

    /** Shows the spinner; the message is not drawn by this plain spinner. */
    fun show(message: String, cancelable: Boolean = true) {
        setCancelable(cancelable)
        show()
    }

    fun showLoader() {
        if (!isShowing) show()
    }

    fun dismissLoader() {
        if (isShowing) dismiss()
    }

    fun showLoading() = showLoader()

    fun hideLoading() = dismissLoader()
}
