package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ProfileDocument
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The channel partner's profile (cp/channelPartner) and profile documents (cp/document). */
class ProfileViewModel : ViewModel() {
    @JvmField val profileState = MutableLiveData<ViewState<ProfileDataResponse>>()
    /** The profile screen's streams (see ProfileRepository). */
    val repository = ProfileRepository()
    val profileDocState get() = repository.profileDocState
    val profileDataState get() = repository.pendingState
    val profileUpdateState get() = repository.profileUpdateState
    val walkInState get() = repository.profileImageState
    val projectListState get() = repository.unusedState
    val schemesState get() = repository.unusedState
    val meetingCpListState get() = repository.unusedState
    val cpListState get() = repository.unusedState
    val loginState get() = repository.unusedState
    val cpDetailsState get() = repository.unusedState

    /** A channel partner's own profile and pending change requests. */
    fun loadCpList() = repository.loadProfile(false)

    /** A sales manager's / employee's profile and pending change requests. */
    fun loadCpProfile() = repository.loadProfile(true)

    /** One profile document as the server now holds it (the agreement screen reloads it). */
    @JvmField val profileResult = MutableLiveData<ViewState<ProfileDocument>>()

    /** The document after a signed copy was stored; its status says whether it is approved. */
    @JvmField val profileUpdates = MutableLiveData<ViewState<ProfileDocument>>()

    /** Id of the last document the user finished in this session. */
    var completedDocumentId: Int? = null
        private set

    fun loadDocumentById(id: Int) = loadDocument(id, profileResult)

    fun updateDocument(id: Int) = loadDocument(id, profileUpdates)

    fun moveToNextVisibleStep(id: Int) {
        completedDocumentId = id
    }

    private fun loadDocument(id: Int, state: MutableLiveData<ViewState<ProfileDocument>>) {
        state.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getProfileDocuments().enqueue(object : Callback<List<ProfileDocument>> {
            override fun onResponse(call: Call<List<ProfileDocument>>, response: Response<List<ProfileDocument>>) {
                val document = response.body()?.firstOrNull { it.id == id }
                state.postValue(
                    if (response.isSuccessful && document != null) ViewState.success(document)
                    else ViewState.error1(response.errorBody()?.string())
                )
            }

            override fun onFailure(call: Call<List<ProfileDocument>>, t: Throwable) {
                state.postValue(ViewState.error(t))
            }
        })
    }

    fun loadProfile() {
        profileState.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getProfileData()
            .enqueue(SplashViewModel.StateCallback(profileState))
    }
}
