package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.ViewState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs a request of the sales screens and posts its outcome into state: loading first, then the
 * body on success, the server's error text or the failure otherwise.
 */
fun <T> Call<T>.postInto(state: MutableLiveData<ViewState<T>>) {
    state.postValue(ViewState.loading())
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) {
                state.postValue(ViewState.success(body))
            } else {
                state.postValue(ViewState.error1(response.errorBody()?.string()))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            state.postValue(ViewState.error(t))
        }
    })
}
