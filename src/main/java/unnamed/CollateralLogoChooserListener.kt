/*
 * Turns the chooser dialog's three choices into launches owned by the logo activity: camera
 * capture, gallery picking of images, or opening a PDF document.
 */
package unnamed

import android.content.Intent
import android.provider.MediaStore
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct

class CollateralLogoChooserListener(private val activity: CollateralLogoAct) : DocumentChooserDialog.ChooserListener {

    override fun onCameraClicked() {
        // While any camera permission is missing, those permissions are handed to
        // pickImageLauncher and no camera intent is built.
        if (activity.missingCameraPermissions.isNotEmpty()) {
            activity.pickImageLauncher.launch(activity.missingCameraPermissions.toTypedArray())
        } else {
            // The name comes from the current time in milliseconds, so a value of 1234 gives
            // "1234.jpg"; it is stored on the activity before the output URI is made from it.
            activity.cameraFileName = System.currentTimeMillis().toString() + ".jpg"
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                putExtra(MediaStore.EXTRA_OUTPUT, activity.createCameraUri(activity.cameraFileName))
            }
            // When no installed app handles image capture, the tap does nothing.
            if (cameraIntent.resolveActivity(activity.packageManager) != null) {
                activity.cameraLauncher.launch(cameraIntent)
            }
        }
    }

    override fun onGalleryClicked() {
        activity.galleryLauncher.launch("image/*")
    }

    override fun onDocumentClicked() {
        val documentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
        }
        // The picked PDF comes back through the activity's result callback with request code 102.
        activity.startActivityForResult(documentIntent, 102)
    }

}
