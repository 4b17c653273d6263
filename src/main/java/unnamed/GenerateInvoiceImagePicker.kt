package unnamed

import android.content.Intent
import android.content.Intent.ACTION_OPEN_DOCUMENT
import android.content.Intent.CATEGORY_OPENABLE
import android.content.Intent.EXTRA_MIME_TYPES
import android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION
import android.provider.MediaStore

import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity

class GenerateInvoiceImagePicker(private val activity: GenerateInvoiceActivity) : DocumentChooserDialog.ChooserListener {

    override fun onCameraClicked() {
        if (activity.recentFiles.isNotEmpty()) {
            activity.permissionLauncherCamera.launch(activity.recentFiles.toTypedArray())
        } else {
            // The name is the current time in milliseconds plus ".jpg", so 1234 gives "1234.jpg".
            activity.lastFileName = System.currentTimeMillis().toString()+".jpg"
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.createCameraUri(activity.lastFileName!!))
            // If no app can handle the capture intent, nothing is launched and the tap has no
            // visible effect.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.documentPickerLauncher.launch(intent)
            }
        }
    }

    override fun onGalleryClicked() {
        activity.cameraCaptureLauncher.launch("image/*")
    }

    override fun onDocumentClicked() {
        val mimeTypes = arrayOf(
            "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/pdf"
        )
        val intent = Intent(ACTION_OPEN_DOCUMENT).apply {
            addCategory(CATEGORY_OPENABLE)
            type = "application/pdf"
            // Or-ing keeps any flags already on the intent.
            flags = flags or FLAG_GRANT_READ_URI_PERMISSION
            putExtra(EXTRA_MIME_TYPES, mimeTypes)
        }
        activity.imageImportLauncher.launch(intent)
    }

}
