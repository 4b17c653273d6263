/*
 * Maps each status of the change-password ViewState onto the activity's progress dialog, a toast,
 * and closing the screen.
 */
package unnamed

import androidx.lifecycle.Observer
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.change_password.ChangePasswordActivity

/** The change-password result: a loader while it runs, then the screen closes or shows the server's error. */
class ResultObserver(private val kind: Int, private val activity: ChangePasswordActivity) : Observer<ViewState<Any>> {
    override fun onChanged(value: ViewState<Any>) {
        when (value.status) {
            Status.LOADING -> activity.progressDialog?.show()
            Status.SUCCESS -> {
                activity.progressDialog?.dismiss()
                showToast(activity, "Password changed successfully")
                activity.finish()
            }
            Status.ERROR -> {
                // The dialog is dismissed in both end states, so after an error the screen stays
                // open for another try. A null message falls back to a fixed text.
                activity.progressDialog?.dismiss()
                showToast(activity, value.message ?: "Something went wrong")
            }
        }
    }
}
