/*
 * Shows a page whose address arrives in the launching intent, rendering it with a PDF viewer when
 * the address contains .pdf and in a WebView otherwise. Launcher.launch packs the title, address,
 * id and type into extras and starts the screen for a result. onCreate then either restores saved
 * WebView state or calls loadContent, which reads those extras and picks the viewer. Views are
 * found through a per-activity cache, and a shared loading dialog is shown before each load and
 * dismissed by the PDF download or by the view model's status updates.
 */
package com.beltenor.brigade.ui.about_us

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProvider
import com.github.barteksc.pdfviewer.PDFView
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.winnre.larsentoubro.R
import java.net.URL
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseActivity2
import unnamed.CustomWebChromeClient
import unnamed.CustomWebViewClient
import unnamed.LoadingDialog
import unnamed.TowerListViewModel
import unnamed.setupToolbar

class WebViewActivity : BaseActivity2() {

    var viewModel: TowerListViewModel? = null

    var progressDialog: LoadingDialog? = null
    var loadingFlag = false
    /**
     * Maps view ids to views already found, so repeated getCachedView calls for the same id skip
     * findViewById for as long as this activity lives.
     */
    private val viewCache = mutableMapOf<Int, View>()

    object Launcher {
        // The extras are read back in loadContent under these same keys, so a key renamed here
        // must be renamed there too.
        fun launch(context: Activity, url: String, title: String?, type: String?, id: Int?) {
            context.apply {
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("WEB_VIEW_TITLE", title)
                intent.putExtra("WEB_VIEW_URL", url)
                intent.putExtra("WEB_VIEW_ID", id)
                intent.putExtra("TYPE", type)
                // The caller's onActivityResult sees RESULT_OK only when onBackPressed took the
                // invoice branch; otherwise the default canceled result is returned.
                startActivityForResult(intent, REQUEST_CODE)
                overridePendingTransition(R.anim.enter_final, R.anim.exit_final)

            }
        }
    }

    companion object {
        private const val REQUEST_CODE = 101
        const val DEFAULT_ID = 0

        /**
         * Returns the URL-decoded value of the first message parameter in the query, or an empty
         * string when there is no query or no such parameter; for example,
         * a?x=1&message=hi%20there gives hi there.
         */
        fun extractMessage(url: String): String {
            val query = url.split("?").getOrNull(1) ?: return ""
            return query.split("&").firstOrNull {
                val param = it.split("=")
                // A pair such as message=a=b splits into three parts and is skipped rather than
                // read.
                if (param.size != 2) return@firstOrNull false
                param[0] == "message"
            }?.let {
                URLDecoder.decode(it.split("=")[1], "UTF-8")
            } ?: ""
        }
    }

    // Looks the view up once and keeps it by id
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> Activity.getCachedView(id: Int): T {
        // Returns the cached view when present, otherwise finds it and stores it; the non-null
        // assertion makes an id missing from the current layout throw NullPointerException instead
        // of returning null.
        return ((viewCache[id] ?: findViewById<View>(id))?.also { viewCache[id] = it } as T?)!!
    }

    /**
     * Set from the intent in loadContent and read again by onBackPressed; onBackPressed also
     * checks redirectUrl for the invoice scheme.
     */
    var webUrl = ""
    var redirectUrl = ""

    private fun loadContent() {
        val title = intent.getStringExtra("WEB_VIEW_TITLE") ?: getString(R.string.app_name)
        webUrl = intent.getStringExtra("WEB_VIEW_URL") ?: ""
        val id = intent.getIntExtra("WEB_VIEW_ID", DEFAULT_ID)
        val type = intent.getStringExtra("TYPE")
        setupToolbar(
            this, title = title
        )

        if (webUrl.contains(".pdf", true)) {
            val url = webUrl
            getCachedView<WebView>(R.id.webView)?.visibility = View.GONE
            getCachedView<PDFView>(R.id.pdfLY)?.visibility = View.VISIBLE
            progressDialog?.show()
            // The download runs off the main thread and posts back to Main, where the isDestroyed
            // check keeps a late reply from touching views of a finished activity.
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    // The whole document is read into memory before rendering; any network or read
                    // failure lands in the catch below.
                    val bytes = URL(url).openStream().use { it.readBytes() }
                    withContext(Dispatchers.Main) {
                        if (!isDestroyed) {
                            getCachedView<PDFView>(R.id.pdfLY).fromBytes(bytes).load()
                            progressDialog?.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    withContext(Dispatchers.Main) {
                        if (!isDestroyed) {
                            progressDialog?.dismiss()
                            showError()
                        }
                    }
                }
            }
        } else {
            val url = webUrl


            getCachedView<WebView>(R.id.webView)?.visibility = View.VISIBLE
            getCachedView<PDFView>(R.id.pdfLY)?.visibility = View.GONE

            getCachedView<WebView>(R.id.webView)?.settings?.setSupportZoom(true)
            getCachedView<WebView>(R.id.webView)?.settings?.builtInZoomControls = true
            getCachedView<WebView>(R.id.webView)?.settings?.displayZoomControls = false

            getCachedView<WebView>(R.id.webView)?.settings?.loadsImagesAutomatically = true
            getCachedView<WebView>(R.id.webView)?.clearCache(true)
            getCachedView<WebView>(R.id.webView)?.clearHistory()

            getCachedView<WebView>(R.id.webView)?.settings?.javaScriptEnabled = true
            getCachedView<WebView>(R.id.webView)?.settings?.domStorageEnabled = true
            getCachedView<WebView>(R.id.webView)?.settings?.loadWithOverviewMode = true
            getCachedView<WebView>(R.id.webView)?.settings?.useWideViewPort = true
            getCachedView<WebView>(R.id.webView)?.settings?.javaScriptCanOpenWindowsAutomatically =
                true
            getCachedView<WebView>(R.id.webView)?.settings?.cacheMode = WebSettings.LOAD_DEFAULT
            getCachedView<WebView>(R.id.webView)?.settings?.allowFileAccess = true
            getCachedView<WebView>(R.id.webView)?.settings?.allowContentAccess = true

            getCachedView<WebView>(R.id.webView)?.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            progressDialog?.show()
            // The client is attached before loadUrl so it sees the first navigation; the chrome
            // client is given the same starting url.
            getCachedView<WebView>(R.id.webView)?.webViewClient = CustomWebViewClient(this)

            getCachedView<WebView>(R.id.webView)?.loadUrl(url)
            getCachedView<WebView>(R.id.webView)?.webChromeClient = CustomWebChromeClient(this, url)
        }
    }

    private fun showError() {
        // Used both when the intent has no address and when loading fails; it hides only the
        // WebView and leaves PDFView visibility as loadContent set it.
        getCachedView<AppCompatTextView>(R.id.errorTV)?.text = "No data found"
        getCachedView<AppCompatTextView>(R.id.errorTV)?.visibility = View.VISIBLE
        getCachedView<WebView>(R.id.webView)?.visibility = View.GONE
    }

    override fun onBackPressed() {
        // For the invoice scheme, the invoice list is brought forward with CLEAR_TOP and an Edit
        // flag, and RESULT_OK is set before finishing.
        if (redirectUrl.contains("winnre://invoice")) {
            val message = extractMessage(webUrl)
            val intent = Intent(this, HappinestInvoiceListActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("Edit", "true")
            startActivity(intent)
            setResult(RESULT_OK)

        }
        // finish runs on every path, so back always closes this screen, with or without the
        // invoice redirect.
        finish()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        viewModel = ViewModelProvider(this).get(TowerListViewModel::class.java)
        progressDialog = LoadingDialog(this)
        // On re-creation the WebView state is restored from the bundle; the intent is read again
        // only when nothing could be restored. The loading observer is registered only then.
        val restored = savedInstanceState != null &&
            getCachedView<WebView>(R.id.webView)?.restoreState(savedInstanceState) != null
        if (!restored) {

            // When the url extra is missing, or loadContent throws (for example, for a view id
            // absent from the layout), the error text is shown instead.
            if (intent.hasExtra("WEB_VIEW_URL")) {
                try {
                    viewModel!!
                    loadContent()
                } catch (e: Exception) {
                    showError()
                }
            } else
                showError()


            // The dialog follows the view model's tower status: it is shown while LOADING and
            // dismissed on SUCCESS or ERROR.
            viewModel!!.towerState.observe(this) { response ->
                when (response.status) {
                    Status.ERROR -> progressDialog?.dismiss()
                    Status.LOADING -> progressDialog?.show()
                    Status.SUCCESS -> progressDialog?.dismiss()
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.webview_download_menu, menu)
        // The download item is inflated but kept hidden, so this screen shows no download action.
        menu?.findItem(R.id.download)?.isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up button goes through the same back logic, including the invoice
                // redirect.
                onBackPressed()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        getCachedView<WebView>(R.id.webView)?.saveState(Bundle())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This is the state that onCreate hands to restoreState when the activity is re-created.
        getCachedView<WebView>(R.id.webView)?.saveState(outState)
    }
}
