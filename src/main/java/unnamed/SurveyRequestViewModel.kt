/*
 * The survey list screen's LiveData states. Each method enqueues one API call, and postInto writes
 * its result into the matching state.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.PaginatedSurveyResponse
import com.beltenor.brigade.data.models.SurveyRequest
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

/** The survey list screen's requests: one page of surveys and one survey's detail. */
class SurveyRequestViewModel : ViewModel() {
    val requestsState = MutableLiveData<ViewState<PaginatedSurveyResponse>>()
    val uiState = MutableLiveData<ViewState<SurveyRequest>>()
    val uiUserState = MutableLiveData<ViewState<Any>>()

    fun getRequests(projectId: Int?, status: String?, page: Int, size: Int) {
        // projectId and status may be null; page and size go to the API as given.
        WingmanApp.getApi().getAllSurveys(projectId, status, page, size).postInto(requestsState)
    }

    fun getPoolSurveyById(intId: Int) {
        // The detail goes into uiState, so loading it leaves the page held in requestsState
        // untouched.
        WingmanApp.getApi().getPoolSurveyById(intId).postInto(uiState)
    }
}
