package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** The channel partner's profile (cp/channelPartner). */
class ProfileViewModel : ViewModel() {
    @JvmField val profileState = MutableLiveData<ViewState<ProfileDataResponse>>()

    fun loadProfile() {
        profileState.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getProfileData()
            .enqueue(SplashViewModel.StateCallback(profileState))
    }
}
