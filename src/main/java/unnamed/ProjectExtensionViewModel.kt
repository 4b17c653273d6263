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
}
