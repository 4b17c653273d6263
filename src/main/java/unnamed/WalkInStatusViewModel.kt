package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.WalkInStatusModel
import com.beltenor.brigade.utils.WingmanApp

/** Walk-in statuses of the channel partner, one page per value of pageNumber (from 0). */
class WalkInStatusViewModel : ViewModel() {
    val pageNumber = MutableLiveData(0)

    @JvmField
    val walkInStatus: LiveData<ViewState<WalkInStatusModel>> = pageNumber.switchMap { page ->
        MutableLiveData<ViewState<WalkInStatusModel>>().also { state ->
            val cpSfdcId = UserPrefs.getCpSfdcId(WingmanApp.instance).orEmpty()
            WingmanApp.getApi().fetchWalkInStatus(cpSfdcId, page * PAGE_SIZE, PAGE_SIZE).postInto(state)
        }
    }

    val viewState get() = walkInStatus

    companion object {
        const val PAGE_SIZE = 10
    }
}
