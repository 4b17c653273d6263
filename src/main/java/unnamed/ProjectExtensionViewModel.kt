package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** Pages of the project list (project/projectList). */
class ProjectExtensionViewModel : ViewModel() {
    val projectsLiveData = MutableLiveData<ViewState<ProjectListResponse>>()

    fun getProjects(offset: Int, recordsPerPage: Int) {
        projectsLiveData.value = ViewState.loading()
        WingmanApp.ServiceLocator.headerService().getProjects(offset, recordsPerPage)
            .enqueue(SplashViewModel.StateCallback(projectsLiveData))
    }

    // Project extension requests (side menu "cpMeeting") and the launched projects they are raised for.

    val requestsData = MutableLiveData<ViewState<com.beltenor.brigade.data.models.ProjectListResponses>>()
    val projectsData = MutableLiveData<ViewState<com.beltenor.brigade.data.models.LaunchedProjectResponse>>()

    fun loadRequests() {
        WingmanApp.ServiceLocator.headerService().getProjectExtensionRequest().postInto(requestsData)
    }

    /** One page of the active, launched projects. */
    fun fetchProjects(page: Int, size: Int) {
        WingmanApp.ServiceLocator.headerService()
            .getActiveLaunchedProjects(page, size, "id", true, null, null, null, null, null, null, null)
            .postInto(projectsData)
    }
}
