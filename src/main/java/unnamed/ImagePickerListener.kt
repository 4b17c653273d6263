package unnamed

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore

import androidx.core.content.FileProvider

import com.beltenor.brigade.ui.profile.ProfileDocumentsActivity
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity

import java.io.File

/**
 * The chooser's answer: "camera" starts a capture (request 100) into a file in the external cache,
 * "gallery" an image pick (request 101); "back" does nothing. The upload screen keeps the row
 * position as its selectedIndex and the capture's file as its cameraImagePath.
 */
class ImagePickerListener(private val activity: Activity) : CustomerActionListener {
    override fun onAction(position: Int, action: Int, data: Any) {
        if (activity is UploadDocActivity) activity.selectedIndex = position
        when (data) {
            "camera" -> {
                val dir = File(activity.externalCacheDir, "camera").apply { mkdirs() }
                val file = File(dir, "IMG_${System.currentTimeMillis()}.jpg")
                if (activity is ProfileDocumentsActivity) activity.pendingImagePath = file.absolutePath
                if (activity is UploadDocActivity) activity.cameraImagePath = file.absolutePath
                val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                activity.startActivityForResult(intent, 100)
            }
            "gallery" -> activity.startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 101)
        }
    }
}
