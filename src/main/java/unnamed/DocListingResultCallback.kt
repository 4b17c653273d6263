package unnamed

import androidx.activity.result.ActivityResultCallback
import com.beltenor.brigade.ui.documents.DocListingActivity

/**
 * The document list's results. Kind 0 is the storage permission answer: a missing key keeps the
 * earlier state and the queue is cleared. Kind 1 is the return from the agreement screen: the
 * documents are fetched again.
 */
class DocListingResultCallback<O>(private val activity: DocListingActivity, private val kind: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        if (kind == 0) {
            val granted = (result as Map<*, *>)[android.Manifest.permission.READ_EXTERNAL_STORAGE] as Boolean?
            activity.storagePermitted = granted ?: activity.storagePermitted
            activity.storagePermissionsNeeded.clear()
        } else {
            activity.profileVM.fetchDocuments()
        }
    }
}
