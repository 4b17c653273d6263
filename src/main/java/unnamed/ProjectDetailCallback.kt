package unnamed

import com.beltenor.brigade.data.models.ProjectDetailRes
import com.beltenor.brigade.data.models.ViewState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** A project's detail, turned into the screen's model (tabs, location, gallery, FAQ...). */
open class ProjectDetailCallback(private val repository: ProjectDetailViewModel) : Callback<ProjectDetailRes> {
    override fun onResponse(call: Call<ProjectDetailRes>, response: Response<ProjectDetailRes>) {
        val body = response.body()
        repository.projectUiState.postValue(
            if (response.isSuccessful && body != null) ViewState.success(ProjectDetailViewModel.toProjectUiModel(repository, body))
            else ViewState.error1(response.errorBody()?.string() ?: "Something went wrong..")
        )
    }

    override fun onFailure(call: Call<ProjectDetailRes>, t: Throwable) {
        repository.projectUiState.postValue(ViewState.error(t))
    }
}

/** The same for an employee, who reads projects through the employee endpoint. */
class EmpProjectDetailCallback(repository: ProjectDetailViewModel) : ProjectDetailCallback(repository)
