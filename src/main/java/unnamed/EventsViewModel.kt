package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.RegisteredEventsResponse
import com.beltenor.brigade.data.models.ViewState

/** Events the user registered for (home cards). */
class EventsViewModel : BaseComponent() {
    val eventsData = MutableLiveData<ViewState<RegisteredEventsResponse>>()

    val eventsResponse get() = eventsData

    fun getRegisteredEvents() = homeApi().getRegisteredEvents(0, 10, "id", "false").postTo(eventsData) { it }
}
