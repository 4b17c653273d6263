package unnamed

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.utils.WingmanApp

/** The "terms of service" link: opens the terms page named by the basic app data. */
class TermsSpan(private val activity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        val url = WingmanApp.about?.termsOfService ?: return
        WebViewActivity.Launcher.launch(activity, url, "Terms of Service", "Url", 0)
    }
}
