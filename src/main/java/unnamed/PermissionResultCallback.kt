package unnamed

import androidx.activity.result.ActivityResultCallback

import com.beltenor.brigade.ui.home.dashboard.DashboardActivity

/** Permission-request results; code selects the screen. 14: the home screen's notification permission. */
class PermissionResultCallback(private val code: Int, private val target: Any) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (code) {
            14 -> (target as DashboardActivity).notificationPermissionGranted = !result.containsValue(false)
        }
    }
}
