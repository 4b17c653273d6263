package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.cpProfileForEmp

/** One channel partner's profile and RERA registrations, as an employee sees them. */
class CpProfileViewModel : BaseComponent() {
    val profile = MutableLiveData<ViewState<cpProfileForEmp>>()

    fun loadProfile(cpId: Int) {
        homeApi().getEmpProfile(cpId).postTo(profile) { it }
    }
}
