package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ProjectGallaryResponse
import com.beltenor.brigade.data.models.ViewState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** The project gallery stream of the gallery tab (also reachable as `state`). */
class AppDependencies {
    @JvmField val liveData = MutableLiveData<ViewState<ProjectGallaryResponse>>()
    val state get() = liveData
}

/** Posts a project's gallery page to the gallery tab. */
class ProjectGalleryCallback(private val dependencies: AppDependencies) : Callback<ProjectGallaryResponse> {
    override fun onResponse(call: Call<ProjectGallaryResponse>, response: Response<ProjectGallaryResponse>) {
        val body = response.body()
        dependencies.liveData.postValue(
            if (response.isSuccessful && body != null) ViewState.success(body)
            else ViewState.error1(response.errorBody()?.string() ?: "Something went wrong..")
        )
    }

    override fun onFailure(call: Call<ProjectGallaryResponse>, t: Throwable) {
        dependencies.liveData.postValue(ViewState.error(t))
    }
}
