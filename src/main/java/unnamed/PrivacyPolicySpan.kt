package unnamed

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.utils.WingmanApp

/** The "privacy policy" link: opens the policy page named by the basic app data. */
class PrivacyPolicySpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = WingmanApp.about?.privacyPolicy ?: return
        WebViewActivity.Launcher.launch(activity, url, "Privacy Policy", "Url", 0)
    }
}
