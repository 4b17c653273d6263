package unnamed

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.beltenor.brigade.ui.about_us.WebViewActivity

/**
 * Keeps the last URL the page navigated to in the activity's redirectUrl; an app-scheme
 * ("winnre://") link is not loaded but closes the page, so back handling can act on it.
 */
class CustomWebViewClient(private val activity: WebViewActivity) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        activity.redirectUrl = url
        if (url.startsWith("winnre://")) {
            activity.webUrl = url
            activity.onBackPressed()
            return true
        }
        return false
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        activity.redirectUrl = url
    }

    override fun onPageFinished(view: WebView, url: String) {
        activity.progressDialog?.dismiss()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) activity.progressDialog?.dismiss()
    }
}
