package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity

/**
 * Permission answers for picking a document on the document list. A missing CAMERA key keeps the
 * earlier state; the queue of permissions to ask is cleared either way.
 */
class DocumentListCameraPermissionCallback(private val kind: Int, private val target: Any) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        val activity = target as DocumentListActivity
        activity.cameraPermissionGranted = result[Manifest.permission.CAMERA] ?: activity.cameraPermissionGranted
        activity.cameraPermissionsNeeded.clear()
    }
}
