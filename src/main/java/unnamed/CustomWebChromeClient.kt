package unnamed

import android.webkit.WebChromeClient
import android.webkit.WebView

import com.beltenor.brigade.ui.about_us.WebViewActivity

/** Dismisses the activity's progress dialog once the page at [url] has fully loaded. */
class CustomWebChromeClient(private val activity: WebViewActivity, private val url: String) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        if (newProgress >= 100) activity.progressDialog?.dismiss()
    }
}
