package unnamed

import android.content.Intent
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice

/**
 * Choice made in DocumentChooserDialog, carried out on the screen that opened it. On the upload
 * invoice screen a photo (camera or gallery) is picked as an image document (result code 102)
 * and a document through the PDF picker.
 */
class FileChooserListener(private val target: Any) : DocumentChooserDialog.ChooserListener {
    override fun onCameraClicked() = pickImage()

    override fun onGalleryClicked() = pickImage()

    override fun onDocumentClicked() {
        when (target) {
            is EditInvoice -> target.launchPdfPicker()
        }
    }

    private fun pickImage() {
        when (target) {
            is EditInvoice -> target.startActivityForResult(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), 102
            )
        }
    }
}
