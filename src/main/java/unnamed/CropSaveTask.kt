package unnamed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Saves a crop screen's cropped bitmap off the main thread (SwitchClickListener 7), then ends the
 * screen with the file's path in "FINAL_IMAGE_PATH", or cancelled when it cannot be written.
 */
class CropSaveTask(val kind: Int, val activity: Activity, val bitmap: Bitmap) : Runnable {
    override fun run() {
        val file = File(activity.cacheDir, "cropped_${System.currentTimeMillis()}.jpg")
        val saved = try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            false
        }
        activity.runOnUiThread {
            if (saved) activity.setResult(Activity.RESULT_OK, Intent().putExtra("FINAL_IMAGE_PATH", file.absolutePath))
            else activity.setResult(Activity.RESULT_CANCELED)
            activity.finish()
        }
    }
}
