package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ProjectListResponse
import com.beltenor.brigade.data.models.ViewState

/**
 * The project catalogue: pages of projects (sorted by [sortOrder], filtered by city, configuration,
 * construction status, budget and type) and the values the filters offer.
 */
class ProjectListRepository {
    /** "id" (default order) or "price" (budget). */
    var sortOrder: String = "id"
    val pageState = MutableLiveData<ViewState<ProjectListResponse>>()
    val marketingNamesState = MutableLiveData<ViewState<List<ProjectContentForSearch>>>()
    val citiesState = MutableLiveData<ViewState<List<String>>>()
    val statusesState = MutableLiveData<ViewState<List<String>>>()
    val configurationsState = MutableLiveData<ViewState<List<String>>>()
    /** A stream the listing observes that nothing fills. */
    val unusedState = MutableLiveData<ViewState<Any>>()

    private var lastFilters: List<Any?> = listOf(null, null, null, null, null, null)

    fun fetchProjects(
        page: Int, sortBy: String, ascending: Boolean?, cities: String?, configurations: String?,
        statuses: String?, minAmount: Long?, maxAmount: Long?, types: String?
    ) {
        lastFilters = listOf(cities, configurations, statuses, minAmount, maxAmount, types)
        homeApi().getHappinestProjects(page, 10, sortBy, ascending, cities, configurations, statuses, minAmount, maxAmount, types ?: "")
            .postTo(pageState) { it }
    }

    /** The next page with the filters of the last request. */
    fun fetchNextPage(page: Int) {
        val f = lastFilters
        fetchProjects(page, sortOrder, false, f[0] as String?, f[1] as String?, f[2] as String?, f[3] as Long?, f[4] as Long?, f[5] as String?)
    }

    fun loadMarketingNames() = homeApi().getAllProjectMarketingNames().postTo(marketingNamesState) { it }
    fun loadCities() = homeApi().getCitiesForFilter().postTo(citiesState) { it }
    fun loadStatuses() = homeApi().getProjectStatuses().postTo(statusesState) { it }
    fun loadConfigurations() = homeApi().getConfigurationForFilter().postTo(configurationsState) { it }
}
