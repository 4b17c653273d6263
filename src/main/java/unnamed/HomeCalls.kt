package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.WingmanService
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The authenticated service the home-area view models call. */
fun homeApi(): WingmanService = WingmanApp.ServiceLocator.headerService()

/**
 * Publishes loading (unless the screen's observer takes none), then the mapped body on success,
 * the server's error text on an error response, or the throwable on failure.
 */
@JvmOverloads
fun <T, R> Call<T>.postTo(state: MutableLiveData<ViewState<R>>, loading: Boolean = true, map: (T) -> R) {
    if (loading) state.value = ViewState.loading()
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                state.postValue(ViewState.success(map(body)))
            } else {
                state.postValue(ViewState.error1(response.errorBody()?.string() ?: "Something went wrong.."))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            state.postValue(ViewState.error(t))
        }
    })
}
