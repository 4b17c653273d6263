/*
 * Reads a PDF's bytes on the calling coroutine's context. It then switches to the main thread to
 * show the PDF in the details screen's view, or a toast if the read failed, and dismisses the
 * activity's progress dialog in both cases.
 */
package unnamed

import com.github.barteksc.pdfviewer.PDFView
import com.beltenor.brigade.ui.about_us.AboutUsDetailsActivity
import com.beltenor.winnre.larsentoubro.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.net.URL

/** Downloads an about-us PDF and shows it on the details screen. */
class AboutUsPdfRetriever {
    suspend fun retrievePDFFromURL(url: String, activity: AboutUsDetailsActivity) {
        // Any exception while reading yields null, which leads to the toast.
        val bytes = try {
            URL(url).openStream().use { it.readBytes() }
        } catch (e: Exception) {
            null
        }
        withContext(Dispatchers.Main) {
            if (bytes != null) activity.findViewById<PDFView>(R.id.pdf_layout).fromBytes(bytes).load()
            else showShortToast(activity, "Unable to open the document")
            activity.progressDialog.dismiss()
        }
    }
}
