/*
 * Downloads a PDF from the "url" extra and shows it in a full-screen PDFView, with a loading
 * dialog while it loads.
 */
package unnamed

import android.os.Bundle

import androidx.lifecycle.lifecycleScope

import com.github.barteksc.pdfviewer.PDFView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.net.URL

/** A project's disclaimer PDF ("url"), downloaded and shown in the app. */
class DisclaimerPdfViewerActivity : BaseActivity2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pdf = PDFView(this, null)
        setContentView(pdf)
        // A missing extra gives "", which URL rejects, and the catch turns that into the toast.
        val url = intent.getStringExtra("url") ?: ""
        val loader = LoadingDialog(this)
        loader.show()
        lifecycleScope.launch {
            try {
                // The download runs on the IO dispatcher and the PDF loads back on the main
                // thread, while finally closes the loader in every case.
                val bytes = withContext(Dispatchers.IO) { URL(url).openStream().use { it.readBytes() } }
                pdf.fromBytes(bytes).load()
            } catch (e: Exception) {
                showShortToast(this@DisclaimerPdfViewerActivity, "Unable to open the disclaimer")
            } finally {
                loader.dismiss()
            }
        }
    }
}
