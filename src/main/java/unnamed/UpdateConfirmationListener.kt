package unnamed

import android.content.Intent
import android.net.Uri
import com.beltenor.brigade.ui.splash.SplashAct

/**
 * The splash screen's new-version prompt: "yes" (action 1) opens the app's store page, dismissing
 * it goes on to the login check.
 */
class UpdateConfirmationListener(private val activity: SplashAct) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        if (action == 1) {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
            )
        } else {
            activity.checkLoginStatus()
        }
    }
}
