package unnamed

import android.app.Activity
import android.view.View

/** The exit prompt's "yes": closes the app's task from the given screen (code 0). */
class CloseClickListener(private val code: Int, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finishAffinity()
    }
}
