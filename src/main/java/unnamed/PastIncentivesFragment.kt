/*
 * Shows a paginated list of past incentives and lets the user look at an incentive's brokerage
 * slabs. Setup in onActivityCreated binds an adapter to the shared incentiveItems list, attaches a
 * load-more scroll listener and a swipe-refresh listener, starts observing pastIncentivesState,
 * and requests the first page. Every page request goes through loadPage, which empties the list
 * for index 0 so a refresh replaces the items instead of adding to them. Row actions arrive
 * through onAction, which either shows a bottom sheet of slabs or opens the ladder details screen.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.BrokerageSlab
import com.beltenor.brigade.data.models.IncentiveItem
import com.beltenor.brigade.ui.brokerage.ladder_details.LadderDetailsActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R

class PastIncentivesFragment : Fragment(), CustomerActionListener {
    lateinit var viewModel: PastViewModel
    var scrollListener: FragmentLoadMoreListener? = null
    var adapter: PastIncentivesAdapter? = null
    lateinit var bottomSheetDialogView: View
    /**
     * Holds the views that findCachedViewById has found. Entries belong to the current fragment
     * view and are cleared in onDestroyView, so a recreated view never gets old references.
     */
    val viewCache = LinkedHashMap<Int, View>()
    /**
     * The adapter is given this same list instance, so clearing it here changes what the adapter
     * shows without reassigning the adapter.
     */
    val incentiveItems = ArrayList<IncentiveItem>()
    val lazyHelper = lazy { DownloadHelper(requireContext()) }

    /**
     * Looks a view up once and then answers from the cache. It returns null, and caches nothing,
     * when the fragment has no view yet or the id is not in it.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = getView()?.findViewById(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    fun loadPage(index: Int, isRefresh: Boolean) {
        if (index == 0) {
            incentiveItems.clear()
        }
        // Each request asks for 10 items with the PAST_ACTIVE filter. Nothing is returned here;
        // results come back through the repository and view model.
        viewModel.repository.loadIncentives(index, 10, "PAST_ACTIVE")
    }

    override fun onAction(position: Int, action: Int, data: Any) {
        // Action 1 shows the slab bottom sheet and action 2 opens the details screen; any other
        // action value is ignored.
        when (action) {
            1 -> {
                val item = data as IncentiveItem
                val activeBrokerageSlab = item.activeBrokerageSlab
                // The cast needs the slabs to be an ArrayList; any other List implementation
                // throws ClassCastException.
                val brokerageSlabs = item.brokerageSlabs as ArrayList<BrokerageSlab>
                val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
                bottomSheetDialogView = layoutInflater.inflate(R.layout.bottom_sheet_ladder_campaign, null)
                // asReversed gives a reversed view of the same list rather than a copy, so the
                // sheet lists the slabs from last to first.
                val activeBrokerageSlabs = brokerageSlabs.asReversed()
                val slabAdapter = SlabAdapter(requireContext(), activeBrokerageSlabs, activeBrokerageSlab, BrokerageRewardListener(this))
                bottomSheetDialogView.findViewById<RecyclerView>(R.id.btmCampaignRV).adapter = slabAdapter
                dialog.setCancelable(true)
                dialog.setContentView(bottomSheetDialogView)
                dialog.show()
            }
            2 -> {
                val item = data as IncentiveItem
                val intent = Intent(requireActivity(), LadderDetailsActivity::class.java)
                // The item is passed as an extra, which needs IncentiveItem to be Parcelable or
                // Serializable.
                intent.putExtra("IncentiveItem", item)
                startActivity(intent)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PastViewModel::class.java)
        adapter = PastIncentivesAdapter(requireContext(), this, incentiveItems)
        (findCachedViewById(R.id.pastRV) as RecyclerView).adapter = adapter
        val layoutManager = LinearLayoutManager(requireContext())
        (findCachedViewById(R.id.pastRV) as RecyclerView).layoutManager = layoutManager
        // The load-more listener is given the same layout manager the list uses, so it is created
        // after that manager exists.
        scrollListener = FragmentLoadMoreListener(this, layoutManager)
        (findCachedViewById(R.id.pastRV) as RecyclerView).addOnScrollListener(scrollListener!!)
        // Observation follows the fragment view's lifecycle, so it ends with the view.
        viewModel.pastIncentivesState.observe(viewLifecycleOwner, ViewStateObserver7(2, this))
        // The first page is requested after the observer is registered, so its result reaches this
        // fragment.
        loadPage(0, false)
        (findCachedViewById(R.id.refreshPF) as SwipeRefreshLayout).setOnRefreshListener(PastRefreshListener(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.past_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    companion object
}
