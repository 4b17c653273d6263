/*
 * Runs the customer list screen: a paged list of customers that can be sorted, filtered and
 * narrowed by project and CP search fields. onCreate inflates the layout, gets four ViewModels,
 * starts project, CP and lead fetches according to the user's role, requests an unfiltered first
 * page, and then attaches the adapters, scroll listener and observers that receive the results.
 * Later loads go through loadCustomers, which chooses the sales-manager fetch or the regular
 * fetch. It builds their arguments from the search fields' text, matched against
 * projectSearchItems and cpSearchItems, and from the selected filter constraints. A separate
 * filter screen is opened for a result, and the ids it returns trigger a reload from the first
 * page. Sort options live in a bottom sheet.
 */
package com.beltenor.brigade.ui.customers

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.beltenor.brigade.data.models.CommonCPDataForSM
import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.SortItem
import com.beltenor.brigade.data.models.contentCust
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R
import unnamed.BookVisitViewModel
import unnamed.BookingStatusAdapter
import unnamed.CpListObserver
import unnamed.CustomerAdapter
import unnamed.CustomerListObserver
import unnamed.CustomerSpinnerAdapter
import unnamed.CustomerViewModel
import unnamed.CustomersClickListener
import unnamed.CustomersScrollListener
import unnamed.CustomersSortListener
import unnamed.DialogHelper
import unnamed.FilterActionListener
import unnamed.FilterStateObserver
import unnamed.LoadingDialog
import unnamed.ProjectListObserver
import unnamed.ProjectListViewModel
import unnamed.ProjectStatusObserver
import unnamed.RefreshDispatcher
import unnamed.SearchEditorActionListener
import unnamed.SmInfoViewModel
import unnamed.SlideUpAnimationListener
import unnamed.SortAdapter
import unnamed.SortClickListener
import unnamed.SortSelectionListener
import unnamed.SortSheetDismissListener
import unnamed.StateObserver
import unnamed.UserPrefs
import unnamed.isNetworkAvailable
import unnamed.isSalesManagerOrEmployee
import unnamed.setupCustomToolbar

class CustomersActivity : BaseActivity() {
    /**
     * Request code shared by openFilterScreen and onActivityResult, so only results from the
     * filter screen are handled there.
     */
    private val REQUEST_FILTER = 1023
    var progressDialog: LoadingDialog? = null
    lateinit var customersViewModel: CustomerViewModel
    lateinit var bookVisitViewModel:BookVisitViewModel
    lateinit var projectListViewModel: ProjectListViewModel
    lateinit var commonViewModel: SmInfoViewModel
    /**
     * Lookups are cached by resource id. Kotlin's getOrPut treats a stored null as absent, so an
     * id that found no view is searched again on the next call instead of staying null.
     */
    private val viewCache = mutableMapOf<Int, View?>()
    var bookingStatusAdapter: BookingStatusAdapter? = null
    lateinit var slideUpAnimation: Animation
    lateinit var slideDownAnimation: Animation
    var filterApplied = false
    var sortSpinnerAdapter : ArrayAdapter<String>? = null
    var projectNamesArrayAdapter: ArrayAdapter<String>? = null
    var customersAdapter: CustomerAdapter?=null
    var isReset = false
    var projectListBinding: BookingStatusAdapter?=null
    var sortSheetBehavior: BottomSheetBehavior<*>? = null
    @JvmField
    var selectedProjectId: String = ""
    var selectedBookingId:String = ""
    var selectedCpId:String = ""
    var sortAdapter: SortAdapter?=null
    /**
     * The searchKey argument is accepted but not forwarded. Each call requests the first page with
     * the "PROJECT" mode and the given project and status strings.
     */
    fun validateFilterArgs(
        custVM: CustomerViewModel,
        projectId: String,
        bookingStatus: String,
        searchKey: String
    ) {
        // A sales member's list, by the project and status the filter screen picked.
        custVM.fetchCustomers(INITIAL_PAGE, isBookingMode, "PROJECT", projectId, bookingStatus)
    }

    /**
     * Only valid after setContentView in onCreate. An earlier call would find nothing, and the
     * cache would retry the lookup later.
     */
    fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) { findViewById(resId) }
    }

    /**
     * Created in onCreate and reset in onActivityResult so that paging restarts after a filter
     * change.
     */
    @JvmField var paginationScrollListener : CustomersScrollListener?=null
    @JvmField val sortOptions = arrayOf("Newest", "Oldest", "Alphabetical Order")
    val customers = ArrayList<contentCust>()
    var selectedUserId: String? = null
    @JvmField val searchKey: String = ""
    /** Written by the sort spinner (CustomersSortListener): any choice but "Newest" sorts; "Alphabetical Order" sorts by lead.name. */
    @JvmField var isSortApplied = false
    @JvmField var sortField: String? = null
    private val selectionStates = SparseBooleanArray()
    private val sortItems = ArrayList<SortItem>()
    /**
     * Records the project id most recently returned by the filter screen.
     */
    private var lastProjectId:String? = ""
    /**
     * Passed as the booking flag to both filtered fetch paths.
     */
    private var isBookingMode: Boolean = false
    val projectSearchItems = ArrayList<ProjectContentForSearch>()
    val cpSearchItems = ArrayList<CommonCPDataForSM>()
    val filterConstraints = ArrayList<FilterConstraintData>()
    var statusList = listOf<String>()

    
    /**
     * page is the page index to request. resetAll discards every selection and asks for page 0
     * with no arguments. Otherwise the current search-field and constraint selections are read at
     * call time.
     */
    fun loadCustomers(page: Int, isReset: Boolean, resetAll: Boolean) {
        // Kept on the activity so that code running after the fetch can read which kind of load
        // was requested.
        this@CustomersActivity.isReset = isReset
        // Sales managers and employees use fetchSmCustomers, which also takes a CP id. Other users
        // use fetchCustomers, which has no CP parameter.
        if (isSalesManagerOrEmployee(this)) {
            if (resetAll) {
                getViewModel().fetchSmCustomers(0, null, null, null,null,null, null,null)
            } else {
                // toIntOrNull turns an unmatched field (null) or a non-numeric id into null, so
                // that filter is simply left out rather than throwing.
                val pid = getSelectedProjectId()?.toIntOrNull()
                val cpid = getSelectedCustomerId()?.toIntOrNull()
                // selectedUserId goes in the argument slot this code names sortOrder. It stays
                // null unless other code sets it.
                val sortOrder = selectedUserId
                getViewModel().fetchSmCustomers(
                    page,
                  cpid,
                    pid,
                    sortOrder,
                    isBookingMode,
                    null,
                    null,
                    getSelectedConstraintIcons()?.takeIf { it.isNotEmpty() })
            }
        }else{
            // Same reset as the sales-manager branch: page 0 with every filter argument null.
            if (resetAll) {
                getViewModel().fetchCustomers(0, null, null, null,null)
            } else {
                // Unlike the sales-manager path, the icon string is not converted to null when
                // empty, so "" can be sent when constraints exist but none is selected.
                getViewModel().fetchCustomers(page,
                    isBookingMode,"PROJECT",
                    getSelectedProjectId(),
                    getSelectedConstraintIcons())
            }
        }
    }


    /**
     * Returns the id only when the typed text equals a project name exactly, with case counting.
     * Empty text or no match gives null. With duplicate names, the first item in
     * projectSearchItems wins.
     */
    fun getSelectedProjectId():String?{
        if((findCachedView(R.id.actv_search_project) as AppCompatAutoCompleteTextView).text.toString().isNotEmpty()){
            // The field is read again on each pass. For example, the text "Tower A" returns the id
            // of the first item whose projectName is "Tower A".
            for (item in projectSearchItems) {
                if(item.projectName==(findCachedView(R.id.actv_search_project) as AppCompatAutoCompleteTextView).text.toString()){
                    return  item.id.toString()
                }
            }
        }
        return null
    }
    /**
     * Same exact-match lookup as getSelectedProjectId, but reads the CP search field and matches
     * against cpSearchItems by name. It returns null when the field is empty or nothing matches.
     */
    fun getSelectedCustomerId():String?{
        if((findCachedView(R.id.actv_search_cp) as AppCompatAutoCompleteTextView).text.toString().isNotEmpty()){
            for (item in cpSearchItems) {
                if(item.name==(findCachedView(R.id.actv_search_cp) as AppCompatAutoCompleteTextView).text.toString()){
                    return  item.id.toString()
                }
            }
        }
        return null
    }

    fun getViewModel(): CustomerViewModel {
        return customersViewModel
    }

    /**
     * Returns null when no constraints are loaded. Otherwise it returns the icons of the selected
     * constraints joined by commas in list order, or "" if none is selected.
     */
    fun getSelectedConstraintIcons(): String? {
        if (filterConstraints.isNotEmpty()) {
            var iconsString: String? = ""
            for (constraint in filterConstraints) {
                if (constraint.isSelected) {
                    // The first selected icon starts the string with no leading comma. For
                    // selected icons "a", "b" and "c", the result grows "a" → "a,b" → "a,b,c". If
                    // the string so far is still empty, the next icon replaces it rather than
                    // being appended after a comma.
                    iconsString = if (iconsString.isNullOrEmpty()) {
                        constraint.constraintIcon
                    } else {
                        "$iconsString," + constraint.constraintIcon
                    }
                }
            }
            return iconsString
        }
        return null
    }


    /**
     * Replays the slide-up layout animation on the list after its data changes.
     */
    fun animateRecyclerView(recyclerView: RecyclerView){
        val layoutAnimationController = AnimationUtils.loadLayoutAnimation(
            recyclerView.context,
            R.anim.layout_anim_slideup)

        recyclerView.layoutAnimation = layoutAnimationController
        // Scrolling to the top first makes the animation play from the first item rather than from
        // the old scroll position.
        recyclerView.scrollToPosition(0)
        customersAdapter?.notifyDataSetChanged()
        // A layout animation runs on the next layout pass, which the preceding
        // notifyDataSetChanged triggers.
        recyclerView.scheduleLayoutAnimation()

    }


    companion object{
        const val INITIAL_PAGE = 0
    }


    /**
     * Passes the current selections so the filter screen can show them. The answer arrives in
     * onActivityResult under REQUEST_FILTER.
     */
    fun openFilterScreen() {
        val intent=Intent(this,FilterCustomBottomSheetAct::class.java)
            intent.putExtra("cp",selectedCpId.toString())
            intent.putExtra("projectId", selectedProjectId.toString())
            intent.putExtra("bookingId",selectedBookingId.toString())
        startActivityForResult(intent, REQUEST_FILTER)

        // Called right after starting the activity so that this transition replaces the default
        // one.
        overridePendingTransition(R.anim.enter_from_bottom, R.anim.exit_to_bottom)

    }
    /**
     * Expanded sheets collapse. Any other state, such as collapsed, hidden or mid-drag, expands.
     * This does nothing before onCreate has created sortSheetBehavior.
     */
    fun toggleSortBottomSheet() {
        sortSheetBehavior?.apply {
            if (state == BottomSheetBehavior.STATE_EXPANDED) {
                state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
               state= BottomSheetBehavior.STATE_EXPANDED
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results and other request codes leave every selection unchanged.
        if (requestCode == REQUEST_FILTER && resultCode == RESULT_OK) {
            data?.let {
                // Missing extras become "", so a selection cleared on the filter screen also
                // clears it here.
                selectedProjectId=it.getStringExtra("filterProjectSfdcId") ?: ""
                selectedCpId=it.getStringExtra("filterldCpSfdcid") ?: ""
                selectedBookingId=it.getStringExtra("filterLdStatusValue") ?: ""

                lastProjectId=selectedProjectId
            }

            // When offline, the new selections are still stored but no request is made, and the
            // dialog is shown instead.
            if (isNetworkAvailable(this)) {

                filterApplied = true

                // progressDialog is created in onCreate, so this result path expects onCreate to
                // have run.
                progressDialog!!.show()

                // Resetting the scroll listener first makes paging after the filtered load count
                // again from INITIAL_PAGE.
                paginationScrollListener?.resetState()
                // This CP-type check is tested before the role check, so a user who satisfies it
                // takes this branch even if isSalesManagerOrEmployee would also be true.
                if (UserPrefs.getCpType(this) == 2 && !UserPrefs.isEmpType(this))
                {
                    val cpCreatedId: Int? = UserPrefs.getCpCreatedBy(this)?.toInt()
                    validateFilterArgs(
                        getViewModel(),
                        selectedProjectId,
                        selectedBookingId,
                        searchKey

                    )
                } else if (isSalesManagerOrEmployee(this)) {
                    // This path ignores the returned extras. loadCustomers rebuilds its arguments
                    // from the search fields and constraints, with isReset true and resetAll
                    // false.
                    loadCustomers(INITIAL_PAGE, true, false)
                } else {
                    validateFilterArgs(getViewModel(), selectedProjectId, selectedBookingId, searchKey)
                }

            } else {
                // Shown only when the filter result arrives without a network connection.
                DialogHelper(this).show()
            }


        }
    }



    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any findCachedView call, because the cache stores whatever the first
        // lookup returns.
        setContentView(R.layout.activity_customers)
        val toolbar = findViewById<View>(R.id.toolbar_customer) as Toolbar
        setupCustomToolbar(
            this, resources.getString(R.string.customer_management), toolbar)
        progressDialog= LoadingDialog(this)

        // Providers are scoped to this activity, so the same ViewModel instances outlive
        // configuration changes for the activity's lifetime.
        customersViewModel = ViewModelProvider(this)[CustomerViewModel::class.java]
        projectListViewModel=ViewModelProvider(this)[ProjectListViewModel::class.java]
        commonViewModel= ViewModelProvider(this)[SmInfoViewModel::class.java]
        bookVisitViewModel= ViewModelProvider(this)[BookVisitViewModel::class.java]
        // Sets booking mode on the visit ViewModel only. This activity's own isBookingMode is
        // separate.
        bookVisitViewModel.setBookingMode(true)
        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        // Only the slide-up animation gets a listener. The slide-down animation is loaded without
        // one.
        slideUpAnimation.setAnimationListener(SlideUpAnimationListener(this))
        val spinnerAdapter = CustomerSpinnerAdapter(this, sortOptions)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        (findCachedView(R.id.spn_sort_cust) as AppCompatSpinner).adapter = spinnerAdapter
        (findCachedView(R.id.spn_sort_cust) as AppCompatSpinner).onItemSelectedListener =
            CustomersSortListener(this)
        (findCachedView(R.id.tv_sort_cust) as AppCompatTextView).setOnClickListener(
            SortClickListener(
                this,1
            )
        )
        (findCachedView(R.id.btn_done_filter_cust) as AppCompatButton).setOnClickListener(
            FilterActionListener(
                this,1
            )
        )
        (findCachedView(R.id.actv_search_cust) as AppCompatEditText).setOnEditorActionListener(
            SearchEditorActionListener(
                this
            )
        )
        (findCachedView(R.id.tv_clear_booking_status) as AppCompatTextView).setOnClickListener(
            CustomersClickListener(
                this,1
            )
        )
        // Each network-dependent fetch is checked separately. When offline, the screen still
        // builds, and only the local setup and the initial customer load below run.
        if (isNetworkAvailable(this)) {

            getViewModel().repository.fetchAllLeads()

        }
        // Sales managers and employees get their project list and the CP list, which backs the CP
        // field shown only for them further down. Other users get fetchProjectsAll.
        if (isSalesManagerOrEmployee(this)) {

            if (isNetworkAvailable(this)) {

                projectListViewModel.fetchProjects()

            }
            if (isNetworkAvailable(this)) {
                commonViewModel.fetchCpList()
            }
        } else {
            if (isNetworkAvailable(this)) {
                projectListViewModel.fetchProjectsAll()
            }
        }
        // Sort sheet entries, given in the same order as sortOptions, with "Newest" preselected.
        sortItems.add(SortItem("Newest", 0, true))
        sortItems.add(SortItem("Oldest", 1, false))
        sortItems.add(SortItem("Alphabetical Order", 2, false))

        // resetAll is true, so the first request is page 0 with no filters, whatever the search
        // fields hold. It is issued before the adapter and observers below are attached.
        loadCustomers(INITIAL_PAGE, isReset, true)

        // The same layout manager is given to the RecyclerView and to the paging listener, which
        // reads scroll positions from it.
        val l = LinearLayoutManager(this)

            (findCachedView(R.id.customersRV) as RecyclerView).layoutManager = l
            customersAdapter = CustomerAdapter(this,customers,isSalesManagerOrEmployee(this))
            (findCachedView(R.id.customersRV) as RecyclerView).adapter = customersAdapter


            // The listener receives the activity and the ViewModel so it can request further pages
            // as the list scrolls. It is added as a PaginatingScrollListener.
            paginationScrollListener = CustomersScrollListener(l, this, getViewModel())
            (findCachedView(R.id.customersRV) as RecyclerView).addOnScrollListener(paginationScrollListener as PaginatingScrollListener)

        // Every observer is tied to this activity's lifecycle, so updates arrive only while the
        // screen is active and stop when it is destroyed.
        getViewModel().customerState
            .observe(this, CustomerListObserver(3, this))
        commonViewModel.cpListState.observe(
            this,
            CpListObserver(4, this)
        )
        projectListViewModel.projectListState
            .observe(this, ProjectListObserver(1, this))
        projectListViewModel.projectStatusState.observe(this,ProjectStatusObserver(2, this))
        getViewModel().filterState.observe(this, FilterStateObserver(4, this))
        bookVisitViewModel.bookingState.observe(this, StateObserver(7, this))

        // The CP search field appears only for roles whose fetch path reads getSelectedCustomerId.
        if (isSalesManagerOrEmployee(this)) {

            (findCachedView(R.id.actv_search_cp) as AppCompatAutoCompleteTextView).visibility = View.VISIBLE
        } else {

            (findCachedView(R.id.actv_search_cp) as AppCompatAutoCompleteTextView).visibility = View.GONE
        }
        (findCachedView(R.id.swipeHRL) as SwipeRefreshLayout).apply {

            // Four entries alternate two colors for the refresh spinner.
            setColorSchemeResources(
                R.color.colorPrimary,
                R.color.silverGrey,
                R.color.colorPrimary,
                R.color.silverGrey
            )

            // A pull-to-refresh gesture is handled by RefreshDispatcher with this activity.
            setOnRefreshListener(
                RefreshDispatcher(
                    this@CustomersActivity, 0
                )
            )
        }



        (findCachedView(R.id.iv_filter_cust) as AppCompatImageView).setOnClickListener(
            FilterActionListener(
                this, 0
            )
        )

        // The layout's sortNavigationBS view must be a child of a CoordinatorLayout for
        // BottomSheetBehavior.from to succeed. toggleSortBottomSheet relies on this field.
        sortSheetBehavior = BottomSheetBehavior.from(findCachedView(R.id.sortNavigationBS) as ConstraintLayout)
        sortSheetBehavior?.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            @SuppressLint("SwitchIntDef")
            override fun onStateChanged(sheet: View, newState: Int) {
            }

            override fun onSlide(sheet: View, slideOffset: Float) {
            }
        })

        (findCachedView(R.id.customerSortRV) as RecyclerView).apply {
            // The sort adapter shares the sortItems list built above. Selections are reported
            // through SortSelectionListener.
            layoutManager = LinearLayoutManager(this@CustomersActivity)
            sortAdapter =
                SortAdapter(
                    this@CustomersActivity,
                    sortItems,
                    SortSelectionListener(this@CustomersActivity)
                )
            (findCachedView(R.id.customerSortRV) as RecyclerView).adapter = sortAdapter
        }

        (findCachedView(R.id.sortBSDismissIV) as ImageView).setOnClickListener(SortSheetDismissListener(3, this))
        (findCachedView(R.id.sortBtn) as Button).setOnClickListener(CustomersClickListener(this, 0))

        (findCachedView(R.id.filterBtn) as Button).setOnClickListener(SortClickListener(this,0))
    }


    /**
     * Only the toolbar's home button is handled here. It behaves like Back and consumes the event.
     * Every other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
