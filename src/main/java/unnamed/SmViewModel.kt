package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.SMListResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** Sales managers of a project (or the account owners) and the channel partner's self-assignment. */
class SmViewModel : ViewModel() {
    val smListResult = MutableLiveData<ViewState<SMListResponse>>()
    val assignResult = MutableLiveData<ViewState<GeneralResponse>>()

    private val api get() = WingmanApp.ServiceLocator.headerService()

    /** A null role lists sales managers; "USER_ACCOUNT_OWNER" lists the account owners. */
    fun loadSMListByProjectId(projectId: Int?, pageNumber: Int, pageSize: Int, sortBy: String?, isAscending: Boolean?, role: String?) {
        smListResult.value = ViewState.loading()
        api.getSMListByProjectID(projectId, pageNumber, pageSize, sortBy ?: "id", isAscending, role ?: "SALES_MANAGER")
            .enqueue(SplashViewModel.StateCallback(smListResult))
    }

    fun assignSM(id: Int, projectId: Int?) {
        assignResult.value = ViewState.loading()
        api.assignSM(id, projectId).enqueue(SplashViewModel.StateCallback(assignResult))
    }
}
