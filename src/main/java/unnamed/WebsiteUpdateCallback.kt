/*
 * Turns a Retrofit reply to a company-website edit into a ViewState and posts it to the
 * repository's websiteState from the callback's thread.
 */
package unnamed

import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.profileResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts a company-website edit's result. */
class WebsiteUpdateCallback(private val repository: ProfileRepository) : Callback<profileResponse> {
    override fun onResponse(call: Call<profileResponse>, response: Response<profileResponse>) {
        val body = response.body()
        // A success without a body counts as an error; having no error body, it posts the fixed
        // message.
        repository.websiteState.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string() ?: "Something went wrong..")
        )
    }

    override fun onFailure(call: Call<profileResponse>, t: Throwable) {
        // A transport or conversion failure posts its throwable.
        repository.websiteState.postValue(ViewState.error(t))
    }
}
