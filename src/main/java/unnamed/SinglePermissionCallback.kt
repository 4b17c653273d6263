package unnamed

import androidx.activity.result.ActivityResultCallback
import com.beltenor.brigade.ui.documents.DocListingActivity

/** A single permission asked before picking a document: once granted, picking starts again. */
class SinglePermissionCallback(private val kind: Int, private val activity: DocListingActivity) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) activity.checkPermissionsAndPickFile()
    }
}
