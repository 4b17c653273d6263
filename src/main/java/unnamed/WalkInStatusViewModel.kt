package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.beltenor.brigade.data.models.Opportunity
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.WalkInStatusModel
import com.beltenor.brigade.utils.WingmanApp

/** Walk-in statuses of the channel partner, one page per value of pageNumber (from 0), each answer holding the walk-ins so far. */
class WalkInStatusViewModel : ViewModel() {
    val pageNumber = MutableLiveData(0)

    /** The walk-ins so far: page 0 starts them over, later pages add to them (the screen's adapter holds this list). */
    private var walkIns = ArrayList<Opportunity>()

    @JvmField
    val walkInStatus: LiveData<ViewState<WalkInStatusModel>> = pageNumber.switchMap { page ->
        MutableLiveData<ViewState<WalkInStatusModel>>().also { state ->
            val cpSfdcId = UserPrefs.getCpSfdcId(WingmanApp.instance).orEmpty()
            WingmanApp.getApi().fetchWalkInStatus(cpSfdcId, page * PAGE_SIZE, PAGE_SIZE).postInto(state)
        }.map { state ->
            if (state.status != Status.SUCCESS) return@map state
            if (page == 0) walkIns = arrayListOf()
            walkIns.addAll(state.data?.opportunityList.orEmpty())
            ViewState.success(WalkInStatusModel(walkIns))
        }
    }

    val viewState get() = walkInStatus

    companion object {
        const val PAGE_SIZE = 10
    }
}
