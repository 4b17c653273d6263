package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultCallback

/** Camera permission answer for the partner document list: a missing key keeps the earlier state; the queue is cleared. */
class CameraPermissionCallback(private val kind: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        PermissionHolder.cameraGranted = result[Manifest.permission.CAMERA] ?: PermissionHolder.cameraGranted
        PermissionHolder.cameraPermissions.clear()
    }
}
