/*
 * Displays a collateral item whose content comes from the "URL" intent extra, after logging it as
 * a WebEngage event. It picks one of three display modes from that string: a PDF downloaded on a
 * background coroutine and streamed into the PDF view, a web page in a WebView, or plain text with
 * the download button relabelled as Copy. Each mode toggles the same four views so that only its
 * own content is visible. Close, download, share and back actions are delegated to helper
 * listeners, which receive numeric codes and this activity.
 */
package com.beltenor.brigade.ui.project_detail.happinest_collaterals

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_collateral_download.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActionClickListener2
import unnamed.ActionClickListener7
import unnamed.BackPressedAction
import unnamed.ClickHandler2
import unnamed.CollateralBinding
import unnamed.LoadingDialog
import unnamed.WebEngageTracker
import unnamed.setupToolbarWithHomeButton
import java.io.IOException
import java.io.InputStream
import java.net.URL

@SuppressLint("SetJavaScriptEnabled")
class CollateralDownloadActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    var url: String = ""
    var loadedUrl: String = ""

    /**
     * The dialog is built on first access through lazy, so it is only created once the PDF branch
     * calls show.
     */
    val progressDialog: LoadingDialog? by lazy { LoadingDialog(this) }
    lateinit var binding: CollateralBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CollateralBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbarWithHomeButton(this,getString(R.string.collateral_document),false)

        // The callback is registered with this activity as lifecycle owner and enabled from the
        // start, so back presses go to BackPressedAction while the activity is active.
        onBackPressedDispatcher.addCallback(this, true, BackPressedAction(this))

        binding.ivClose.setOnClickListener(ActionClickListener7(this, 20))

        binding.downloadCollateral.setOnClickListener(ActionClickListener2(14, this))

        binding.shareCollateral.setOnClickListener(ClickHandler2(11, this))
        // Any extras at all enter this block, so the event is tracked even when the "URL" key is
        // absent; in that case CreativeName is sent as an empty string.
        if (intent.extras != null) {
            url = intent.getStringExtra("URL") ?: ""

            val map: HashMap<String, String> = HashMap()
            map["CreativeName"] = url

            WebEngageTracker.trackEventWithData("CustomCollateralGenerated", map)
        }



        // The content kind is checked in order: first a .pdf suffix, matched case-insensitively so
        // a name ending in .PDF also counts, then the web-URL pattern, and finally plain text.
        if (url.isNotEmpty()) {
            if (url.endsWith(".pdf",true)) {
                val pdfUrl = url
                progressDialog?.show()

                //file coroutine
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val inputStream: InputStream? = withContext(Dispatchers.IO) { URL(pdfUrl).openStream() }

                        withContext(Dispatchers.Main) {
                            binding.pdfLayout.fromStream(inputStream).load()
                            binding.pdfLayout.invalidate()
                            progressDialog?.dismiss()
                        }

                    } catch (exception: IOException) {
                        // Only IOException is caught; the dialog is dismissed so it does not stay
                        // up after a failed download, and the user is told the document could not load.
                        withContext(Dispatchers.Main) {
                            progressDialog?.dismiss()
                            Toast.makeText(this@CollateralDownloadActivity, "Unable to load the document", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                // These visibility changes run right after launch and before the download
                // finishes, so the PDF view is shown empty beneath the dialog until the load
                // completes.
                binding.textCollateral.visibility = View.GONE
                binding.pdfLayout.visibility = View.VISIBLE
                binding.webviewAgreement.visibility = View.GONE
                binding.downloadCollateral.visibility = View.VISIBLE
                // web url
            } else  {
                // Patterns.WEB_URL also accepts host-like strings without a scheme, such as a bare
                // domain name, so those go to the WebView as well.
                val isURL = Patterns.WEB_URL.matcher(url).matches()

                if (isURL) {
                    binding.textCollateral.visibility = View.GONE
                    binding.pdfLayout.visibility = View.GONE
                    binding.webviewAgreement.visibility = View.VISIBLE
                    binding.downloadCollateral.visibility = View.VISIBLE

                    // These settings use the synthetic webview_agreement reference instead of
                    // binding. A wide viewport with overview mode fits the page to the screen
                    // width, and JavaScript and DOM storage are on so script-driven pages can
                    // render.
                    webview_agreement.settings.builtInZoomControls = true
                    webview_agreement.settings.loadsImagesAutomatically = true
                    webview_agreement.settings.javaScriptEnabled = true
                    webview_agreement.settings.domStorageEnabled = true


                    webview_agreement.settings.loadWithOverviewMode = true
                    webview_agreement.settings.useWideViewPort = true
                    webview_agreement.settings.setSupportZoom(true)



                    webview_agreement.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY


                    // loadedUrl keeps the address handed to the WebView, separate from url.
                    loadedUrl = url

                    webview_agreement.loadUrl(loadedUrl)
                } else {
                    //TEXT
                    binding.textCollateral.text = url
                    binding.downloadTv.text = "Copy"
                    binding.downloadIc.setImageResource(R.drawable.ic_copy)
                    val color = ContextCompat.getColor(this, R.color.white)
                    binding.downloadIc.setColorFilter(color)
                    binding.downloadCollateral.visibility = View.VISIBLE
                    binding.webviewAgreement.visibility = View.GONE
                    binding.pdfLayout.visibility = View.GONE
                    binding.textCollateral.visibility = View.VISIBLE
                }

            }
        }

    }

}
