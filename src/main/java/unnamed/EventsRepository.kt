package unnamed

import androidx.lifecycle.MutableLiveData
import com.beltenor.brigade.data.models.GeneralResponse
import com.beltenor.brigade.data.models.RegisteredEventsResponse
import com.beltenor.brigade.data.models.ViewState

/** State of the event actions the Java callbacks report into. */
class EventsRepository {
    @JvmField
    val attendanceState = MutableLiveData<ViewState<GeneralResponse>>()

    @JvmField
    val registeredEvents = MutableLiveData<ViewState<RegisteredEventsResponse>>()
}
