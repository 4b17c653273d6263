package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.LoginResponse
import com.beltenor.brigade.data.models.ViewState

/**
 * Session state a screen shares with its dialogs: the outcome of a session refresh, and whether
 * one is still due.
 */
class SessionRefreshViewModel : ViewModel() {
    val generalState = MutableLiveData<ViewState<LoginResponse>>()
    var shouldRefreshGeneral: Boolean = false
}
