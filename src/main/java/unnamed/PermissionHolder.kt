package unnamed

import androidx.activity.result.ActivityResultLauncher

/** Permission state of the partner document list (DocumentListFragment) and its launchers. */
object PermissionHolder {
    var storageGranted = false
    var cameraGranted = false
    val storagePermissions = ArrayList<String>()
    val cameraPermissions = ArrayList<String>()
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    lateinit var storagePermissionLauncher: ActivityResultLauncher<Array<String>>
}
