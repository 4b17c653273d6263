/*
 * Holds the splash screen's LiveData states. getConfig sets the config state to loading, then
 * enqueues the request, and StateCallback later posts success or error into that same state.
 * SmViewModel uses the same StateCallback for its own requests.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.ConfigResponse
import com.beltenor.brigade.data.models.GetThemeColorResponse
import com.beltenor.brigade.data.models.UpdatableAppVersion
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Start-up state of the splash screen: remote config, theme colours and the server's app version. */
class SplashViewModel {
    @JvmField val configState = MutableLiveData<ViewState<ConfigResponse>>()
    @JvmField val themeState = MutableLiveData<ViewState<GetThemeColorResponse>>()
    @JvmField val versionState = MutableLiveData<ViewState<UpdatableAppVersion>>()

    fun getConfig(clientId: String, app: String, version: String) {
        // This uses setValue, so the call must come from the main thread. The callback later uses
        // postValue, which works from any thread.
        configState.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getConfig(clientId, app, version)
            .enqueue(StateCallback(configState))
    }

    /** Posts a call's outcome to [state]: the body on success, the server's message otherwise. */
    open class StateCallback<T>(private val state: MutableLiveData<ViewState<T>>) : Callback<T> {
        /**
         * Success needs both a 2xx code and a non-null body. For example, a 2xx reply with a null
         * body takes the error branch, and because a successful response has no error body, error1
         * gets null.
         */
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) state.postValue(ViewState.success(body))
            else state.postValue(ViewState.error1(response.errorBody()?.string()))
        }

        /**
         * Network and other call failures pass the Throwable itself, not a message string.
         */
        override fun onFailure(call: Call<T>, t: Throwable) {
            state.postValue(ViewState.error(t))
        }
    }
}
