/*
 * Shows a paged list of customers with a summary strip and status chips, and sends each row action
 * to another screen or bottom sheet. All filter state lives in this activity's fields: status,
 * project, rating, query, location, star rating, channel partner and sort field. Every chip tap,
 * filter-sheet result, pull-to-refresh or confirmed cancellation updates those fields and then
 * calls loadCustomers. loadCustomers reads the fields and asks CustomerViewModel for a page of
 * customers and a matching summary. Results come back through LiveData observers registered in
 * onCreate, and the adapters are built over this activity's own customers and summaryItems lists.
 */
package com.beltenor.brigade.ui.customers.cm

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.Customer
import com.beltenor.brigade.data.models.EarnMore
import com.beltenor.brigade.data.models.InfoDescription
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.SummaryItem
import com.beltenor.brigade.ui.earn_more.EarnMoreActivity
import com.beltenor.brigade.ui.followup_collaterals.FollowUpCollateralsActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.ActionClickListener5
import unnamed.BookVisitViewModel
import unnamed.BottomBarHelper
import unnamed.CalendarFragment
import unnamed.CancelScheduleBottomSheet
import unnamed.ThemeColors
import unnamed.ContactCustomerSheet
import unnamed.CustomerActionListener
import unnamed.CustomerListAdapter
import unnamed.CustomerViewModel
import unnamed.DatePickerFragment
import unnamed.IncentiveLogBottomSheet
import unnamed.LoadingDialog
import unnamed.PaginationScrollListener
import unnamed.ProfileObserver
import unnamed.ProjectPickerViewModel
import unnamed.CustomerManagementSearchEditorActionListener
import unnamed.SearchTextWatcher2
import unnamed.SmInfoViewModel
import unnamed.StateObserver
import unnamed.StatusFilterAdapter
import unnamed.SummaryAdapter
import unnamed.UserPrefs
import unnamed.ViewClickListener
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver5
import unnamed.ViewStateObserver7
import unnamed.WebEngageTracker
import unnamed.isSalesManagerOrEmployee
import unnamed.setupCustomToolbar
import unnamed.setupSearchInput

/**
 * Implements the status-chip, summary, row-action, filter-sheet, schedule-visit, cancel-schedule
 * and swipe-refresh listener interfaces, so the views and sheets created here all call back into
 * this one activity.
 */
class CustomerManagementActivity : BaseActivity(), StatusFilterAdapter.OnItemClickListener,
    SummaryAdapter.SummaryListener,
    CustomerActionListener

    , CalendarFragment.FilterSheetListener, DatePickerFragment.ScheduleVisitListener,
    CancelScheduleBottomSheet.CancelScheduleListener, SwipeRefreshLayout.OnRefreshListener {


    // Assigned in onCreate; reading it earlier, for example through getCustomerViewModel, throws
    // UninitializedPropertyAccessException because it is lateinit.
    lateinit var vm: CustomerViewModel
    fun getCustomerViewModel() = vm
    private lateinit var projectVM: ProjectPickerViewModel
    private lateinit var bookVisitVM: BookVisitViewModel
    private lateinit var commonVM: SmInfoViewModel
    // The adapters stay null until onCreate builds them, which is why the filter callbacks reach
    // them through safe calls.
    @JvmField var statusFilterAdapter: StatusFilterAdapter? = null
    @JvmField var summaryAdapter: SummaryAdapter? = null

    var searchHelper: LoadingDialog? = null
    var customersAdapter: CustomerListAdapter? = null
    // Built in onCreate over the customer list's layout manager; onRefresh resets it before
    // reloading page 0.
    var paginationListener: PaginationScrollListener? = null
    @JvmField var projectFilter: ProjectFilterItem? = null
    private var channelPartnerFilter: ProjectFilterItem? = null
    // Starts as the "All" chip, whose status id is null; a null status id counts as "no status
    // filter" in the default check and is sent to the view model as null.
    @JvmField var selectedStatusFilter: StatusFilterItem? = StatusFilterItem("All", null, true)
    @JvmField var ratingFilter: StatusFilterItem? = null
    @JvmField var searchQuery: String? = null
    @JvmField var location: String? = null
    // Zero means no star-rating filter: loadCustomers turns 0 into null before every request, so 0
    // sends null and 3 sends 3.
    @JvmField var selectedRating: Int? = 0
    // Passed as the sort argument of both list requests; it starts as null.
    var sortField: String? = null
    val statusFilters = ArrayList<StatusFilterItem>()
    @JvmField val allStatusFilters = ArrayList<StatusFilterItem>()
    val projectFilters = ArrayList<ProjectFilterItem>()
    private val projectFilterOptions = ArrayList<ProjectFilterItem>()


    // customers and summaryItems are the same instances handed to CustomerListAdapter and
    // SummaryAdapter in onCreate. Because they are vals, they change only in place, followed by an
    // adapter notify.
    @JvmField val summaryItems = ArrayList<SummaryItem>()
    val customers = ArrayList<Customer>()
    val infoDescriptions = ArrayList<InfoDescription>()


    companion object {
        // Pages are zero-based, and every full reload in this class starts from this page.
        private const val INITIAL_PAGE = 0

    }
    override fun onRefresh() {
        // Shows the spinner at once, so the refresh is visible even when it comes from code rather
        // than a swipe.
        findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = true

        // The paging state is reset before page 0 is requested, so that scroll-triggered loads
        // count from the fresh first page.
        paginationListener?.resetState()
        loadCustomers(INITIAL_PAGE)


    }


    // actionType picks one of seven actions, and any other value does nothing. Every action except
    // 3 casts data to Customer, so a different object for those types throws ClassCastException.
    override fun onAction(
        position: Int, actionType: Int, data: Any
    ) {
        when (actionType) {

            1 -> {

                val customer = data as com.beltenor.brigade.data.models.Customer

                // Lead fields that are null become empty strings, so EarnMoreActivity always
                // receives non-null name, email and mobile. projectName is passed as it is.
                val enquiry = EarnMore(
                    id = customer.id,
                    name = customer.lead.name ?: "",
                    email = customer.lead.email ?: "",
                    mobileNumber = customer.lead.mobileNumber ?: "",
                    projectName = customer.projectName

                )
                val sv = Intent(this, EarnMoreActivity::class.java)
                sv.putExtra("enquiry", enquiry)
                startActivity(sv)
                // Called right after startActivity so that this animation pair applies to that
                // transition.
                overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            }

            2 -> {
                val customer = data as Customer
                val properties = hashMapOf<String, String>()
                // The event type joins the status to "Followup": status X gives "XFollowup", and a
                // null status gives "nullFollowup".
                properties["type"] = "${customer.status}Followup"
                WebEngageTracker.trackEventWithData("MyCustomersFollowedUp", properties)
                val intent = Intent(this, FollowUpCollateralsActivity::class.java)
                intent.putExtra("enquiryID", customer.id)
                intent.putExtra("status", customer.status)
                // The first activity's mobile number is preferred; the lead's number is used only
                // when activities is null or empty.
                if (customer.activities.isNullOrEmpty()) {
                    intent.putExtra("mobile", customer.lead.mobileNumber)
                } else {

                    intent.putExtra(
                        "mobile",
                        customer.activities!![0].mobileNumber
                    )
                }

                startActivity(intent)
                overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            }

            3 -> {
                // The row's position and data are ignored here; the invoice list always opens in
                // account-summary mode.
                val sv = Intent(this, HappinestInvoiceListActivity::class.java)
                sv.putExtra("isAccountSummary", true)
                startActivity(sv)
                overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            }

            4 -> {

                val customer = data as Customer


                // The picker gets this activity as its ScheduleVisitListener. Its customer id is
                // set in static fields after show(); show() commits its transaction
                // asynchronously, so the fields are set before the fragment is created. The static
                // fields hold whichever customer was picked last.
                val datePicker = DatePickerFragment(this)
                datePicker.show(supportFragmentManager, "BtmScheduleVisitFragment")
                DatePickerFragment.isScheduleEnabled = true
                DatePickerFragment.scheduleCustomerId = customer.id
                customer.lead.email
                customer.lead.mobileNumber

            }

            5 -> {
                val customer = data as Customer
                val cancelSchedule = CancelScheduleBottomSheet(this)
                cancelSchedule.show(supportFragmentManager, "BtmCancelScheduleFragment")
                // Picks the customer's first PENDING activity; this is null when activities is
                // null or none of them is pending.
                CancelScheduleBottomSheet.selectedActivity = customer.activities?.firstOrNull {
                    it.status == "PENDING"
                }
            }

            6 -> {
                val customer = data as Customer
                val bottomSheet = ContactCustomerSheet()
                bottomSheet.show(supportFragmentManager, "BtmContactCustomerFragment")

                // Contact details also go through static fields set after show(); a null lead or
                // number leaves them null.
                ContactCustomerSheet.contactPhone = customer.lead?.mobileNumber
                ContactCustomerSheet.contactMail = customer.lead?.email
            }

            7 -> {
                val customer = data as Customer

                // Define Arguments
                val param1 = customer.id


                // The customer id goes into the fragment's arguments under "param1". Unlike the
                // static fields used above, arguments are restored when the fragment is recreated.
                val bottomSheet = IncentiveLogBottomSheet().apply {
                    arguments = Bundle().apply {
                        putInt("param1", param1)
                    }
                }

                bottomSheet.show(supportFragmentManager, "ActivityLogBottomSheet")
            }
        }

    }


    // Row-listener callback that reloads page 0 with the current filters; unlike onRefresh, it
    // leaves the pagination state as it is.
    override fun reloadCustomers() {

        loadCustomers(INITIAL_PAGE)
    }

    // Status-chip tap: marks the chip, updates the filter dot, logs which filters are active and
    // reloads from page 0.
    override fun onItemClick(position: Int, statusItem: StatusFilterItem) {
        statusFilterAdapter?.selectStatus(statusItem)
        selectedStatusFilter = statusItem
        // The filter dot is hidden only when status, project, rating, query, location, star
        // rating and channel partner are all at their defaults.
        val isDefaultValue = selectedStatusFilter?.statusId == null &&
                projectFilter == null &&
                ratingFilter == null &&
                searchQuery == null &&
                location == null &&
                selectedRating == 0 &&
                channelPartnerFilter == null

        if (isDefaultValue) {
            findViewById<ImageView>(R.id.filterSelectedCM).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.filterSelectedCM).visibility = View.VISIBLE
        }


        // Only status, project and rating are named here. For example, a status plus a project
        // with no rating gives "Status,Project", and only the "All" chip with nothing else gives
        // an empty string.
        var filterText = ""

        if (selectedStatusFilter?.statusId != null) {
            filterText = "Status"
        }

        if (projectFilter != null) {
            filterText += if (filterText.isNotEmpty()) ",Project" else "Project"
        }

        if (ratingFilter != null) {
            filterText += if (filterText.isNotEmpty()) ",Rating" else "Rating"
        }

        val properties = HashMap<String, String>()
        properties["Filter"] = filterText
        WebEngageTracker.trackEventWithData("MyCustomerFiltered", properties)


        loadCustomers(INITIAL_PAGE)


        selectedStatusFilter?.let {
            customers.clear()
            loadCustomers(INITIAL_PAGE)
        }
        // The list is redrawn and scrolled to the top so the view starts at the first row of the
        // new results.
        customersAdapter?.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.customersRV).scrollToPosition(0)
    }

    // Filter-sheet callback that replaces every filter at once; a null argument clears that
    // filter. The one exception is newSelectedRating: null keeps the previous star rating, so an
    // earlier 4 stays 4.
    override fun onFiltersApplied(
        newProject: ProjectFilterItem?,
        newStatus: StatusFilterItem?,
        newRating: StatusFilterItem?,
        newQuery: String?,
        newLocation: String?,
        newSelectedRating: Int?,
        newChannelPartner: ProjectFilterItem?
    ) {
        selectedStatusFilter = newStatus
        projectFilter = newProject

        ratingFilter = newRating
        searchQuery = newQuery
        location = newLocation
        channelPartnerFilter = newChannelPartner
        if (newSelectedRating != null) selectedRating = newSelectedRating
        // Reflect the new status in the status filter list
        newStatus?.let {
            statusFilterAdapter?.selectStatus(it)
        }
        // Same rule as in onItemClick: the dot stays hidden only when all seven filters are at
        // their defaults.
        val isDefaultValue = selectedStatusFilter?.statusId == null &&
                projectFilter == null &&
                ratingFilter == null &&
                searchQuery == null &&
                location == null &&
                selectedRating == 0&&
                channelPartnerFilter==null

        if (isDefaultValue) {
            findViewById<ImageView>(R.id.filterSelectedCM).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.filterSelectedCM).visibility = View.VISIBLE
        }
        var filterText = ""

        if (selectedStatusFilter?.statusId != null) {
            filterText = "Status"
        }

        if (projectFilter != null) {
            filterText += if (filterText.isNotEmpty()) ",Project" else "Project"
        }

        if (ratingFilter != null) {
            filterText += if (filterText.isNotEmpty()) ",Rating" else "Rating"
        }
        // Unlike the chip path, this one also names the channel partner. For example, a status
        // plus a partner gives "Status,cpItem".
        if (channelPartnerFilter != null) {
            filterText += if (filterText.isNotEmpty()) ",cpItem" else "cpItem"
        }

        val properties = HashMap<String, String>()
        properties["Filter"] = filterText
        WebEngageTracker.trackEventWithData("MyCustomerFiltered", properties)
        loadCustomers(INITIAL_PAGE)

    }


    // Sends a list request for the given page and a summary request that takes no page, both built
    // from the same filter fields. Nothing is returned; results arrive through the observers set
    // up in onCreate.
    fun loadCustomers(page: Int) {


        // Sales managers and employees get the SM requests, which add the channel-partner id. For
        // other users channelPartnerFilter is set but not sent.
        val isSalesManager = this.isSalesManagerOrEmployee()
        if (isSalesManager) {
            vm.getSMCustomerList(
                page,
                sortField,

                selectedStatusFilter?.statusId,
                channelPartnerFilter?.id,
                projectFilter?.id,
                searchQuery,
                location,
                if (selectedRating == 0) null else selectedRating,
                ratingFilter?.status
            )

            vm.getSMCMSummary(
                selectedStatusFilter?.statusId,
                channelPartnerFilter?.id,
                projectFilter?.id,
                searchQuery,
                location,
                if (selectedRating == 0) null else selectedRating,
                ratingFilter?.status
            )
        } else {
            vm.getCustomerList(
                page,
                sortField,

                selectedStatusFilter?.statusId,
                projectFilter?.id,
                searchQuery,
                location,
                if (selectedRating == 0) null else selectedRating,
                ratingFilter?.status
            )


            vm.getCMSummary(
                selectedStatusFilter?.statusId,
                projectFilter?.id,
                searchQuery,
                location,
                if (selectedRating == 0) null else selectedRating,
                ratingFilter?.status
            )

        }

        selectedStatusFilter?.statusId.equals(
            "SITE_VISIT_DONE", false
        )

    }



    // Order matters here: the layout is set first, then the bottom bar, view models, observers and
    // initial fetches, then the adapters. Observers registered here receive values only once the
    // activity is started, so the adapters exist before any results arrive.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_management)

        // The enableHomeV2 config flag chooses the new bottom bar, with the customers tab drawn in
        // the selected colour, or the old bottom bar; if the config is missing, the old bar is
        // used.
        val isHomeV2 = UserPrefs.getConfig(this)?.jsonConfig?.enableHomeV2 == true
        if (isHomeV2) {
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.home_img).setColorFilter(ThemeColors.getColor(this, R.color.bottom_sheet_text_color))
            findViewById<TextView>(R.id.home_txt).setTextColor(ThemeColors.getColor(this, R.color.bottom_sheet_text_color))
            findViewById<ImageView>(R.id.profile_img).setColorFilter(ThemeColors.getColor(this, R.color.bottom_sheet_text_color))
            findViewById<TextView>(R.id.profile_txt).setTextColor(ThemeColors.getColor(this, R.color.bottom_sheet_text_color))

            findViewById<ImageView>(R.id.customers_tab_img).setColorFilter(ThemeColors.getColor(this, R.color.bottom_sheet_selected_text_color))
            findViewById<TextView>(R.id.customers_tab_txt).setTextColor(ThemeColors.getColor(this, R.color.bottom_sheet_selected_text_color))
            findViewById<ImageView>(R.id.earnings_tab_img).setColorFilter(ThemeColors.getColor(this, R.color.bottom_sheet_text_color))
            findViewById<TextView>(R.id.earnings_tab_txt).setTextColor(ThemeColors.getColor(this, R.color.bottom_sheet_text_color))
            findViewById<ImageView>(R.id.contact_tab_img).setColorFilter(ThemeColors.getColor(this, R.color.bottom_sheet_text_color))
            findViewById<TextView>(R.id.contact_tab_txt).setTextColor(ThemeColors.getColor(this, R.color.bottom_sheet_text_color))
            BottomBarHelper.setupBottomBar(
                this,
                findViewById(R.id.home_tab),
                findViewById(R.id.sales_tab),
                findViewById(R.id.customers_tab),
                findViewById(R.id.earnings_tab),
                findViewById(R.id.contact_tab)
            )
        } else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            BottomBarHelper.setupOldBottomBar(
                this,
                findViewById(R.id.homeIC),
                findViewById(R.id.profileIC),
                findViewById(R.id.phoneFab),
                findViewById(R.id.edelflowerIC),
                findViewById(R.id.sideMenuIC)
            )
        }

        WebEngageTracker.trackScreen("customers")
        // ViewModelProvider(this) scopes each view model to this activity, so their state survives
        // a configuration change.
        vm = ViewModelProvider(this).get(CustomerViewModel::class.java)
        projectVM = ViewModelProvider(this).get(ProjectPickerViewModel::class.java)
        bookVisitVM = ViewModelProvider(this).get(BookVisitViewModel::class.java)
        commonVM = ViewModelProvider(this).get(SmInfoViewModel::class.java)


        val toolbar: Toolbar = findViewById(R.id.toolbar_customer)
        val title = resources.getString(R.string.customer_management)
        setupCustomToolbar(this, title, toolbar)

        // Created here and exposed as a public field; the search input is then set up on the
        // search box.
        searchHelper = LoadingDialog(this)
        setupSearchInput(findViewById<AppCompatEditText>(R.id.searchET))
        WebEngageTracker.trackEvent("MyCustomersViewed")


        // Observe View Models

        // --- OBSERVERS ---
        commonVM.infoDescriptionState.observe(this, ViewStateObserver2(2, this))

        // The manager's partners: the filter sheet's partner tab (ClickRouter 6) lists them.
        commonVM.cpListState.observe(this) { state ->
            if (state.status == Status.SUCCESS && !state.data.isNullOrEmpty()) {
                // The shared partner list is cleared before it is refilled, so repeated successful
                // emissions do not stack duplicates. Failed or empty results leave the previous
                // list in place.
                CalendarFragment.cpItems.clear()
                state.data!!.mapTo(CalendarFragment.cpItems) { ProjectFilterItem(it.id, it.name, it.name) }
            }
        }

        // Projects List
        projectVM.projectsState.observe(this, ViewStateObserver4(3, this))

        // Customer List & Actions
        vm.customerState.observe(this, ViewStateObserver3(5, this))

        vm.summaryState.observe(this, StateObserver(8, this))

        bookVisitVM.bookingState.observe(this, ViewStateObserver(4, this))

        vm.repository.leadSummaryState.observe(this, ProfileObserver(4, this))

        vm.profileState.observe(this, ViewStateObserver7(this, 6))

        // Asks for the info text stored under the key "Booking"; the result reaches the
        // infoDescriptionState observer above.
        commonVM.fetchInfoDescription("Booking")





        projectVM.fetchProjects()
        bookVisitVM.loadBookings(true)

        // Starts loading enquiry qualifications through the repository, with no observer attached
        // here.
        vm.repository.fetchEnquiryQualifications()

        // Load the initial list and summary unless launched with a filter type
        if (!this.intent.hasExtra("filterType")) {
            loadCustomers(INITIAL_PAGE)
        }

        commonVM.fetchCpList()
        // Download button clicks go to ActionClickListener5 with code 4 and this activity.
        findViewById<ImageView>(R.id.download_).setOnClickListener(
            ActionClickListener5(
                4,
                this
            )
        )

        // SummaryAdapter gets the shared summaryItems list, with this activity as both context and
        // SummaryListener.
        summaryAdapter = SummaryAdapter(
            summaryItems, this, this
        )
        findViewById<RecyclerView>(R.id.summaryRV).adapter = summaryAdapter


        // ADAPTOR LAYOUT SETUP
        val layoutManager = LinearLayoutManager(this)
        val rv: RecyclerView = findViewById(R.id.customersRV)
        rv.layoutManager = layoutManager


        Log.d("API_RES:", "customersList:  $customers")
        // The adapter holds the same customers list the activity mutates, with this activity
        // passed as context and row listener.
        customersAdapter = CustomerListAdapter(this, this, customers)
        rv.adapter = customersAdapter


        // Uses the same layout manager as the customer list, so it sees the list's scroll
        // position; onRefresh later resets it.
        paginationListener = PaginationScrollListener(
            layoutManager, this
        )

        val rv1: RecyclerView = findViewById(R.id.customersRV)
        rv1.addOnScrollListener(paginationListener!!)


        findViewById<ConstraintLayout>(R.id.filterLY).setOnClickListener(
            ViewClickListener(
                this,
                1
            )
        )

        // A swipe gesture calls onRefresh on this activity.
        findViewById<SwipeRefreshLayout>(R.id.swipeHRL).setOnRefreshListener(this)


        // The search box gets both an editor-action handler for the keyboard action key and a text
        // watcher; both take this activity.
        findViewById<AppCompatEditText>(R.id.searchET).setOnEditorActionListener(
            CustomerManagementSearchEditorActionListener(
                this
            )
        )
        findViewById<AppCompatEditText>(R.id.searchET).addTextChangedListener(
            SearchTextWatcher2(
                this
            )
        )


        findViewById<ImageView>(R.id.info_icon).setOnClickListener(
            ViewClickListener(
                this,
                0
            )
        )


    }


    // The toolbar's up arrow behaves like the back button; any other item goes to the default
    // handling.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // Called after a pending visit is cancelled from CancelScheduleBottomSheet; reloads page 0 so
    // the list and summary reflect the change.
    override fun onCancelConfirmed() {
      loadCustomers(INITIAL_PAGE)
    }


}
