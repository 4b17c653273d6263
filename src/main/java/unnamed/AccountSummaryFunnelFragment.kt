/*
 * Shows an account summary dashboard whose title and subtitle views are filled from view-model
 * LiveData, with project, CP and date filters picked in FilterBottomSheet. Picked filters come
 * back as a fragment result under "requestKey". They are kept in the selected fields and the
 * shared appliedFilters list, and shown as removable chips through AccountFilterAdapter. Every
 * change ends in loadSummary, which picks the manager or CP request by role. Four observers toggle
 * the loading dialog and write the results; several write v1Title or the same tiles, so the last
 * write wins.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.AccountSummaryFilter
import com.beltenor.brigade.data.models.CommonCPDataForSM
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.winnre.larsentoubro.BuildConfig
import com.beltenor.winnre.larsentoubro.R

/**
 * Acts as the chip adapter's FilterListener, so the adapter can hand a chip back through
 * onFilterSelected.
 */
class AccountSummaryFunnelFragment : Fragment(), AccountFilterAdapter.FilterListener {

    /**
     * Bound in onCreateView; the fragment result listener also uses it, which works because
     * results are delivered only once the fragment is started, after its view exists.
     */
    lateinit var binding: FragmentAccountSummaryBinding

    /**
     * The view models and helper are set in onViewCreated, so loadSummary must not run before it;
     * onResume and the result listener both come later in the lifecycle.
     */
    lateinit var viewModel: AccountSummaryViewModel
    private lateinit var commonVM : SmInfoViewModel
    lateinit var helper: LoadingDialog
    /**
     * Current project and date filters, null meaning none; their ids are passed to the view model
     * unchanged, null included.
     */
    var selectedProject: ProjectFilterItem? = null
    var selectedDate: ProjectFilterItem? = null
    private var rootView: View? =null
    /**
     * Filled from cpListState by the last observer in onViewCreated.
     */
    val cpList = arrayListOf<CommonCPDataForSM>()

    companion object{
        // Shared by every instance of this fragment: the CP filter and the list behind the chips.
        // @JvmField exposes selectedCp to Java as a plain static field.
        @JvmField var selectedCp: ProjectFilterItem? = null
        val appliedFilters = arrayListOf<AccountSummaryFilter>()
    }


    /**
     * Sales managers and employees get loadManagerSummary, which also takes the CP id; everyone
     * else gets loadCpSummary without it. The last flag is true only for the two build flavors
     * named here. Example: a manager with only a project chosen sends (null, that project's id,
     * null, flag).
     */
    fun loadSummary() {
        if( isSalesManagerOrEmployee(requireActivity())){

            viewModel.loadManagerSummary(
                selectedCp?.id,
                selectedProject?.id,
                selectedDate?.id,
                BuildConfig.FLAVOR == "Brigade_Partner" || BuildConfig.FLAVOR == "Smartworld"
            )

        }else {
            viewModel.loadCpSummary(
                selectedProject?.id,
                selectedDate?.id,
                BuildConfig.FLAVOR == "Brigade_Partner" || BuildConfig.FLAVOR == "Smartworld"
            )
        }

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means a fresh start, so filters left in the companion by an earlier
        // instance are dropped; on recreation they are kept, so the chips and CP filter survive.
        if (savedInstanceState == null) {
            selectedCp = null
            appliedFilters.clear()
        }

        // Receives the filter sheet's choice. A missing or null key clears its filter, since the
        // cast is to a nullable type; all three fields are replaced together, not merged with the
        // old ones.
        setFragmentResultListener("requestKey") { _, bundle ->
            selectedDate = bundle.getSerializable("date") as ProjectFilterItem?
            selectedProject = bundle.getSerializable("project") as ProjectFilterItem?
            selectedCp = bundle.getSerializable("cp") as ProjectFilterItem?
            appliedFilters.clear()

            // The list is rebuilt in this fixed order, which is the chip order: choosing a date
            // and a project gives [project, date] whatever order they were picked in.
            selectedProject?.let { appliedFilters.add(AccountSummaryFilter("project",it)) }
            selectedCp?.let { appliedFilters.add(AccountSummaryFilter("cp",it)) }
            selectedDate?.let { appliedFilters.add(AccountSummaryFilter("date",it)) }

            if(appliedFilters.isEmpty()) {
                binding.filterLYAC?.visibility = View.GONE
            }else{
                binding.filterLYAC?.visibility = View.VISIBLE
            }
            // A fresh adapter over the same shared list is set on every result.
            val adapter = AccountFilterAdapter(appliedFilters, requireContext(),this)
            binding.filterItemsRV?.adapter  =adapter

            loadSummary()


            // Logged after each received filter result, not on first display.
            WebEngageTracker.trackEvent("AccountSummaryViewed")
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
       val view = inflater.inflate(R.layout.funnle_account_summary, container, false)
        binding = FragmentAccountSummaryBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    /**
     * Reloads on each return to the foreground, only while the view exists and is visible;
     * viewModel is set by then because onViewCreated runs before onResume.
     */
    override fun onResume() {
        super.onResume()
        if (view != null && isVisible) {
            loadSummary()
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        helper = LoadingDialog(requireContext())
        // Scoped to this fragment, so these view models and their state go with it and are not
        // shared with the activity.
        viewModel = ViewModelProvider(this).get(AccountSummaryViewModel::class.java)
        commonVM = ViewModelProvider(this).get(SmInfoViewModel::class.java)


        // Starting text for v4SubTitle; a successful accountGrowthState result overwrites it.
        val label = if (isSalesManager(requireContext())) {
            "Brokerage Issued"
        } else {
            "Brokerage Earned"
        }
        binding.v4SubTitle?.text = label

        binding.clearFilterAC?.setOnClickListener {
            // Opens the CP filter with the current CP preselected; the second argument is 1 for
            // the CP role, otherwise 0. All filter sheets share one tag and answer through
            // "requestKey".
            FilterBottomSheet.newInstance("cp_and_growth",if(isCpRole()) 1 else 0, selectedCp ).show(
                childFragmentManager, "FilterBottomSheet")
        }

        binding.v2SubTitle?.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    TrackAttendanceActivity :: class.java)
            )

        }

        binding.summryTitle?.setOnClickListener {
            // Project filter; here a CP manager also gets 1.
            FilterBottomSheet.newInstance("project_list",if(isCpRole()||isCpManager(requireContext())) 1 else 0).show(childFragmentManager, "FilterBottomSheet")

        }

        binding.downloadBtn.setOnClickListener {
            FilterBottomSheet.newInstance("date_list", if(isCpRole()||isCpManager(requireContext())) 1 else 0).show(childFragmentManager,"FilterBottomSheet")
        }

        // Both subtitle taps open TrackAttendanceActivity.
        binding.v1SubTitle?.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    TrackAttendanceActivity :: class.java)
            )
        }

        // Called before the observers below are registered; results still reach them because
        // LiveData hands its latest value to an observer when it becomes active.
        loadSummary()

        viewModel.carpetAreaState.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                // In every observer an error only hides the loader; no message is shown.
                Status.ERROR -> helper.dismissLoader()
                Status.LOADING -> helper.showLoader()
                Status.SUCCESS -> result.data?.let { data ->
                    helper.dismissLoader()
                    binding.v1Title?.text= data.carpetAreaSales
                }
            }
        }

        // Writes most tiles. v1Title is written up to three times in order: a base text, a
        // flavor-specific text for the two flavors, then an invoice status for sales managers and
        // employees, so the last one that applies is what shows.
        viewModel.accountGrowthState.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.ERROR -> helper.dismissLoader()
                Status.LOADING -> helper.showLoader()
                Status.SUCCESS -> result.data?.let {

                    helper.dismissLoader()

                    // For the two flavors this shows carpet area with its unit, otherwise the
                    // sales count.
                    binding.v1SubTitle?.text = if(BuildConfig.FLAVOR == "Brigade_Partner" || BuildConfig.FLAVOR == "Smartworld"){
                        "${it.property?.totalCarpetArea} ${getString(R.string.carpet_area_unit)}"
                    }else{
                        "${it.property?.noOfSales} ${ "Total Sales"}"
                    }
                    val cp = if(isCPApp()||isSalesManagerOrEmployee(requireActivity())) "View/Book Properties" else "View CP Properties"
                    val totalGrowth = "${convertNumber(it.property?.accountGrowth?.totalAccrued)}"
                    // A missing clLimitConsumed counts as "0"; the last highlight argument is true
                    // only when processClick of it is nonzero.
                    binding.v1Title?.text = if (processClick(it.property?.accountGrowth?.clLimitConsumed?:"0") != 0.0)
                    "$cp\n\n $totalGrowth".highlight(
                        totalGrowth,
                        Color.BLACK,
                        true
                    )else "$cp\n\n $totalGrowth".highlight(
                        totalGrowth,
                        Color.BLACK,
                        false
                    )
                    if(BuildConfig.FLAVOR == "Brigade_Partner" || BuildConfig.FLAVOR == "Smartworld") {

                        // When the app is a CP app, the user is a CP manager and the CP account's
                        // consumed limit is nonzero, the currency-prefixed consumed amount is
                        // highlighted in darkened red; otherwise totalGrowth is highlighted in
                        // black.
                        binding.v1Title?.text =   if ((isCPApp() && processClick(it.cpAccountInfo?.accountGrowth?.clLimitConsumed?:"0") != 0.0)
                            && isCpManager(requireContext())
                        ) {
                            val growthText =   "$cp\n\n${totalGrowth} \nTotal growth".highlight(
                                totalGrowth,
                                Color.BLACK,
                                true
                            )
                            val consumedText = if(processClick(it.cpAccountInfo?.accountGrowth?.clLimitConsumed?:"0") != 0.0) "$cp\n\n${totalGrowth} \nTotal growth".highlight(
                                "${getString(R.string.currency)}${totaltoDecimalRadix(it.cpAccountInfo?.accountGrowth?.clLimitConsumed?:"0")}",
                                Color.RED.darken(0.50f),
                                true
                            ) else growthText
                            consumedText
                        } else {
                            "$cp\n\n${totalGrowth} \nTotal growth".highlight(
                                totalGrowth,
                                Color.BLACK,
                                true
                            )
                        }
                    }


                    binding.v3Title?.text = convertNumber("${it.property?.accountGrowth?.redemeed}")
                    val totalOrders = if(BuildConfig.FLAVOR == "Brigade_Partner" || BuildConfig.FLAVOR == "Smartworld") "View Orders/Payments" else "View/Manage Buyers"
                    // For the two flavors the second tile reads as orders/payments with the total
                    // order value; otherwise as buyers with the booking percentage.
                    binding.v2Title?.text = "${it.property?.clDetail?.created}\n\n$totalOrders "
                    binding.v2SubTitle?.text = if(BuildConfig.FLAVOR == "Brigade_Partner" || BuildConfig.FLAVOR == "Smartworld") convertNumber(it.property?.clDetail?.totalOrderValue) else "${it.property?.clDetail?.totalOrderPercent} % bookings"

                    binding.v4SubTitle?.text ="${convertNumber("${it.property?.accountGrowth?.totalPending}")} ${if(BuildConfig.FLAVOR == "Brigade_Partner" || BuildConfig.FLAVOR == "Smartworld") "pending For 1st Redemption" else "complete invoice details"}"

                    // For sales managers and employees v1Title becomes an invoice status: a
                    // nonzero consumed limit shows "partial payment pending" in darkened red, zero
                    // shows "Payment Completed" in black.
                    if(isSalesManagerOrEmployee(requireActivity())){
                        if ((processClick(it.property?.accountGrowth?.clLimitConsumed?:"0") !=0.0)){
                            val message =    "${StatusLabels.labelManageInvoice()}\n\n partial payment pending"
                            binding.v1Title?.text = message.highlight(
                                "partial payment pending",
                                Color.RED.darken(0.50f),
                                true
                            )
                        }
                        else
                            {
                                binding.v1Title?.text =     "${StatusLabels.labelManageInvoice()}\n\nPayment Completed".highlight("Payment Completed",Color.BLACK,true)
                            }
                    }
                    binding.v5Title?.text = convertNumber("${it.property?.accountGrowth?.totalAccrued}")
                    binding.v6Title?.text = convertNumber("${it.property?.clDetail?.totalPayment}")
                }
            }
        }


        // Also writes v1Title, so whichever of its writers delivers last decides the text.
        viewModel.managerCarpetAreaState.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.ERROR -> helper.dismissLoader()
                Status.LOADING -> helper.showLoader()
                Status.SUCCESS -> result.data?.let {
                    helper.dismissLoader()
                    binding.v1Title?.text = it.carpetAreaSales
                }
            }
        }

        // v2SubTitle, v3Title, v5Title and v6Title are also written by accountGrowthState, and the
        // later result wins.
        viewModel.propertyState.observe(viewLifecycleOwner) { result ->
            when (result.status) {
                Status.ERROR -> helper.dismissLoader()
                Status.LOADING -> helper.showLoader()
                Status.SUCCESS -> result.data?.let {
                    helper.dismissLoader()
                    binding.v2SubTitle?.text = convertNumber(it.property?.totalSaleValue)
                    val cp = if(isCPApp()) "View/Book Properties" else "View CP Properties"

                    val total = "${convertNumber(it.property?.commissionIssued)}"
                    // "Commission MoU" for a sales manager or a CP app, otherwise "Transfer MoU".
                    val propetyTransfer = if(isSalesManager(requireContext()) || isCPApp()) "Commission MoU" else "Transfer MoU"
                    // The condition reduces to commissionMou == "0": with commissionMou "0" and
                    // any transferMou the last line is "Total Commission"; with commissionMou "2"
                    // it is the MoU label above.
                    val message = if (it.property?.propertiesInfo?.transferMou =="0" && it.property?.propertiesInfo?.commissionMou== "0" ||it.property?.propertiesInfo?.commissionMou== "0" && it.property?.propertiesInfo?.transferMou != "0")
                        "$cp\n\n${total}\nTotal Commission"     else
                        "$cp\n\n${total}\n${"$propetyTransfer"}"
                    val highlightedWord = "$total\nTotal Commission"
                    val highlightPrimary = true
                    val updatedMessage = if (propetyTransfer.isEmpty()) {
                        message.highlight(highlightedWord, Color.parseColor("#009E60"), highlightPrimary)
                    } else {
                        message.highlight(highlightedWord, Color.parseColor("#009E60"), highlightPrimary)
                    }

                    binding.v5Title?.text =     updatedMessage

                    binding.v6Title?.text =      convertNumber(it.property?.amountReceivedByYou)



                    binding.v3Title?.text = convertNumber(it.property?.clDetail?.totalPayment)
                    binding.v4Title?.text = "View Concerted MoUs"
                    binding.v4SubTitle?.text = convertNumber(it.property?.totalMous)
                    // All three roles set the same text; any other role leaves v2Title as the
                    // earlier result left it.
                    if(isnCPRole()){
                        binding.v2Title?.text = "${it.property?.salesManager} \nSales Manager"
                    }else  if(isCpRole()){
                        binding.v2Title?.text = "${it.property?.salesManager} \nSales Manager"
                    }else  if(isCpManager(requireContext())){
                        binding.v2Title?.text = "${it.property?.salesManager} \nSales Manager"
                    }
                }
            }
        }

        // cpList is filled only by an emission that finds it empty; later emissions are ignored
        // while it holds items, and null data adds nothing, so the next emission tries again.
        commonVM.cpListState.observe(viewLifecycleOwner) { result ->

            if(cpList.isEmpty()) {
                cpList.clear()
                cpList.addAll(result.data ?: emptyList())
            }
        }
    }


    /**
     * Called by the chip adapter with the removed chip. contentType picks the field to clear; an
     * unknown type clears none, but the chip is still removed.
     */
    override fun onFilterSelected(filter: AccountSummaryFilter) {
        when (filter.contentType) {
            "project" -> selectedProject = null
            "cp" -> selectedCp = null
            "date" -> selectedDate = null
        }
        // Removes the first element equal to filter, and the chips shown follow.
        appliedFilters.remove(filter)
        // Refreshes the whole list, since the removed position is not known here.
        binding.filterItemsRV?.adapter?.notifyDataSetChanged()
        // The row is hidden once the last chip goes, and only the result listener shows it again.
        // The next line needs the host to be HappinestInvoiceListActivity, or the cast throws
        // ClassCastException.
        if( appliedFilters.isEmpty()) binding.filterLYAC?.visibility = View.GONE
        (requireActivity() as HappinestInvoiceListActivity).clearFilterByType(filter)
        loadSummary()
    }

}
