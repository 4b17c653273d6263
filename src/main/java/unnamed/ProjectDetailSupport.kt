package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ArVrResponse
import com.beltenor.brigade.data.models.CostructionModel
import com.beltenor.brigade.data.models.IncentiveResponse
import com.beltenor.brigade.data.models.ProjectGallaryResponse
import com.beltenor.brigade.data.models.ProjectIncentiveResponse
import com.beltenor.brigade.data.models.ProjectSchemesResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.projectIncentive

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Holds one value, filled in later (lists built up for a share). */
class AdapterHolder<T : Any> {
    lateinit var value: T
}

/** A project's AR/VR gallery, and the AR/VR tour id (its project's, when it has tours) used when the tour is shared. */
class ArVrViewModel : BaseComponent() {
    val dataState = MutableLiveData<ViewState<ProjectGallaryResponse>>()
    val arVrState = MutableLiveData<ViewState<ArVrResponse?>>()

    fun getProjectGallerySync(projectId: Int) =
        homeApi().getARVRGallery(projectId, "ARVR").postTo(dataState) { it }

    /** The tour id is the project's id once its gallery shows AR/VR items (none without). */
    fun fetchArVr(projectId: Int) =
        homeApi().getARVRGallery(projectId, "ARVR").postTo(arVrState) { ArVrResponse(it.content.firstOrNull()?.let { projectId.toString() }) }
}

/** A project's incentive creatives (paged) and the construction-progress state, which no request fills. */
class IncentiveController : BaseComponent() {
    val repository = IncentiveRepository()
    val state get() = repository.state
    val incentiveLiveData = MutableLiveData<ViewState<CostructionModel>>()

    /** The app's server interface names no construction-progress request: no album is posted. */
    fun getConstructionProgress(projectId: Int, pageSize: Int) {}
}

class IncentiveRepository {
    val state = MutableLiveData<ViewState<ProjectIncentiveResponse>>()
}

/** Posts one page of a project's incentives to the repository. */
class ProjectIncentivesCallback(private val repository: IncentiveRepository) : Callback<ProjectIncentiveResponse> {
    override fun onResponse(call: Call<ProjectIncentiveResponse>, response: Response<ProjectIncentiveResponse>) {
        val body = response.body()
        repository.state.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string() ?: "Something went wrong..")
        )
    }

    override fun onFailure(call: Call<ProjectIncentiveResponse>, t: Throwable) {
        repository.state.postValue(ViewState.error(t))
    }
}

/** A project's schemes (paged list) and its incentive creatives (for the detail screen's share). */
class ProjectIncentivesListViewModel : BaseComponent() {
    val state = MutableLiveData<ViewState<ProjectSchemesResponse>>()
    val schemesState = MutableLiveData<ViewState<IncentiveResponse>>()

    fun fetchIncentives(projectId: Int, page: Int) =
        homeApi().getProjectSchemes(projectId, page, 10).postTo(state) { it }

    fun fetchIncentives(projectId: Int) =
        homeApi().getProjectIncentives(projectId, 0, 50).postTo(schemesState) { response ->
            IncentiveResponse(ArrayList(response.content.orEmpty().map { projectIncentive(it.projectName ?: "", it.imageLink ?: "") }))
        }
}
