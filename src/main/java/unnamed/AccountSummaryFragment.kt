/*
 * Shows the account summary figures (leads, site visits, bookings, registrations, sales and
 * brokerage amounts) and lets the user narrow them by project, CP and date. Filters arrive as a
 * fragment result, are stored in fields (cpFilter and the chip list on the companion), shown as
 * removable chips, and each change calls loadSummary, which asks the view model for fresh data.
 * The view model and the observers that write results into the views are set up in onViewCreated,
 * so loadSummary must not run before it. Chip removal, the clear button and onResume all reload
 * through the same loadSummary path.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.AccountSummaryFilter
import com.beltenor.brigade.data.models.CommonCPDataForSM
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.bookvisit.bookings.BookingListActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.winnre.larsentoubro.R

class AccountSummaryFragment : Fragment(), AccountFilterAdapter.FilterListener {
    lateinit var viewModel: AccountSummaryViewModel
    lateinit var commonViewModel:SmInfoViewModel
    lateinit var progressDialog:LoadingDialog
    var projectFilter:ProjectFilterItem?=null
    var dateFilter:ProjectFilterItem?=null
    val cpDataList = arrayListOf<CommonCPDataForSM>()
    lateinit var filterAdapter:AccountFilterAdapter
    var rootView: View? = null
    /** The info sheet's view, inflated each time the info icon is tapped. */
    lateinit var bottomSheetDialogView: View
    /**
     * Maps a view id to its view; it is emptied in onDestroyView so no views from a destroyed
     * layout are handed out.
     */
    val viewCache = LinkedHashMap<Int, View?>()

    // Looks up a view once and caches it until the view is destroyed
    fun findCachedView(id: Int): View? {
        // A miss calls findViewById on the current view; a null result is not stored, so the next
        // call looks again.
        return viewCache[id] ?: view?.findViewById<View?>(id)?.also {
            viewCache[id] = it
        }
    }
    /**
     * These live on the companion, so every instance shares them and they outlive this fragment's
     * view. cpFilter and the chips are reset when the screen makes a new fragment, and by the
     * clear-filter button or chip removal.
     */
    companion object{
        @JvmField var savedProjectFilter:ProjectFilterItem? = null
        @JvmField var cpFilter:ProjectFilterItem? = null
        val activeFilters = arrayListOf<AccountSummaryFilter>()
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_account_summary, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        // Only reload if the view is already built and still visible
        if (view != null && isVisible) {
            loadSummary()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means a fresh fragment rather than a restore, so the shared CP filter and
        // chips left by an earlier instance are dropped; on a restore they are kept.
        if (savedInstanceState == null) {
            cpFilter = null
            activeFilters.clear()
        }

        // Listens for the selected filters
        setFragmentResultListener("requestKey") { _, bundle ->
            dateFilter = bundle.getSerializable("date") as ProjectFilterItem?
            projectFilter = bundle.getSerializable("project") as ProjectFilterItem?
            cpFilter = bundle.getSerializable("cp") as ProjectFilterItem?

            // Build filter list
            activeFilters.clear()
            // Chips are added in the fixed order project, CP, date, and only for filters that are
            // non-null.
            projectFilter?.let {
                activeFilters.add(AccountSummaryFilter("project", it))
            }
            cpFilter?.let {
                activeFilters.add(AccountSummaryFilter("cp", it))
            }
            dateFilter?.let {
                activeFilters.add(AccountSummaryFilter("date", it))
            }

            // Show the active filters
            if(activeFilters.isEmpty()){
                (findCachedView(R.id.filterLYAC) as LinearLayout).visibility = View.GONE
            }else{
                (findCachedView(R.id.filterLYAC) as LinearLayout).visibility = View.VISIBLE
            }
            // A new adapter is built over the same shared activeFilters list each time results
            // arrive, with this fragment as its listener.
            filterAdapter = AccountFilterAdapter(activeFilters, requireContext(), this)
            (findCachedView(R.id.filterItemsRV) as RecyclerView).adapter = filterAdapter

            // Reload with the selected filters
            loadSummary()
            // The event is sent on every filter result, not only the first.
            WebEngageTracker.trackEvent("AccountSummaryViewed")
        }
    }
    /**
     * Needs viewModel, which is assigned in onViewCreated; calling this earlier would throw
     * UninitializedPropertyAccessException.
     */
    fun loadSummary(){
        // Only the sales manager or employee branch sends the CP filter; other users get project
        // and year only. The booking-date flag is null if no config is loaded.
        if(requireActivity().isSalesManagerOrEmployee()){
            viewModel.getSmAccountSummary(cpId = cpFilter?.id, projectId = projectFilter?.id, bookedYear = dateFilter?.id,filterByBookingDate = requireContext().getConfig()?.jsonConfig?.filterAccountSummaryByBookingDate)
        }else{
            viewModel.getAccountSummary(projectId = projectFilter?.id, bookedYear = dateFilter?.id,filterByBookingDate = requireContext().getConfig()?.jsonConfig?.filterAccountSummaryByBookingDate)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = LoadingDialog(requireContext())
        // Both view models are scoped to this fragment, so they outlive a view rebuild but not the
        // fragment.
        viewModel = ViewModelProvider(this)[AccountSummaryViewModel::class.java]
        commonViewModel =ViewModelProvider(this)[SmInfoViewModel::class.java]
        (findCachedView(R.id.brokerage_lbl) as TextView).text = if(requireContext().isSalesManager()) "Brokerage Issued" else "Brokerage Earned"
        (findCachedView(R.id.clearFilterAC) as TextView).setOnClickListener {
            // cpFilter is the companion field, so clearing it here also clears it for any other
            // instance.
            cpFilter = null
            projectFilter = null
            dateFilter = null

            activeFilters.clear()

            (findCachedView(R.id.filterLYAC) as LinearLayout).visibility = View.GONE
            loadSummary()
        }
        (findCachedView(R.id.registerLeadsCL) as ConstraintLayout).setOnClickListener {
            val intent = Intent(requireContext(), HappinestInvoiceListActivity::class.java)
            // The "isFrom" extra is true only for this card; the visits and registration cards
            // send false.
            intent.putExtra("isFrom",true)
            startActivity(intent)
        }
        (findCachedView(R.id.totalVisitsCL) as LinearLayout).setOnClickListener {
            val intent = Intent(requireContext(), HappinestInvoiceListActivity::class.java)
            intent.putExtra("isFrom",false)
            startActivity(intent)
        }
        (findCachedView(R.id.info) as ImageView).setOnClickListener {
            ActionClickListener5(7, this).onClick(it)
        }
        (findCachedView(R.id.download) as ImageView).setOnClickListener {
            // The if covers only the next line, so without storage permission the tap does
            // nothing.
            if(requireContext().hasStoragePermission())
            loadSummary()
        }
        (findCachedView(R.id.bookingDoneCL) as ConstraintLayout).setOnClickListener {
            startActivity(Intent(requireContext(), BookingListActivity::class.java))
        }
        (findCachedView(R.id.registrationDoneCL) as LinearLayout).setOnClickListener {
            val intent = Intent(requireContext(), HappinestInvoiceListActivity::class.java)
            intent.putExtra("isFrom",false)
            // Registration also sends "isRegDone" true, which the visits card does not.
            intent.putExtra("isRegDone",true)
            startActivity(intent)
        }
        // The first load is requested once, as soon as the view is built; later loads come from
        // filters, the buttons and onResume.
        loadSummary()
        // Inverted: the progress layout is shown while loadingState is false. progressState and
        // exportState drive the same pbRL view with the plain value, so whichever emits last
        // decides its visibility.
        viewModel.loadingState.observe(viewLifecycleOwner, viewStateObserver {
            view.updateVisibility(R.id.pbRL, !it)
        })
        viewModel.summaryData.observe(viewLifecycleOwner, viewStateObserver {
            // The account summary the server keeps: leads, visits, deals and brokerage.
            (findCachedView(R.id.totalValue) as TextView).amt(it.leadSubmissions)
            (findCachedView(R.id.acceptValue) as TextView).amt(it.siteVisits)
            (findCachedView(R.id.bookingDoneCount) as TextView).amt(it.bookingsDone)
            (findCachedView(R.id.registrationCount) as TextView).amt(it.registrationsDone)
            (findCachedView(R.id.totalSales) as TextView).amt(it.totalSales)
            (findCachedView(R.id.brokerageEarned) as TextView).amt(it.commissionEarned)
            (findCachedView(R.id.brokerageInvoiceRaised) as TextView).amt(it.totalInvoiceAmountRaised)
            (findCachedView(R.id.brokeragePaid) as TextView).amt(it.commissionPaid)
            (findCachedView(R.id.outstandingAmount) as TextView).amt(it.outStanding)
            (findCachedView(R.id.totalEligibleBrokerage) as TextView).amt(it.unInvoicedCommission)


        })
        viewModel.progressState.observe(viewLifecycleOwner, viewStateObserver {
            view.updateVisibility(R.id.pbRL, it)

        })
        viewModel.exportState.observe(viewLifecycleOwner, viewStateObserver {
            view.updateVisibility(R.id.pbRL, it)

        })
        commonViewModel.cpListState.observe(viewLifecycleOwner, stateObserver {
            // Only a successful result with data replaces the list; loading or error states leave
            // the previous CP list as it was.
            if(it.status == Status.SUCCESS && it.data!=null){
                cpDataList.clear()
                cpDataList.addAll(it.data)
            }
        })
    }

    /**
     * Called by the chip adapter when a chip is dismissed; a contentType other than the three
     * listed clears no field but still removes the chip.
     */
    override fun onFilterSelected(filter: AccountSummaryFilter) {
        //  Reset appropriate filter
        when (filter.contentType) {
            "project" -> projectFilter = null
            "cp"      -> cpFilter      = null
            "date"    -> dateFilter    = null
        }

        //  Remove from the list
        activeFilters.remove(filter)
        // The whole list is redrawn, since the removed chip's position is not tracked.
        filterAdapter.notifyDataSetChanged()
        if(activeFilters.isEmpty()){
            (findCachedView(R.id.filterLYAC) as LinearLayout).visibility = View.GONE
        }
        // The removed filter is also handed to the host activity's clearFilterByType before the
        // reload.
        requireActivity().let {
            (it as HappinestInvoiceListActivity).clearFilterByType(filter)
        }
        // Reload with updated filters
        loadSummary()
    }
}
