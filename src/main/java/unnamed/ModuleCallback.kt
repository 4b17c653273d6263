package unnamed

import com.beltenor.brigade.data.models.ModuleModel
import com.beltenor.brigade.data.models.ViewState

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One page of training modules: appended to the repository's list, which is then published whole
 * (so paging grows the list); an error response or failure publishes an error.
 */
class ModuleCallback(private val repository: ModuleState) : Callback<ModuleModel> {
    override fun onResponse(call: Call<ModuleModel>, response: Response<ModuleModel>) {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            repository.contentModules.addAll(body.content)
            repository.moduleState.postValue(ViewState.success(ModuleModel(ArrayList(repository.contentModules), body.totalElements)))
        } else {
            repository.moduleState.postValue(ViewState.error1(response.errorBody()?.string() ?: "Something went wrong.."))
        }
    }

    override fun onFailure(call: Call<ModuleModel>, t: Throwable) {
        repository.moduleState.postValue(ViewState.error(t))
    }
}
