package unnamed

import androidx.lifecycle.MutableLiveData

import com.beltenor.brigade.data.models.RegisteredEventsResponse
import com.beltenor.brigade.data.models.ViewState

/** Events the user registered for (home cards). */
class EventsViewModel : BaseComponent() {
    val eventsData = MutableLiveData<ViewState<RegisteredEventsResponse>>()

    val eventsResponse get() = eventsData

    fun getRegisteredEvents() = homeApi().getRegisteredEvents(0, 10, "id", "false").postTo(eventsData) { it }

    // Events screens: list, details, registration and attendance

    @JvmField
    val repository = EventsRepository()
    val eventListState = MutableLiveData<ViewState<com.beltenor.brigade.data.models.EventBody>>()
    val registeredEventsState get() = eventsData
    val getEventDetailsResponse = MutableLiveData<ViewState<com.beltenor.brigade.data.models.EventDetails>>()
    val getMetaLinksResponse = MutableLiveData<ViewState<Any>>()
    val registerEventResponse = MutableLiveData<ViewState<Any>>()
    /** Attendance marked from a scanned QR code. */
    val profileInputLiveData get() = repository.attendanceState

    /** One page of events with the chosen tags, start date and title; isPast picks past ones. */
    fun fetchEvents(page: Int, tags: List<Int>?, startDate: String?, title: String?, isPast: Boolean?) {
        homeApi().getAllEvents(page, 10, tags?.takeIf { it.isNotEmpty() }, startDate ?: "", title ?: "", isPast)
            .postInto(eventListState)
        if (page == 0) getRegisteredEvents()
    }

    /** The list's registration marks are loaded again (after the list itself, which keeps its filter). */
    fun resetEvents() = getRegisteredEvents()

    fun getEventDetails(id: Int) {
        homeApi().getEventDetails(id, "APP").postInto(getEventDetailsResponse)
    }

    fun registerEvent(userId: Int, eventId: Int) {
        homeApi().registerEvents(userId, eventId, "APP").postInto(registerEventResponse)
    }
}
