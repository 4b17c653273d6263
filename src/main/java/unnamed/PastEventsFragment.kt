/*
 * Shows past events in a paged list that can be searched, filtered and refreshed. Every load goes
 * through fetchEvents, which records the requested page and asks EventsViewModel for it with the
 * current tags, date and query. The view model's eventListState is observed, and showEvents uses
 * the recorded page to replace or extend the list. Loads start from scrolling near the end, the
 * keyboard search action, a fragment result under "past", resuming while visible, and
 * swipe-to-refresh. The events list is shared by reference with the adapter, so it is changed in
 * place and the adapter is told afterwards.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.Event
import com.beltenor.brigade.data.models.EventBody
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.events.event_details.EventsDetailsActivity
import com.beltenor.winnre.larsentoubro.R

class PastEventsFragment : Fragment() {
    private lateinit var eventsViewModel: EventsViewModel
    private lateinit var eventsAdapter: EventAdapter
    /** Read by the swipe-refresh listener, which resets paging before reloading page 0. */
    var paginationListener: EndlessRecyclerOnScrollListener? = null
    private lateinit var eventsHelper: LoadingDialog

    /**
     * This list is owned here and handed to EventAdapter, so it must be mutated in place rather
     * than reassigned.
     */
    private val events = arrayListOf<Event>()
    var query: String? = null
    private var tags: ArrayList<Int> = arrayListOf()
    private var date: String? = null
    /**
     * Only the most recent request is remembered, and showEvents reads it to decide between
     * replacing and appending.
     */
    private var requestedPage = INITIAL_PAGE

    /** The view with [id] in this fragment's current view, or null before it exists. */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val INITIAL_PAGE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_past_events, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        eventsHelper = LoadingDialog(requireContext())
        eventsViewModel = ViewModelProvider(this)[EventsViewModel::class.java]

        // The observer is bound to viewLifecycleOwner, so no state reaches showEvents after the
        // view is destroyed, when requireView would throw.
        eventsViewModel.eventListState.observe(viewLifecycleOwner) { state -> showEvents(state) }


        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.pastEventsList).layoutManager =
            linearLayoutManager

        eventsAdapter = EventAdapter(requireContext(), EventItemListener { _, _, data ->
            (data as? Event)?.let { openEvent(it) }
        }, events)
        requireView().findViewById<RecyclerView>(R.id.pastEventsList).adapter = eventsAdapter

        // The listener's page number goes straight to fetchEvents, so a page of 2 records
        // requestedPage 2 and its result is appended.
        val pager = object : EndlessRecyclerOnScrollListener(linearLayoutManager, 10) {
            override fun onLoadMore(currentPage: Int) = fetchEvents(currentPage)
        }
        paginationListener = pager
        requireView().findViewById<RecyclerView>(R.id.pastEventsList)
            .addOnScrollListener(pager)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener(FragmentRefreshListener(this, 0))


        // The search action hides the keyboard, keeps the text as query and restarts at page 0
        // with the existing tags and date. True is returned for every action, so none reaches
        // default handling.
        requireView().findViewById<AppCompatEditText>(R.id.searchET).setOnEditorActionListener {
                v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                query = v.text.toString()
                fetchEvents(INITIAL_PAGE)
            }
            return@setOnEditorActionListener true
        }


        requireView().findViewById<AppCompatEditText>(R.id.searchET).disableTextSelection()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This listener is registered in onCreate, before the view exists. A result under "past"
        // replaces tags and date but keeps the query, then reloads page 0.
        setFragmentResultListener("past") { requestKey, bundle ->
            tags = bundle.getSerializable("tag") as ArrayList<Int>
            date = bundle.getString("date")

            fetchEvents(INITIAL_PAGE)


        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Page 0 is reloaded on each resume, but only while the fragment has a view and is
        // visible.
        if (view != null && isVisible) {
            fetchEvents(INITIAL_PAGE)
        }
    }

    fun fetchEvents(page: Int) {
        // The page is set before the request so the states that request produces are read against
        // it.
        requestedPage = page
        eventsViewModel.fetchEvents(page, tags, date, query, true)
    }

    /**
     * A first page replaces the shown events and later pages append. A failed later page is asked
     * for again on the next scroll.
     */
    private fun showEvents(state: ViewState<EventBody>) {
        val refresh = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        when (state.status) {
            // The dialog stays hidden during a swipe refresh, whose own spinner already shows
            // progress.
            Status.LOADING -> if (!refresh.isRefreshing) eventsHelper.show()
            Status.SUCCESS -> {
                eventsHelper.dismiss()
                refresh.isRefreshing = false
                // Page 0 clears the list first, so a refresh with 5 events shown that returns 3
                // leaves 3, while page 1 returning 3 leaves 8.
                if (requestedPage == INITIAL_PAGE) events.clear()
                state.data?.content?.let { events.addAll(it) }
                eventsAdapter.notifyDataSetChanged()
                requireView().findViewById<View>(R.id.errorViewDownload).visibility =
                    if (events.isEmpty()) View.VISIBLE else View.GONE
            }
            Status.ERROR -> {
                eventsHelper.dismiss()
                refresh.isRefreshing = false
                // A failed page 0 keeps whatever list was already shown.
                if (requestedPage != INITIAL_PAGE) paginationListener?.rollbackPage()
                state.error?.let { showShortToast(requireContext(), it) }
            }
        }
    }

    /** A past event opens its details; registration cannot change any more. */
    private fun openEvent(event: Event) {
        val intent = Intent(requireContext(), EventsDetailsActivity::class.java)
        intent.putExtra("from", "past")
        intent.putExtra("eventDetails", event.id)
        startActivity(intent)
    }

}
