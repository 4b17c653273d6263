package unnamed

import android.content.Context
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
import com.beltenor.winnre.larsentoubro.R

class PastEventsFragment2 : Fragment() {
    private lateinit var eventsViewModel: EventsViewModel
    private lateinit var eventsAdapter: EventAdapter
    private lateinit var paginationListener: PastEventsScrollListener
    private lateinit var eventsHelper: LoadingDialog

    private val events = arrayListOf<Event>()
    private var query: String? = null
    private var tags: ArrayList<Int> = arrayListOf()
    private var date: String? = null

    companion object {
        /**
         * Pages are counted from zero, and every search, filter result or resume reloads from this
         * page.
         */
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

        eventsViewModel.eventsLiveData.observe(
            requireActivity(),
            ProfileObserver(7, this)
        )


        val linearLayoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.pastEventsList).layoutManager =
            linearLayoutManager

        eventsAdapter = EventAdapter(requireContext(), EventClickListener(this), events)
        requireView().findViewById<RecyclerView>(R.id.pastEventsList).adapter = eventsAdapter

        paginationListener = PastEventsScrollListener(linearLayoutManager, this)
        requireView().findViewById<RecyclerView>(R.id.pastEventsList)
            .addOnScrollListener(paginationListener)

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
            .setOnRefreshListener(FragmentRefreshListener(this, 0))


        requireView().findViewById<AppCompatEditText>(R.id.searchET).setOnEditorActionListener {
                v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v.windowToken, 0)
                // The query is stored before fetching so that later page loads and reloads keep
                // using it.
                query = v.text.toString()
                fetchEvents(INITIAL_PAGE)
            }
            // Returns true for every editor action, not only search, so no action falls through to
            // the default handling.
            return@setOnEditorActionListener true
        }


        disableTextSelection(requireView().findViewById<AppCompatEditText>(R.id.searchET))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results sent under "past" are delivered only once this fragment is started, which is
        // after onViewCreated has set eventsViewModel.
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
        // Skips loading while the fragment has no view or is hidden.
        if (view != null && isVisible) {
            fetchEvents(INITIAL_PAGE)
        }
    }

    private fun fetchEvents(page: Int) {
        eventsViewModel.loadEvents(page, tags, date, query, true)
    }

}
