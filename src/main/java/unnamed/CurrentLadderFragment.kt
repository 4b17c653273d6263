/*
 * Shows a paged list of active incentive ladders in a RecyclerView, with swipe-to-refresh and a
 * bottom sheet of brokerage slabs. onActivityCreated wires up the view model, a BrokerageAdapter
 * and a CurrentLadderScrollListener, then observes viewModel.incentives before it asks for the
 * first page. The fragment and the adapter share one incentiveItems list. Successful results add
 * to that list, or replace it on page 0, while errors roll the scroll listener's page back. Item
 * actions from the adapter come back through onAction.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.BrokerageSlab
import com.beltenor.brigade.data.models.IncentiveItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.brokerage.ladder_details.LadderDetailsActivity
import com.beltenor.winnre.larsentoubro.R

class CurrentLadderFragment : Fragment(), CustomerActionListener {
    private lateinit var viewModel: LadderViewModel
    private lateinit var paginationListener: CurrentLadderScrollListener
    /**
     * Passed by reference to BrokerageAdapter in onActivityCreated, so every clear or addAll here
     * changes what the adapter shows once notifyDataSetChanged runs.
     */
    private val incentiveItems: ArrayList<IncentiveItem> = ArrayList()
    private lateinit var adapter: BrokerageAdapter
    private lateinit var bottomSheetDialogView: View

    companion object {
        const val INITIAL_PAGE = 0
    }

    /**
     * Lazy so requireContext is only called on first use, when the fragment is attached.
     */
    private val helper by lazy { LoadingDialog(requireContext()) }
    /**
     * Page 0 empties the shared list and redraws before the request, so a first load or a refresh
     * does not keep stale rows on screen; other pages keep what is loaded and ask for ten more
     * ACTIVE items.
     */
    fun loadIncentives(pageNumber: Int, isRefresh: Boolean) {
        if (pageNumber == INITIAL_PAGE) {
            incentiveItems.clear()
            adapter.notifyDataSetChanged()
        }
        viewModel.pager.load(pageNumber, 10, "ACTIVE")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.current_fragment, container, false)
    }

    /**
     * Action 2 opens LadderDetailsActivity with the item as the "IncentiveItem" extra, and action
     * 1 shows the item's slabs in a bottom sheet with its active slab passed along; other actions
     * do nothing. For both actions data must be an IncentiveItem, or the cast throws.
     */
    override fun onAction(position: Int, action: Int, data: Any) {
        when (action) {
            2 -> {
                startActivity(Intent(requireActivity(), LadderDetailsActivity::class.java)
                    .putExtra("IncentiveItem", data as IncentiveItem))
            }
            1 -> {
                val item = data as IncentiveItem

              var activeSlab =  item.activeBrokerageSlab
                var brokerageSlabs = item.brokerageSlabs as ArrayList<BrokerageSlab>
                val dialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
                // Inflated with no parent because the dialog hosts it; the field is overwritten on
                // each call, so it holds only the latest sheet.
                bottomSheetDialogView = layoutInflater.inflate(R.layout.bottom_sheet_ladder_campaign, null)

                // slabs are shown in reverse order
                val planAdapter = SlabAdapter(requireContext(), brokerageSlabs.asReversed(), activeSlab, SlabSelectionListener(this))

                bottomSheetDialogView.findViewById<RecyclerView>(R.id.btmCampaignRV).adapter = planAdapter
                dialog.setCancelable(true)
                dialog.setContentView(bottomSheetDialogView)
                dialog.show()
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this).get(LadderViewModel::class.java)
        adapter = BrokerageAdapter(requireContext(), this, incentiveItems)
        requireView().findViewById<RecyclerView>(R.id.currentRV).adapter = adapter
        // The cast needs the RecyclerView to already have a LinearLayoutManager from its layout,
        // since none is set here.
        paginationListener = CurrentLadderScrollListener(this, requireView().findViewById<RecyclerView>(R.id.currentRV).layoutManager as LinearLayoutManager)
        requireView().findViewById<RecyclerView>(R.id.currentRV).addOnScrollListener(paginationListener)

        // Registered before the first load below, and tied to viewLifecycleOwner so that updates
        // stop once the view is destroyed.
        viewModel.incentives.observe(viewLifecycleOwner, Observer { result ->
            when (result.status) {
                Status.ERROR -> {
                    // The page that failed is given back, so the next scroll asks for it again.
                    paginationListener.rollbackPage()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshCF).isRefreshing = false
                    result.message?.let { showToast(requireContext(), it) }
                }
                Status.SUCCESS -> {
                    val data = result.data!!
                    // Example: totalPages 3 with currentPage 3 sets isLastPage to true, while
                    // currentPage 2 leaves it false.
                    paginationListener.isLastPage = data.totalPages == paginationListener.currentPage
                    paginationListener.isLoadingNew(false)
                    // An empty page also ends paging, and the empty-state layout shows only if
                    // nothing was loaded earlier.
                    if (data.content.isEmpty()) {
                        if (paginationListener.currentPage == INITIAL_PAGE) incentiveItems.clear()
                        paginationListener.isLastPage = true
                        val mainLayoutEmpty = requireView().findViewById<RelativeLayout>(R.id.mainLayoutEmpty)
                        mainLayoutEmpty.isVisible = incentiveItems.isEmpty()

                    } else {
                        // Rows are added only when the first entry is non-null; otherwise the list
                        // is left as it was.
                        if (data.content[0] != null) {
                            if (paginationListener.currentPage == INITIAL_PAGE) incentiveItems.clear()
                            incentiveItems.addAll(data.content)
                            val mainLayoutEmpty = requireView().findViewById<RelativeLayout>(R.id.mainLayoutEmpty)
                            activity?.findViewById<TextView>(R.id.tvTittle)?.text = getString(R.string.l_d_ladderplan)
                            mainLayoutEmpty.isVisible = incentiveItems.isEmpty()
                        }

                    }

                    requireView().findViewById<SwipeRefreshLayout>(R.id.refreshCF).isRefreshing = false
                    adapter.notifyDataSetChanged()
                }
                Status.LOADING -> {
                }
            }
        })

        loadIncentives(INITIAL_PAGE, false)
        // A pull clears the list and resets the scroll listener's paging state before page 0 is
        // requested again.
        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshCF).setOnRefreshListener {
            incentiveItems.clear();
            paginationListener.resetState()
            loadIncentives(INITIAL_PAGE, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
