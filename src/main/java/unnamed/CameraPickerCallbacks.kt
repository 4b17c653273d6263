/*
 * Turns the choices of a document chooser dialog into launches on the host LeadsListFragment,
 * using launchers the host owns. The camera path asks for the permissions in
 * host.permissionsCamera while that list is non-empty. Otherwise it names a JPEG, builds an output
 * URI for it on the host and starts capture.
 */
package unnamed

import android.content.Intent
import android.provider.MediaStore

// DocumentChooserDialog.ChooserListener
class CameraPickerCallbacks(private val host: LeadsListFragment): DocumentChooserDialog.ChooserListener {
    override fun onCameraClicked() {
        if (host.permissionsCamera.isNotEmpty()) {
            host.cameraPermissionLauncher.launch(host.permissionsCamera.toTypedArray())
        } else {
            // The name is stored on the host before the URI is built from it, and the millisecond
            // timestamp keeps the names of successive photos distinct.
            host.fileName = "${System.currentTimeMillis()}.jpg"
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoUri = host.createCameraImageUri(host.fileName!!)
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)

            // Verify that the camera intent can be handled by the device
            if (cameraIntent.resolveActivity(host.requireActivity().packageManager) != null) {
                host.captureLauncher.launch(cameraIntent)
            }
        }
    }

    override fun onGalleryClicked() {
        host.fileChooserLauncher.launch("image/*")
    }

    override fun onDocumentClicked() {
        val mimeTypes = arrayOf("application/msword","application/vnd.openxmlformats-officedocument.wordprocessingml.document","application/pdf")
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        intent.flags = intent.flags or Intent.FLAG_GRANT_READ_URI_PERMISSION
        // This list widens the picker from PDF alone to Word files as well.
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        host.galleryLauncher.launch(intent)
    }
}
