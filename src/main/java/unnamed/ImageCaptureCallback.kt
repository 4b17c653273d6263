package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.beltenor.brigade.ui.documents.DocListingActivity

/** A photo taken or picked for a document: a confirmed result goes on to the crop screen. */
class ImageCaptureCallback(private val kind: Int, private val activity: DocListingActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        // A camera capture writes to photoPath and returns no data; a gallery pick returns its URI.
        activity.onFileSelected(result.data?.data ?: activity.getFileUri(activity.photoPath))
    }
}
