package unnamed

import androidx.lifecycle.Observer
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.UploadDocResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.uploaddoc.UploadDocActivity

/** The upload screen's result: once the server has the documents the screen says so and closes. */
class UploadStateObserver(private val kind: Int, private val activity: UploadDocActivity) : Observer<ViewState<UploadDocResponse>> {
    override fun onChanged(value: ViewState<UploadDocResponse>) {
        if (value.status == Status.SUCCESS) {
            showToast(activity, "Documents uploaded successfully")
            activity.finish()
        }
    }
}
