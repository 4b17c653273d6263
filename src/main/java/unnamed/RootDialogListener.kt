package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.View

/** The button of a rooted-device dialog: closes the dialog and the app. */
class RootDialogListener(private val code: Int, private val dialog: Dialog, private val activity: Activity) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        activity.finishAffinity()
    }
}
