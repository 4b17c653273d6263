package unnamed

import android.Manifest
import androidx.activity.result.ActivityResultCallback

/** Storage permission answer for the partner document list: a missing key keeps the earlier state; the queue is cleared. */
class StoragePermissionCallback(private val kind: Int) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        PermissionHolder.storageGranted = result[Manifest.permission.READ_EXTERNAL_STORAGE] ?: PermissionHolder.storageGranted
        PermissionHolder.storagePermissions.clear()
    }
}
