/*
 * Shows completed ladder incentives in a paged list and reacts to taps on its rows.
 * onActivityCreated builds the view model and an adapter over the shared completedItems list. It
 * then attaches a scroll listener that asks for further pages and observes statusLiveData for the
 * view's lifetime. Finally it requests page START_PAGE, and swipe-to-refresh requests that page
 * again. fetchItems empties the list on the first page before calling the repository. onAction
 * turns row actions into either a bottom sheet of slabs or a details screen.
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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.BrokerageSlab
import com.beltenor.brigade.data.models.IncentiveItem
import com.beltenor.brigade.ui.brokerage.ladder_details.LadderDetailsActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.completed_fragment.*

class LadderCompletedFragment : Fragment(),
    CustomerActionListener {

    private lateinit var viewModel: LadderCompletedViewModel
    lateinit var completedAdapter: IncentiveAdapter
    // Built lazily because requireContext() throws until the fragment is attached, so the dialog
    // can only be made on first use.
    private val lazyHelper by lazy { LoadingDialog(requireContext()) }
    private lateinit var scrollListener: PaginatingScrollListener
    // The adapter gets this same list object, so fetchItems clearing it in place is seen by the
    // adapter without handing it a new list.
    val completedItems: ArrayList<IncentiveItem> = arrayListOf()
    private lateinit var bottomSheetDialogView: View

    companion object{
        const val START_PAGE = 0
    }

    // Asks the repository for pages of 10 items with status "COMPLETED". No value from the call is
    // used here. Page START_PAGE (0) first empties the list, so a refresh does not append to old
    // rows.
    fun fetchItems(pageNumber: Int, refresh: Boolean) {
        if (pageNumber == START_PAGE){
            completedItems.clear()
            // The adapter is notified right after clearing so the RecyclerView stops holding
            // positions past the now empty list.
            completedAdapter.notifyDataSetChanged()
        }
        viewModel.repository.fetchLadders(
            pageNumber,
            10,
            "COMPLETED"
        )
    }

    override fun onAction(position: Int, type: Int, data: Any) {
        // 1: show the slab list in a bottom sheet, 2: open the ladder details
        when(type){
            1 -> {
                val incentiveItem = data as IncentiveItem
                val activeBrokerageSlab = incentiveItem.activeBrokerageSlab
                // The cast throws ClassCastException if brokerageSlabs is not an ArrayList.
                // asReversed() gives a reversed view, so slabs [A, B, C] are listed as C, B, A.
                val brokerageSlabs = incentiveItem.brokerageSlabs as ArrayList<BrokerageSlab>
                val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
                // A fresh view is inflated on every tap, and the field is replaced each time.
                bottomSheetDialogView = layoutInflater.inflate(R.layout.bottom_sheet_ladder_campaign, null)
                val rvSlabList = bottomSheetDialogView.findViewById<RecyclerView>(R.id.btmCampaignRV)
                val slabAdapter = SlabAdapter(requireContext(), brokerageSlabs.asReversed(), activeBrokerageSlab, SlabClickListener(this))
                rvSlabList.adapter = slabAdapter
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setContentView(bottomSheetDialogView)
                bottomSheetDialog.show()
            }
            2 -> {
                val incentiveItem = data as IncentiveItem
                val intent = Intent(requireActivity(), LadderDetailsActivity::class.java)
                // putExtra takes the item only because IncentiveItem is Serializable or
                // Parcelable, and the details screen reads it under the key "IncentiveItem".
                intent.putExtra("IncentiveItem", incentiveItem)//passing selected value
                startActivity(intent)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the same view model survives configuration changes.
        viewModel = ViewModelProvider(this).get(LadderCompletedViewModel::class.java)
        completedAdapter = IncentiveAdapter(requireContext(), this, completedItems)
        // completeRV is looked up in the inflated view, which exists here because onCreateView has
        // already run.
        completeRV.adapter = completedAdapter

        val layoutManager = LinearLayoutManager(requireContext())
        completeRV.layoutManager = layoutManager
        scrollListener = object : PaginatingScrollListener(layoutManager) {
            override fun loadMoreItems() {
                // Loads the page the listener reports as currentPage, without clearing unless that
                // page is START_PAGE.
                fetchItems(currentPage, false)
            }
        }
        completeRV.addOnScrollListener(scrollListener)

        // With the view lifecycle as owner, this observer is removed when the fragment's view
        // goes.
        viewModel.statusLiveData.observe(viewLifecycleOwner,
            CompletedLadderObserver(
                this
            )
        )

        fetchItems(START_PAGE, false)

        refreshCOMF.setOnRefreshListener {
            fetchItems(
                START_PAGE,
                true
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.completed_fragment, container, false)
    }

    // Only defers to the base class and adds no cleanup.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
