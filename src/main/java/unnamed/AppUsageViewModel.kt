package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.data.models.cpAppUsageRes

/** Time-spent reports (app usage) sent from a screen, and the server's answer. */
open class AppUsageViewModel : BaseComponent() {
    @JvmField val appUsageData = MutableLiveData<ViewState<cpAppUsageRes>>()
    val appUsageState get() = appUsageData
}
