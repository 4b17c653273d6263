/*
 * Keeps the leaderboard's request state in a LiveData owned by a repository, which the view model
 * exposes, and fills it through a Retrofit callback. Creating the callback posts loading; the
 * response or the failure then posts success or an error.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.LeadList
import com.beltenor.brigade.data.models.ViewState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The leaderboard for one period (monthly, quarterly or yearly). */
class LeaderBoardViewModel : BaseComponent() {
    val repository = LeaderBoardRepository()
    val viewState get() = repository.viewState
}

class LeaderBoardRepository {
    val viewState = MutableLiveData<ViewState<LeadList>>()
}

/** Posts a leaderboard page (loading first) to the repository. */
class LeaderBoardCallback(private val repository: LeaderBoardRepository) : Callback<LeadList> {
    init {
        repository.viewState.postValue(ViewState.loading())
    }

    override fun onResponse(call: Call<LeadList>, response: Response<LeadList>) {
        val body = response.body()
        // A successful response with no body still counts as an error. The error text is the error
        // body, or the fixed message when there is no error body.
        repository.viewState.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string() ?: "Something went wrong..")
        )
    }

    override fun onFailure(call: Call<LeadList>, t: Throwable) {
        repository.viewState.postValue(ViewState.error(t))
    }
}
