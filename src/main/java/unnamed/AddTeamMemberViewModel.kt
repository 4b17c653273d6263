package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.RegisterTeamMemberPassthroughRequest
import com.beltenor.brigade.data.models.TMAddInputItem
import com.beltenor.brigade.data.models.UpdateTeamMemberRequest
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

/** State of the add/edit team member form: the save request's outcome. */
class AddTeamMemberRepository {
    val teamMemberState = MutableLiveData<ViewState<Any>>()
}

class AddTeamMemberViewModel : ViewModel() {
    val repository = AddTeamMemberRepository()
    val state get() = repository.teamMemberState

    /**
     * Saves the member: with a registration request a new member is added (its first entry gives
     * role, mobile and e-mail), otherwise the member whose mobile is userId is updated: the Int
     * query cannot hold a mobile, so the body names it and the query carries 0.
     */
    fun updateTeamMember(request: UpdateTeamMemberRequest, registerTeamMemberPassthroughRequest: RegisterTeamMemberPassthroughRequest?) {
        repository.teamMemberState.postValue(ViewState.loading())
        val member = registerTeamMemberPassthroughRequest?.requestList?.firstOrNull()
        if (member == null) {
            val item = TMAddInputItem(request.email.orEmpty(), request.userId?.toString().orEmpty(), request.name.orEmpty(), "")
            WingmanApp.getApi().updateTeamMemberDetails(0, item).enqueue(UpdateTeamMemberCallback(repository))
        } else {
            val item = TMAddInputItem(request.email.orEmpty(), member.mobile?.number.orEmpty(), request.name.orEmpty(), member.role.orEmpty())
            val body = Gson().toJson(item).toRequestBody("multipart/form-data".toMediaTypeOrNull())
            WingmanApp.getApi().submitTeamMemberDetails(body).enqueue(SubmitTeamMemberCallback(repository))
        }
    }
}
