package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/**
 * Project names for the project pickers and filters of the list screens. Each screen observes the
 * state its observer was written for; a load fills every state that screen family reads.
 */
class ProjectPickerViewModel : BaseComponent() {

    val projectsState = MutableLiveData<ViewState<List<ProjectContentForSearch>>>()
    val projects = MutableLiveData<ViewState<List<ProjectContentForSearch>>>()
    val projectList = MutableLiveData<ViewState<List<ProjectContentForSearch>>>()
    val projectListState = MutableLiveData<ViewState<List<ProjectContentForSearch>>>()
    val projectSearchState = MutableLiveData<ViewState<List<ProjectContentForSearch>>>()
    val projectFilterState = MutableLiveData<ViewState<List<ProjectContentForSearch>>>()

    private val api get() = WingmanApp.ServiceLocator.headerService()

    /** Names of the projects the user can pick (the sales manager's own for SM screens). */
    fun fetchProjects() {
        val call = if (isSalesManagerOrEmployee(WingmanApp.instance)) api.getAllSMProjectNames() else api.getAllProjectNames()
        call.postInto(projectsState, projects, projectListState)
    }

    /** The sales manager's project names, for the booking search. */
    fun fetchSmProjects() {
        api.getAllSMProjectNames().postInto(projectSearchState, projectListState)
    }

    /** The channel partner's project names, for the add-lead form. */
    fun fetchDefaultProjects() {
        api.getAllProjectNames().postInto(projectFilterState)
    }

    fun loadProjects() {
        api.getAllProjectNames().postInto(projects, projectList, projectListState)
    }

    fun refreshProject() = loadProjects()

    // Onboarding project picker (ActiveProjectActivity): active projects by city and status, and
    // the cities to filter by.
    val citiesState = MutableLiveData<ViewState<ArrayList<String>>>()
    private var activeFilters: Pair<String?, String?> = null to null

    fun applyFilters(city: String?, region: String?, status: String?) {
        activeFilters = city to status
        projectsState.value = ViewState.loading()
        api.getActiveLaunchedProjects(0, 100, "id", null, city, null, null, null, status, null, null)
            .enqueue(object : retrofit2.Callback<com.beltenor.brigade.data.models.LaunchedProjectResponse> {
                override fun onResponse(
                    call: retrofit2.Call<com.beltenor.brigade.data.models.LaunchedProjectResponse>,
                    response: retrofit2.Response<com.beltenor.brigade.data.models.LaunchedProjectResponse>
                ) {
                    val body = response.body()
                    projectsState.postValue(
                        if (response.isSuccessful && body != null)
                            ViewState.success(body.content.map { ProjectContentForSearch(it.id, it.projectName, null) })
                        else ViewState.error1(response.errorBody()?.string())
                    )
                }

                override fun onFailure(call: retrofit2.Call<com.beltenor.brigade.data.models.LaunchedProjectResponse>, t: Throwable) {
                    projectsState.postValue(ViewState.error(t))
                }
            })
    }

    fun refreshProjects() = applyFilters(activeFilters.first, null, activeFilters.second)

    fun loadCities() {
        citiesState.value = ViewState.loading()
        api.getCityList().enqueue(SplashViewModel.StateCallback(citiesState))
    }

    // Project catalogue screen (ProjectListingActivity), see ProjectListRepository.
    val repository = ProjectListRepository()
    val sortOrder get() = repository.sortOrder
    val projectPageState get() = repository.pageState
    val profileState get() = repository.marketingNamesState
    val projectFiltersState get() = repository.citiesState
    val cpProfileState get() = repository.statusesState
    val filterConfigState get() = repository.configurationsState
    val cityFiltersState get() = repository.unusedState

    fun getAllProjectMarketingNames(context: android.content.Context) = repository.loadMarketingNames()
    fun getCitiesForFilter(context: android.content.Context) = repository.loadCities()
    fun getProjectStatuses(context: android.content.Context) = repository.loadStatuses()
    fun getConfigurationForFilter(context: android.content.Context) = repository.loadConfigurations()
}
