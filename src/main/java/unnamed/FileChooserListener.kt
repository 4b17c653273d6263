/*
 * Routes the three chooser buttons to the launchers of the screen it was built with, chosen by
 * runtime type in when branches. Before the camera opens on DocListingActivity or
 * DocumentListFragment, a timestamped file name is stored on that screen, and the camera writes to
 * the URI built from it. The launcher result arrives later and reads the same name to find the
 * picture. Targets that match no camera or gallery branch fall through to pickImage. A target that
 * matches no branch in onDocumentClicked or pickImage does nothing.
 */
package unnamed

import android.content.Intent
import android.provider.MediaStore
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.PdfPickerActivity
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocumentActivity

/**
 * Choice made in DocumentChooserDialog, carried out on the screen that opened it. On the upload
 * invoice screen a photo (camera or gallery) is picked as an image document (result code 102)
 * and a document through the PDF picker, whose "path" extra the screen reads (result code 122).
 */
class FileChooserListener(private val target: Any) : DocumentChooserDialog.ChooserListener {
    /**
     * Any target other than the three capture screens, EditInvoice for one, goes to pickImage,
     * which opens a document picker for images instead of the camera.
     */
    override fun onCameraClicked() {
        when (target) {
            is DocumentListActivity -> target.cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
            is DocListingActivity -> {
                // The name is the current time in milliseconds plus ".jpg", so each capture gets a
                // new file. It is stored before launching because the result handler reads
                // photoPath.
                target.photoPath = "${System.currentTimeMillis()}.jpg"
                target.imageCaptureLauncher.launch(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, target.getFileUri(target.photoPath))
                )
            }
            is DocumentListFragment -> {
                // Same pattern as above: pendingFileName has to be set before the launch so the
                // result callback can find the file written to createCameraUri's URI.
                target.pendingFileName = "${System.currentTimeMillis()}.jpg"
                target.cameraLauncher.launch(
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, target.createCameraUri(target.pendingFileName))
                )
            }
            else -> pickImage()
        }
    }

    override fun onGalleryClicked() {
        when (target) {
            is DocumentListActivity -> target.galleryLauncher.launch("image/*")
            is DocListingActivity -> target.imageCaptureLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            is DocumentListFragment -> target.galleryLauncher.launch("image/*")
            else -> pickImage()
        }
    }

    override fun onDocumentClicked() {
        when (target) {
            is EditInvoice -> target.startActivityForResult(Intent(target, PdfPickerActivity::class.java), 122)
            is DocumentListFragment -> target.pickFileLauncher.launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf")
            )
            is DocListingActivity -> target.signLauncher.launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf")
            )
            is DocumentListActivity -> target.fileLauncher.launch(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("application/pdf")
            )
        }
    }

    /**
     * Fallback image picking. EditInvoice gets an openable image document with request code 102,
     * and UploadDocumentActivity uses its own picker. Any other target is ignored.
     */
    private fun pickImage() {
        when (target) {
            is EditInvoice -> target.startActivityForResult(
                Intent(Intent.ACTION_OPEN_DOCUMENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*"), 102
            )
            is UploadDocumentActivity -> target.openImagePicker()
        }
    }
}
