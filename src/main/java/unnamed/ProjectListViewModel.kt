package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** Projects to search customers by, and the customer (booking) statuses to filter on. */
class ProjectListViewModel : ViewModel() {
    val projectListState = MutableLiveData<ViewState<List<ProjectContentForSearch>>>()
    val projectStatusState = MutableLiveData<ViewState<List<String>>>()
    private val api get() = WingmanApp.getApi()

    /** The sales manager's projects, with the statuses. */
    fun fetchProjects() {
        api.getAllSMProjectNames().postInto(projectListState)
        api.getEnquiryStatusesForCustomers().postInto(projectStatusState)
    }

    /** The channel partner's projects, with the statuses. */
    fun fetchProjectsAll() {
        api.getAllProjectNames().postInto(projectListState)
        api.getEnquiryStatusesForCustomers().postInto(projectStatusState)
    }
}
