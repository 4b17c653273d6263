/*
 * Turns a lead-update call into a ViewState on the view model's state. Observers of state see
 * success with the body, the server's error text, or the network failure.
 */
package unnamed

import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.ViewState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the outcome of a lead contact update into repository.state. */
class UpdateLeadCallback(private val repository: GeneralResponseViewModel) : Callback<GeneralResponse> {
    override fun onResponse(call: Call<GeneralResponse>, response: Response<GeneralResponse>) {
        val body = response.body()
        // A successful reply whose body is null is also posted as an error. In that case errorBody
        // is null, so the message passed on is null.
        repository.state.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string())
        )
    }

    override fun onFailure(call: Call<GeneralResponse>, t: Throwable) {
        repository.state.postValue(ViewState.error(t))
    }
}
