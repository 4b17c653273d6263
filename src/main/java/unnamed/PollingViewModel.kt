package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ViewState

/**
 * Waits for a shared AR/VR tour to be ready. The tour service is not part of the app's server
 * interface, so readiness is reported as an error and nothing is shared.
 */
class PollingViewModel : BaseComponent() {
    class PollingResponse(val articleUrl: String?, val shortAppUrl: String?, val thumb: String?, val title: String?)
    class PollingResult(val pollingResponse: PollingResponse?)

    val pollingState = MutableLiveData<ViewState<PollingResult>>()
    private var lastHandled: ViewState<PollingResult>? = null

    fun startPolling(vrId: String, intervalMs: Long, retryDelayMs: Long) {
        pollingState.value = ViewState(com.beltenor.brigade.data.models.Status.ERROR, null, "AR/VR tour $vrId is not available")
    }

    /** Hands each distinct state to [block] once. */
    fun getDebounced(state: ViewState<PollingResult>?, block: (ViewState<PollingResult>?) -> Unit) {
        if (state === lastHandled) return
        lastHandled = state
        block(state)
    }
}
