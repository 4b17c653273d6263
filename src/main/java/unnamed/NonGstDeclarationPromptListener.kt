package unnamed

import com.beltenor.brigade.data.models.DocumentsData
import com.beltenor.brigade.ui.documents.DocListingActivity

/**
 * The GST certificate can't be removed: the prompt asks for the non-GST declaration instead. Its button takes the user straight to that document's
 * upload or signing, as if its row had been tapped.
 */
class NonGstDeclarationPromptListener(private val activity: DocListingActivity) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        activity.documentGroups.forEachIndexed { section, group ->
            val document = (group as? DocumentsData)?.data?.firstOrNull { it.type == "GST_DECLARATION" }
            if (document != null) {
                activity.onItemAction(document, section, 1)
                return
            }
        }
    }
}
