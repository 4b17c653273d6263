/*
 * Looks up each view of the collateral viewer once from an inflated root and keeps them as typed
 * properties for the download and share buttons, close icon, PDF view, text view and web view.
 * Every lookup runs in the constructor, so a layout missing one of these ids fails at
 * construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.github.barteksc.pdfviewer.PDFView
import com.beltenor.winnre.larsentoubro.R

/** The views of collateral (the custom collateral viewer). */
class CollateralBinding(val root: View) {
    val downloadCollateral: LinearLayout = root.findViewById(R.id.downloadCollateral)
    val downloadIc: ImageView = root.findViewById(R.id.downloadIc)
    val downloadTv: TextView = root.findViewById(R.id.downloadTv)
    val ivClose: ImageView = root.findViewById(R.id.iv_close)
    val pdfLayout: PDFView = root.findViewById(R.id.pdf_layout)
    val shareCollateral: LinearLayout = root.findViewById(R.id.shareCollateral)
    val textCollateral: TextView = root.findViewById(R.id.textCollateral)
    val webviewAgreement: WebView = root.findViewById(R.id.webview_agreement)

    companion object {
        // Inflated with no parent, so the root's XML layout params apply only once the caller
        // attaches it.
        fun inflate(inflater: LayoutInflater) = CollateralBinding(inflater.inflate(R.layout.collateral, null, false))
    }
}
