package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.businessListRes

/** State of the land proposal list, filled by BusinessListCallback. */
class BusinessListPresenter {
    @JvmField val liveData = MutableLiveData<ViewState<businessListRes>>()
}
