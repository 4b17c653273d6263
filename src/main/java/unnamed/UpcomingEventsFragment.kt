/*
 * Shows upcoming events alongside the user's registered events, reusing the past-events layout and
 * the same EventsViewModel class. Two view model states are observed, one for the event list and
 * one for registrations, and both backing lists are passed to EventsAdapter by reference.
 * Scrolling, keyboard handling, refresh and search are delegated to listener objects that receive
 * this fragment. Views are found once and held in viewCache until the view is destroyed.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.Event
import com.beltenor.brigade.data.models.RegisteredEvents
import com.beltenor.brigade.ui.events.event_details.EventsDetailsActivity
import com.beltenor.winnre.larsentoubro.R

class UpcomingEventsFragment : Fragment(), EventsAdapter.EventClickListener {

    lateinit var loadingDialog: LoadingDialog
    lateinit var adapter : EventsAdapter
    lateinit var eventsViewModel: EventsViewModel
    lateinit var scrollListener: UpcomingEventsScrollListener
    var tags = arrayListOf<Int>()
    var searchQuery : String? = null
    private var date : String? = null
    /** Caches views looked up by id. **/
    private val viewCache: MutableMap<Int, View?> = mutableMapOf()
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> getCachedView(id: Int) : T? =
        viewCache.getOrElse(id) {
            // Only non-null lookups are stored, so an id not yet in the view is looked up again on
            // the next call.
            this.view?.findViewById<T?>(id)?.also { viewCache[id] = it }
        } as T?

    companion object {
        const val START_PAGE = 0
    }

    fun loadEvents(pageNumber: Int) {
        // The current tags, date and search text are sent with the page, and reloads in this
        // fragment always ask for page 0.
        eventsViewModel.fetchEvents(pageNumber, tags,date,searchQuery,false)
    }

    private fun reloadEvents() {
        eventsViewModel.resetEvents()
    }
    val events = arrayListOf<Event>()
    @JvmField val registeredEvents = arrayListOf<RegisteredEvents>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results under this key replace tags and date and keep the search text. Then page 0 is
        // loaded and resetEvents is called, in that order.
        setFragmentResultListener("requestKey") { _, bundle ->
            @Suppress("UNCHECKED_CAST")
            val result = bundle.getSerializable("tag") as ArrayList<Int>
            tags = result
            date = bundle.getString("date")

            loadEvents(0)
            reloadEvents()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The past-events layout supplies the pastEventsList, swipeRefresh and searchET ids used
        // below.
        return inflater.inflate(R.layout.fragment_past_events, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed hierarchy, and clearing them stops the next
        // onViewCreated from getting them back.
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        if (view != null && isVisible) {
            loadEvents(0)
            reloadEvents()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingDialog = LoadingDialog(requireContext())
        eventsViewModel = ViewModelProvider(this)[EventsViewModel::class.java]
        eventsViewModel.eventListState.observe(viewLifecycleOwner, ViewStateObserver3(7, this))
        eventsViewModel.registeredEventsState.observe(viewLifecycleOwner, StateObserver(10, this))
        val layoutManager = LinearLayoutManager(requireContext())
        // The !! makes setup throw if the layout lacks this id.
        getCachedView<RecyclerView>(R.id.pastEventsList)!!.layoutManager = layoutManager
        adapter = EventsAdapter(events, registeredEvents, this, this.requireContext())
        getCachedView<RecyclerView>(R.id.pastEventsList)!!.adapter = adapter
        scrollListener = UpcomingEventsScrollListener(layoutManager, this)
        getCachedView<RecyclerView>(R.id.pastEventsList)!!.addOnScrollListener(scrollListener)
        getCachedView<RecyclerView>(R.id.pastEventsList)!!.addOnScrollListener(UpcomingEventsKeyboardScrollListener(this))

        getCachedView<SwipeRefreshLayout?>(R.id.swipeRefresh)!!.setOnRefreshListener(RefreshListener(this, 1))


        getCachedView<AppCompatEditText?>(R.id.searchET)!!.setOnEditorActionListener(UpcomingEventsSearchEditorActionListener(this))
        getCachedView<AppCompatEditText?>(R.id.searchET)!!.disableTextSelection()
    }

    override fun onEventClicked(item: Event, regEvents: RegisteredEvents?) {

        // Registration is decided from the locally held registeredEvents by matching eventId,
        // independent of regEvents, which is passed on as well.
        val isRegistered = registeredEvents.any { it.eventId == item.id }
        val intent = Intent(requireContext(), EventsDetailsActivity::class.java)
        intent.putExtra("from","upcoming")
        intent.putExtra("isRegistered", isRegistered)
        intent.putExtra("eventDetails", item.id)
        intent.putExtra("registeredEvent", regEvents)
        startActivity(intent)
    }



}
