package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds the screen that waits for the add-lead form's result. */
object ActivityManager {
    private var reference: WeakReference<Activity>? = null

    @JvmStatic
    fun setActivityReference(activity: Activity?) {
        reference = activity?.let { WeakReference(it) }
    }

    @JvmStatic
    fun getActivityReference(): Activity? = reference?.get()
}
