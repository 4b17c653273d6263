package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment

/**
 * The invoice list's upload choice: the GST certificate (when isGst) or the other documents.
 * The choice goes to onDocumentChoice, true for GST.
 */
class DocumentOptionsFragment : Fragment() {
    var isGst = false
    var onDocumentChoice: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            if (isGst) addView(AppCompatButton(context).apply {
                text = "Upload GST Certificate"
                setOnClickListener { onDocumentChoice?.invoke(true) }
            })
            addView(AppCompatButton(context).apply {
                text = "Upload Documents"
                setOnClickListener { onDocumentChoice?.invoke(false) }
            })
        }
    }
}
