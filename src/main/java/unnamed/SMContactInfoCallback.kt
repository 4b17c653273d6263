/*
 * Posts one ViewState into smContactInfo for each answer of the contact-details call. Success
 * carries the body; an HTTP error or missing body carries the error text or a fixed message; a
 * transport failure carries the throwable.
 */
package unnamed

import com.beltenor.brigade.data.models.SMContactInfo
import com.beltenor.brigade.data.models.ViewState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Posts the sales manager's contact details (or the error) to the repository. */
class SMContactInfoCallback(private val repository: ContactSMRepository) : Callback<SMContactInfo> {
    override fun onResponse(call: Call<SMContactInfo>, response: Response<SMContactInfo>) {
        val body = response.body()
        // A 2xx with no body is reported as an error rather than as success with null.
        if (response.isSuccessful && body != null) {
            repository.smContactInfo.postValue(ViewState.success(body))
        } else {
            repository.smContactInfo.postValue(ViewState.error1(response.errorBody()?.string() ?: "Something went wrong.."))
        }
    }

    override fun onFailure(call: Call<SMContactInfo>, t: Throwable) {
        repository.smContactInfo.postValue(ViewState.error(t))
    }
}
