package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** The channel partner's profile (cp/channelPartner). */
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

    fun loadProfile() {
        profileState.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getProfileData()
            .enqueue(SplashViewModel.StateCallback(profileState))
    }
}
