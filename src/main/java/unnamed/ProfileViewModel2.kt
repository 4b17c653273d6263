package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.ProfileDataResponse
import com.beltenor.brigade.data.models.ViewState

/** The signed-in user's profile: a channel partner's (profileData) or a sales manager's / employee's (profileStatusData). */
class ProfileViewModel2 : BaseComponent() {
    val profileData = MutableLiveData<ViewState<ProfileDataResponse>>()
    val profileStatusData = MutableLiveData<ViewState<ProfileDataResponse>>()

    val profileLiveData get() = profileData
    val profileDetailsLiveData get() = profileStatusData

    fun getCpProfile() = homeApi().getProfileData().postTo(profileData) { it }

    fun getEmployeeProfile() = homeApi().getSMProfileData().postTo(profileStatusData) { it }

    fun loadProfile() = getCpProfile()

    fun loadCachedProfile() = getCpProfile()

    /** The result of adding a document type (for a state) to the user's documents. */
    val addDocState = MutableLiveData<ViewState<GeneralResponse>>()

    fun addNewDoc(state: String, types: String) = homeApi().addNewDoc(state, types).postTo(addDocState) { it }
}
