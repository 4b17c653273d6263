/*
 * Finds every view of an already inflated web-view layout once, when bind wraps its root, and
 * keeps them in public fields that Java can read directly; the nested binding does the same for
 * the included error page.
 */
package unnamed

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.winnre.larsentoubro.R

/** Views of the e-sign SDK's web view layout (webview.xml). */
class WebviewBinding private constructor(@JvmField val root: View) {
    /**
     * The error page is bound from its own root, so its five ids are searched only under
     * errorScreen; an absent id fails Kotlin's non-null check and makes bind throw.
     */
    @JvmField val errorScreen = ErrorScreenBinding(root.findViewById(R.id.errorScreen))
    @JvmField val internetView: LinearLayout = root.findViewById(R.id.internetView)
    @JvmField val statusBar: LinearLayout = root.findViewById(R.id.statusBar)
    @JvmField val statusText: TextView = root.findViewById(R.id.statusText)
    @JvmField val loadingMsgTxtV: AppCompatTextView = root.findViewById(R.id.loadingMsgTxtV)
    @JvmField val messageText: AppCompatTextView = root.findViewById(R.id.messageText)
    @JvmField val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    @JvmField val progressBarLayout: LinearLayout = root.findViewById(R.id.progressBarLayout)
    /**
     * swipeRefreshLayout and swipeRefresh are two distinct ids, each in its own field.
     */
    @JvmField val swipeRefreshLayout: SwipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout)
    @JvmField val swipeRefresh: SwipeRefreshLayout = root.findViewById(R.id.swipeRefresh)
    @JvmField val loadingOverlay: LinearLayout = root.findViewById(R.id.loadingOverlay)
    @JvmField val webView: WebView = root.findViewById(R.id.webView)
    @JvmField val webViewLayout: FrameLayout = root.findViewById(R.id.webViewLayout)

    fun getRoot(): View = root

    /** The included error page (layout_error_screen.xml). */
    class ErrorScreenBinding(@JvmField val root: View) {
        @JvmField val errorPageIcon: ImageView = root.findViewById(R.id.errorPageIcon)
        @JvmField val errorHeadingText: TextView = root.findViewById(R.id.errorHeadingText)
        @JvmField val errorDescriptionText: TextView = root.findViewById(R.id.errorDescriptionText)
        @JvmField val errorCodeText: TextView = root.findViewById(R.id.errorCodeText)
        @JvmField val reloadButton: Button = root.findViewById(R.id.reloadButton)
    }

    companion object {
        /**
         * The only way in, as the constructor is private; view must already hold the layout.
         */
        @JvmStatic
        fun bind(view: View): WebviewBinding = WebviewBinding(view)
    }
}
