/*
 * A tap on the span opens the policy link in WebViewActivity under the title Privacy Policy.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.ui.sign_up.SignUpActivity
import com.beltenor.brigade.utils.WingmanApp

/** The sign-up form's "privacy policy" link. */
class PrivacyClickableSpan(private val activity: SignUpActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // With no basic app data or no policy link, the tap does nothing.
        val url = WingmanApp.about?.privacyPolicy ?: return
        WebViewActivity.Launcher.launch(activity, url, "Privacy Policy", "Url", 0)
    }
}
