package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.OtpResponse
import com.beltenor.brigade.data.models.TeamMemberListResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** The channel partner's team: pages of members (searchable), deletion with remap, onboarding flag. */
class TeamMembersViewModel : BaseComponent() {

    @JvmField
    val repository = TeamMembersRepository()
    val teamMembResponseLD get() = repository.membersState
    val teamMembers get() = repository.membersState
    /** Outcome of deleting a member. */
    val teamMembLoadingLD get() = repository.deleteState
    val profileStatusLD get() = repository.profileStatusState
    val emptyLD = MutableLiveData<Boolean>()

    fun fetchTeamMembers(page: Int, search: String?) = loadTeamMembers(page, search)

    fun loadTeamMembers(page: Int, search: String?) {
        WingmanApp.ServiceLocator.headerService().getTeamMembers(page, PAGE_SIZE, search ?: "")
            .postInto(repository.membersState)
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

/** State holders of the team screens, shared with the request callbacks. */
class TeamMembersRepository {
    @JvmField
    val membersState = MutableLiveData<ViewState<TeamMemberListResponse>>()
    @JvmField
    val deleteState = MutableLiveData<ViewState<GeneralResponse>>()
    @JvmField
    val profileStatusState = MutableLiveData<ViewState<OtpResponse>>()

    /** Records that the user went through the first-login onboarding. */
    fun firstTimeLoginUserFlag() {
        WingmanApp.ServiceLocator.headerService().setFirstTimeLoginUserFlag(true).postInto(profileStatusState)
    }
}
