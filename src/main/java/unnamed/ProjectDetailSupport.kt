package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ArVrResponse
import com.beltenor.brigade.data.models.ConstructionProgressModel
import com.beltenor.brigade.data.models.CostructionModel
import com.beltenor.brigade.data.models.IncentiveResponse
import com.beltenor.brigade.data.models.ProjectGalleryData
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

/** A project's AR/VR gallery, and the AR/VR tour id used when the tour is shared. */
class ArVrViewModel : BaseComponent() {
    val dataState = MutableLiveData<ViewState<List<ProjectGalleryData>>>()
    val arVrState = MutableLiveData<ViewState<ArVrResponse?>>()

    fun getProjectGallerySync(projectId: Int) =
        homeApi().getARVRGallery(projectId, "ARVR").postTo(dataState) { it.content }

    /** The tour id is the first AR/VR item's id, once the gallery is known. */
    fun fetchArVr(projectId: Int) =
        homeApi().getARVRGallery(projectId, "ARVR").postTo(arVrState) { ArVrResponse(it.content.firstOrNull()?.id?.toString()) }
}

/** A project's incentive creatives (paged) and its construction-progress album. */
class IncentiveController : BaseComponent() {
    val repository = IncentiveRepository()
    val state get() = repository.state
    val incentiveLiveData = MutableLiveData<ViewState<CostructionModel>>()

    /** The project's gallery, shown as one construction-progress album. */
    fun getConstructionProgress(projectId: Int, pageSize: Int) =
        homeApi().getProjectGallery(projectId, 0, 100).postTo(incentiveLiveData) {
            CostructionModel(arrayListOf(ConstructionProgressModel("Construction progress", it.content)))
        }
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
