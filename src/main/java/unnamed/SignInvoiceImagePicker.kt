package unnamed

import android.content.Intent
import android.content.Intent.ACTION_OPEN_DOCUMENT
import android.content.Intent.CATEGORY_OPENABLE
import android.content.Intent.EXTRA_MIME_TYPES
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.provider.MediaStore

import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity

class SignInvoiceImagePicker(private val activity: SignInvoiceActivity): DocumentChooserDialog.ChooserListener {



    override fun onCameraClicked() {
        if (activity.pendingFiles.isNotEmpty()) {
            // request the missing permissions first
            activity.permissionLauncherCamera.launch(activity.pendingFiles.toTypedArray())
        } else {
            // no permissions missing, launch the camera
            activity.pendingPath = System.currentTimeMillis().toString() + ".jpg"
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // pendingPath is assigned just above, and the capture is told to write to the returned
            // URI through EXTRA_OUTPUT.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.createCameraFileUri(activity.pendingPath!!))
            // If no app can handle the capture intent, nothing is launched.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.galleryLauncher.launch(intent)
            }
        }
    }

    override fun onGalleryClicked() {
        activity.fileLauncher.launch("image/*")
    }

    override fun onDocumentClicked() {
        val mimeTypes = arrayOf(
            "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"
        )
        val intent = Intent(ACTION_OPEN_DOCUMENT).apply {
            addCategory(CATEGORY_OPENABLE)
            type = "application/pdf"
            // Or-ing keeps existing flags; the three MIME types travel in the extra while the base
            // type stays application/pdf.
            flags = flags or FLAG_GRANT_READ_URI_PERMISSION
            putExtra(EXTRA_MIME_TYPES, mimeTypes)
        }
        activity.documentLauncher.launch(intent)
    }

}
