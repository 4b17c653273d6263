package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.LadderListResponse
import com.beltenor.brigade.data.models.ViewState

/** The bookings counted in one ladder, page by page. */
class IncentiveListViewModel {
    @JvmField val liveData = MutableLiveData<ViewState<LadderListResponse>>()
    @JvmField val listState = liveData
}
