package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.ViewState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts a request's outcome into one state: the body on success, the server's error text or the failure otherwise. */
open class PostStateCallback<T>(private val state: MutableLiveData<ViewState<T>>) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        state.postValue(if (response.isSuccessful && body != null) ViewState.success(body) else ViewState.error1(response.errorBody()?.string()))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        state.postValue(ViewState.error(t))
    }
}
