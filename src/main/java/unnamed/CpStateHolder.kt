package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.HappinestLoginResponse
import com.beltenor.brigade.data.models.RegisterResponse
import com.beltenor.brigade.data.models.ViewState

/**
 * Login and registration states of the login screen: the mobile login (stateLiveData, also
 * mobileState), the e-mail login (tokenLiveData, also emailLiveData), the employee path that only
 * shows progress (loadingLiveData, also mobileLoginLiveData) and a channel-partner registration.
 */
class CpStateHolder {
    @JvmField val stateLiveData = MutableLiveData<ViewState<HappinestLoginResponse>>()
    @JvmField val tokenLiveData = MutableLiveData<ViewState<HappinestLoginResponse>>()
    @JvmField val loadingLiveData = MutableLiveData<ViewState<HappinestLoginResponse>>()
    @JvmField val registerLiveData = MutableLiveData<ViewState<RegisterResponse>>()

    val mobileState get() = stateLiveData
    val emailLiveData get() = tokenLiveData
    val mobileLoginLiveData get() = loadingLiveData
}
