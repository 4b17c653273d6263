package unnamed

import android.content.Intent
import android.provider.MediaStore
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity

/** Choice made in DocumentChooserDialog for a signed copy: a photo from the camera or the gallery, or a PDF. */
class FileChooserCallback(private val target: Any) : DocumentChooserDialog.ChooserListener {
    override fun onCameraClicked() {
        when (target) {
            is AccountAgreementActivity -> target.cameraLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        }
    }

    override fun onGalleryClicked() {
        when (target) {
            is AccountAgreementActivity -> target.galleryLauncher.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
        }
    }

    override fun onDocumentClicked() {
        when (target) {
            is AccountAgreementActivity -> target.galleryLauncher.launch(Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"))
        }
    }
}
