package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.ViewState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts a code check's reply as a success whatever its HTTP code, built by reply from the code,
 * the server's message and the body, so the OTP dialog can tell an accepted code (200) from a
 * refused one and show why. Only a call that never got a reply is an error.
 */
class OtpReplyCallback<T, R>(
    private val state: MutableLiveData<ViewState<R>>,
    private val reply: (Int, String?, T?) -> R
) : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        // A refused code's message comes from the error body's "message" key.
        val message = when {
            body is GeneralResponse -> body.message
            response.isSuccessful -> null
            else -> ViewState.error1<R>(response.errorBody()?.string()).error
        }
        state.postValue(ViewState.success(reply(response.code(), message, body)))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        state.postValue(ViewState.error(t))
    }
}
