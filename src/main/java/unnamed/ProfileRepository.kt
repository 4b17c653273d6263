/*
 * Holds the profile screen's LiveData streams and fills them from network results. loadProfile
 * issues two requests whose results go through postTo, unchanged, into profileDocState and
 * pendingState. ProfileUpdateCallback and ProfileImageCallback are each built around a repository
 * and post an edit's or a picture's outcome into profileUpdateState or profileImageState.
 * postValue lets these results be posted from a background thread.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.PendingProfileUpdateResp
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ProfileImageUpdateResponse
import com.beltenor.brigade.data.models.ProfileUpdateData
import com.beltenor.brigade.data.models.ViewState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The profile screen's data: the profile, its pending change requests, and edit / picture results. */
class ProfileRepository {
    val profileDocState = MutableLiveData<ViewState<ProfileDataResponse>>()
    val pendingState = MutableLiveData<ViewState<PendingProfileUpdateResp>>()
    val profileUpdateState = MutableLiveData<ViewState<ProfileUpdateData>>()
    val profileImageState = MutableLiveData<ViewState<ProfileImageUpdateResponse>>()
    val websiteState = MutableLiveData<ViewState<com.beltenor.brigade.data.models.profileResponse>>()
    /** Streams the screen observes that this app version never fills. */
    val unusedState = MutableLiveData<ViewState<Any>>()

    /**
     * salesManager true reads getSMProfileData and false reads getProfileData; either way the
     * profile lands in profileDocState, and the pending-updates request is always issued as well.
     */
    fun loadProfile(salesManager: Boolean) {
        val api = homeApi()
        (if (salesManager) api.getSMProfileData() else api.getProfileData()).postTo(profileDocState) { it }
        api.getPendingProfileUpdates().postTo(pendingState) { it }
    }
}

/** Posts a profile edit's result (then the screen reloads the profile). */
class ProfileUpdateCallback(private val repository: ProfileRepository) : Callback<ProfileUpdateData> {
    override fun onResponse(call: Call<ProfileUpdateData>, response: Response<ProfileUpdateData>) {
        val body = response.body()
        // Success needs both a successful status and a non-null body. Otherwise the error text is
        // the error body, or "Something went wrong.." when there is none; for example, a 200 with
        // a null body has no error body, so it posts that fallback text.
        repository.profileUpdateState.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string() ?: "Something went wrong..")
        )
    }

    override fun onFailure(call: Call<ProfileUpdateData>, t: Throwable) {
        repository.profileUpdateState.postValue(ViewState.error(t))
    }
}

/** Posts a new profile picture's result. */
class ProfileImageCallback(private val repository: ProfileRepository) : Callback<ProfileImageUpdateResponse> {
    override fun onResponse(call: Call<ProfileImageUpdateResponse>, response: Response<ProfileImageUpdateResponse>) {
        val body = response.body()
        repository.profileImageState.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string() ?: "Something went wrong..")
        )
    }

    override fun onFailure(call: Call<ProfileImageUpdateResponse>, t: Throwable) {
        repository.profileImageState.postValue(ViewState.error(t))
    }
}
