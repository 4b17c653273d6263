package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ViewState

/**
 * Fetches a shared AR/VR tour: vrId is the tour's project, and the app's AR/VR request
 * (getARVRGallery) answers its tours; the first is handed on, its link as the article and short
 * link, with its thumbnail and name.
 */
class PollingViewModel : BaseComponent() {
    class PollingResponse(val articleUrl: String?, val shortAppUrl: String?, val thumb: String?, val title: String?)
    class PollingResult(val pollingResponse: PollingResponse?)

    val pollingState = MutableLiveData<ViewState<PollingResult>>()
    private var lastHandled: ViewState<PollingResult>? = null

    fun startPolling(vrId: String, intervalMs: Long, retryDelayMs: Long) {
        val projectId = vrId.toIntOrNull()
        if (projectId == null) {
            pollingState.value = ViewState(com.beltenor.brigade.data.models.Status.ERROR, null, "No AR/VR content available to share")
            return
        }
        homeApi().getARVRGallery(projectId, "ARVR").postTo(pollingState) { response ->
            PollingResult(response.content.firstOrNull()?.let { PollingResponse(it.url, it.url, it.thumbnailUrl, it.name) })
        }
    }

    /** Hands each distinct state to [block] once. */
    fun getDebounced(state: ViewState<PollingResult>?, block: (ViewState<PollingResult>?) -> Unit) {
        if (state === lastHandled) return
        lastHandled = state
        block(state)
    }
}
