package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.beltenor.brigade.data.models.IncentiveListResponse
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.WingmanApp

// Brokerage ladders of the earnings tabs: the current, past and completed ladders are pages of
// the channel partner's ladder incentives filtered by status.

/** Pages of ladder incentives with one status (ACTIVE, PAST_ACTIVE or COMPLETED). */
class LadderIncentivesRepository {
    val incentivesState = MutableLiveData<ViewState<IncentiveListResponse>>()

    fun fetchLadders(page: Int, size: Int, status: String) {
        WingmanApp.getApi().getCPBrokerageIncentive(page, size, "id", false, status).postInto(incentivesState)
    }

    fun load(page: Int, size: Int, status: String) = fetchLadders(page, size, status)

    fun loadIncentives(page: Int, size: Int, status: String) = fetchLadders(page, size, status)
}

/** Current ladder tab. */
class LadderViewModel : ViewModel() {
    val pager = LadderIncentivesRepository()
    val incentives get() = pager.incentivesState
}

/** Completed ladders tab. */
class LadderCompletedViewModel : ViewModel() {
    val repository = LadderIncentivesRepository()
    val statusLiveData get() = repository.incentivesState
}

/** Past incentives tab. */
class PastViewModel : ViewModel() {
    val repository = LadderIncentivesRepository()
    val pastIncentivesState get() = repository.incentivesState
}
