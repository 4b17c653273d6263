/*
 * Builds its view in code: a title that dismisses the dialog when tapped, above one zoomable
 * WebView per URL. newInstance stores the URLs and title under the keys onCreateView reads back,
 * and requireArguments throws if no arguments were set.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/** Full-screen preview of a document's pages (images or a PDF link) under its title. */
class AccountOpeningPreviewDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        val title = TextView(context)
        title.setPadding(32, 32, 32, 16)
        title.text = requireArguments().getString("title")
        title.setOnClickListener { dismiss() }
        root.addView(title)
        // A missing list yields no pages, leaving only the title.
        for (url in requireArguments().getStringArrayList("imageUrls").orEmpty()) {
            val page = WebView(context)
            page.settings.builtInZoomControls = true
            page.loadUrl(url)
            // Height 0 with weight 1 splits the space under the title equally, so three URLs each
            // get a third.
            root.addView(page, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        return root
    }

    companion object {
        fun newInstance(imageUrls: List<String>, title: String): AccountOpeningPreviewDialogFragment {
            val fragment = AccountOpeningPreviewDialogFragment()
            fragment.arguments = Bundle().apply {
                putStringArrayList("imageUrls", ArrayList(imageUrls))
                putString("title", title)
            }
            return fragment
        }
    }
}
