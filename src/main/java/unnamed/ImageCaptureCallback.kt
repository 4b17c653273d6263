package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.beltenor.brigade.ui.documents.DocListingActivity

/** A photo taken for a document: a confirmed capture goes on to the crop screen. */
class ImageCaptureCallback(private val kind: Int, private val activity: DocListingActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) activity.launchImageCrop(uri)
    }
}
