package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ScrollView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.beltenor.brigade.data.models.InfluencerLinkData
import com.beltenor.brigade.data.models.ProjectDetailFragItem
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity

/** Runs [block] once [view] has been laid out (line counts are known then). */
class DescriptionLayoutListener(private val view: View, private val block: () -> Unit) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        block()
    }
}

/** Shares [text] (and the influencer link's short URL, when given) through the app chooser. */
fun Fragment.shareUrl(text: String?, shareInfluencerTxt: Any? = null) {
    val body = listOfNotNull(text?.takeIf { it.isNotEmpty() }, (shareInfluencerTxt as? InfluencerLinkData)?.shortURL?.takeIf { it.isNotEmpty() }).joinToString("\n")
    if (body.isEmpty()) {
        showShortToast(requireContext(), "No data found to share")
        return
    }
    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, body), "Share via"))
}

/** A short message over the fragment's screen. */
fun Fragment.showMessage(message: String) = showShortToast(requireContext(), message)

/** The project's full description (PROJECT_DETAIL_ITEM), opened from "read more". */
class DetailDescFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        @Suppress("DEPRECATION")
        val item = arguments?.getSerializable("PROJECT_DETAIL_ITEM") as? ProjectDetailFragItem
        val text = TextView(requireContext()).apply {
            setPadding(32, 32, 32, 32)
            this.text = item?.projectDescription.orEmpty()
        }
        return ScrollView(requireContext()).apply { addView(text) }
    }
}

/** The project's digital sales kit: its link, opened in the browser. */
class SalesKitFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val link = (activity as? ProjectDetailActivity)?.projectUiModel?.digitalSalesKit.orEmpty()
        return TextView(requireContext()).apply {
            setPadding(32, 32, 32, 32)
            text = link.ifEmpty { "No sales kit available" }
            if (link.isNotEmpty()) setOnClickListener { openUrl(requireContext(), link) }
        }
    }
}
