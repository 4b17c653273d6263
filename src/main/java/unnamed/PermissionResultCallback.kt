package unnamed

import androidx.activity.result.ActivityResultCallback

import android.content.Intent
import com.beltenor.brigade.ui.events.EventsActivity
import com.beltenor.brigade.ui.followup_collaterals.FollowUpCollateralsActivity
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity
import com.beltenor.brigade.ui.scanner.ScannerActivity

/**
 * Permission-request results; code selects the screen. 14: the home screen's notification permission;
 * 7: the follow-up collaterals screen, which only reports a refusal.
 */
class PermissionResultCallback(private val code: Int, private val target: Any) :
    ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        when (code) {
            14 -> (target as DashboardActivity).notificationPermissionGranted = !result.containsValue(false)
            7 -> if (result.containsValue(false)) showShortToast(target as FollowUpCollateralsActivity, "Permission denied")
            5 -> { // Events: with the camera granted the attendance scanner opens.
                val activity = target as EventsActivity
                activity.permissionsToRequest.clear()
                if (result.containsValue(false)) {
                    showShortToast(activity, "Camera permission required.")
                } else {
                    activity.isCameraGranted = true
                    activity.scannerLauncher.launch(Intent(activity, ScannerActivity::class.java))
                }
            }
        }
    }
}
