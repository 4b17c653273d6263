package unnamed

import com.beltenor.brigade.ui.documents.DocListingActivity

/** Adds the document type picked in the type sheet (with its state) to the documents, and closes the sheet. */
class DocTypeSelectionListener(val activity: DocListingActivity) : (String, String) -> Unit {
    override fun invoke(state: String, type: String) {
        activity.uploadCallback?.dismiss()
        activity.profileVM.addNewDoc(state, type)
    }
}
