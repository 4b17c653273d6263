package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.ViewState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Runs a request of the sales screens and posts its outcome into each state: loading first, then
 * the body on success, the server's error text or the failure otherwise.
 */
fun <T> Call<T>.postInto(vararg states: MutableLiveData<ViewState<T>>) {
    states.forEach { it.postValue(ViewState.loading()) }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            val result: ViewState<T> = if (response.isSuccessful && body != null) {
                ViewState.success(body)
            } else {
                ViewState.error1(response.errorBody()?.string())
            }
            states.forEach { it.postValue(result) }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            states.forEach { it.postValue(ViewState.error(t)) }
        }
    })
}
