/*
 * Turns the result of the delete-team-member request into a ViewState posted on
 * repository.deleteState.
 */
package unnamed

import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.ViewState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Outcome of deleting (and remapping) a team member. */
class DeleteTeamMemberCallback(private val repository: TeamMembersRepository) : Callback<GeneralResponse> {
    override fun onResponse(call: Call<GeneralResponse>, response: Response<GeneralResponse>) {
        val body = response.body()
        // A 2xx reply without a body counts as an error with a null message, because Retrofit
        // gives a successful response no error body.
        repository.deleteState.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string())
        )
    }

    override fun onFailure(call: Call<GeneralResponse>, t: Throwable) {
        repository.deleteState.postValue(ViewState.error(t))
    }
}
