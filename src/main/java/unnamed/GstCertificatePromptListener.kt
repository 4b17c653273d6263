package unnamed

import com.beltenor.brigade.data.models.DocumentsData
import com.beltenor.brigade.ui.documents.DocListingActivity

/**
 * The non-GST declaration can't be removed: the prompt asks for the GST certificate instead. Its button takes the user straight to that document's
 * upload or signing, as if its row had been tapped.
 */
class GstCertificatePromptListener(private val activity: DocListingActivity) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        activity.documentGroups.forEachIndexed { section, group ->
            val document = (group as? DocumentsData)?.data?.firstOrNull { it.type == "GST" }
            if (document != null) {
                activity.onItemAction(document, section, 1)
                return
            }
        }
    }
}
