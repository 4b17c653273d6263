/*
 * Loads an employee's partner list and, for one partner, its team members, app usage and projects,
 * each into its own LiveData. Three loaders use postInto. getAllProjects calls the app-usage
 * endpoint itself and nests the result, so a failed call is kept apart from the projects' own
 * state.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.cpAppUsageRes
import com.beltenor.brigade.data.models.cpTMList
import com.beltenor.brigade.data.models.employeeListResponse
import com.beltenor.brigade.data.models.projectData
import com.beltenor.brigade.utils.WingmanApp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** An employee's channel partners and, for one partner, its team, app usage and training progress. */
class EmployeeProfileViewModel : BaseComponent() {

    val cpListState = MutableLiveData<ViewState<employeeListResponse>>()
    val teamMembers = MutableLiveData<ViewState<cpTMList>>()
    val trainingProgress = MutableLiveData<ViewState<cpAppUsageRes>>()
    /** Outer state: the request ran; inner state: the partner's projects it returned. */
    val dataState = MutableLiveData<ViewState<ViewState<List<projectData>>>>()

    /**
     * A getter, so the header service is fetched from the service locator on every call.
     */
    private val api get() = WingmanApp.ServiceLocator.headerService()

    fun getEmployeeCpList(context: Context, offset: Int, cpsfdcId: String, pageSize: Int, cpName: String) {
        // The employee id is read from the prefs at call time.
        api.getEmpCpList(UserPrefs.getEmpId(context), cpsfdcId, offset, pageSize, cpName).postInto(cpListState)
    }

    fun loadTeamMembers(cpId: Int, offset: Int, pageSize: Int) {
        api.getTMForMyCP(offset, cpId, pageSize).postInto(teamMembers)
    }

    fun loadTrainingProgress(cpId: Int) {
        api.getEmpAppusage(cpId).postInto(trainingProgress)
    }

    /** The projects the partner uses in the app, with their usage. */
    fun getAllProjects(cpId: Int) {
        // Observers first see an outer success that holds an inner loading state.
        dataState.postValue(ViewState.success(ViewState.loading()))
        api.getEmpAppusage(cpId).enqueue(object : Callback<cpAppUsageRes> {
            override fun onResponse(call: Call<cpAppUsageRes>, response: Response<cpAppUsageRes>) {
                val body = response.body()
                // An unsuccessful response or an empty body still gives an outer success, with the
                // error body's text as the inner error.
                dataState.postValue(ViewState.success(
                    if (response.isSuccessful && body != null) ViewState.success(body.projectData)
                    else ViewState.error1(response.errorBody()?.string())
                ))
            }

            // Only a call that fails outright sets the outer state to error.
            override fun onFailure(call: Call<cpAppUsageRes>, t: Throwable) {
                dataState.postValue(ViewState.error(t))
            }
        })
    }
}
