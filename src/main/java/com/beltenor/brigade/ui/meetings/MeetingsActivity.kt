/*
 * Shows a paged list of meetings with status chips, a summary strip, filters, search and
 * swipe-to-refresh, and lets each row be rescheduled, checked in, checked out or cancelled. Every
 * list load goes through fetchMeetings, which sends the current filter fields to MeetingViewModel.
 * Results come back through LiveData observers that onCreate builds with this activity and a
 * number. Row actions open bottom sheets that get the meeting through static fields on the sheet
 * classes; this activity is passed to each sheet and implements their listener interfaces, whose
 * methods forward to the view model. Location is read into companion fields, which check-in and
 * check-out send, using "0.0" while there is no fix.
 */
package com.beltenor.brigade.ui.meetings

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.animation.AnimationUtils
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.beltenor.brigade.data.models.Location
import com.beltenor.brigade.data.models.Meetings
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.SummaryItem
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.ActionClickListener9
import unnamed.BottomBarHelper
import unnamed.MeetingCheckOutConfirmFragment
import unnamed.CancelScheduleBottomSheet
import unnamed.CheckoutSheet
import unnamed.ClickDispatcher4
import unnamed.ClickRouter
import unnamed.CpDetailsSheet
import unnamed.FilterSheet
import unnamed.CustomerActionListener
import unnamed.LoadingDialog
import unnamed.MeetingViewModel
import unnamed.MeetingsAdapter
import unnamed.MeetingsScrollListener
import unnamed.MeetingsSearchListener
import unnamed.MeetingsSearchWatcher
import unnamed.PermissionRequester
import unnamed.ProfileObserver
import unnamed.ScheduleVisitBottomSheet
import unnamed.SettingsClickListener
import unnamed.SmDataCallback
import unnamed.SmInfoViewModel
import unnamed.StateDispatcher
import unnamed.StatusAdapter
import unnamed.SummaryAdapter
import unnamed.UserPrefs
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver5
import unnamed.ViewStateObserver6
import unnamed.ViewStateObserver7
import unnamed.checkPermission
import unnamed.disableTextSelection
import unnamed.formatDateOnly
import unnamed.isLocationEnabled
import unnamed.isSalesManagerOrEmployee
import unnamed.isSmTeamLead
import unnamed.setupCustomToolbar

/**
 * Implements every adapter, sheet and swipe listener interface so that `this` can be handed to
 * each of them.
 */
class MeetingsActivity : BaseActivity(),
    StatusAdapter.Listener,
    SummaryAdapter.Listener,
    CustomerActionListener,
    FilterSheet.FilterCallback,
    CancelScheduleBottomSheet.CancelScheduleListener,
    OnRefreshListener,
    CheckoutSheet.CheckoutListener,
    ScheduleVisitBottomSheet.OnScheduleSelectListener,
    CpDetailsSheet.Listener,
    MeetingCheckOutConfirmFragment.Listener {
    /** Views the shared observers and click handlers look up on this screen. */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)

    /**
     * These fields are static, so all instances of the activity share them and they outlive any
     * one instance within the process.
     */
    companion object {
        // Holds a decimal string from the last location fix. It stays null until requestLocation
        // receives a non-null location, and onResume treats null as "no fix yet".
        @JvmField var latitude: String? = null
        @JvmField var longitude: String? = null

        // onSubmitCheckout sends these two fields with the checkout. Both start empty, and nothing
        // in this class assigns them.
        @JvmField var checkInRemarks: String = ""
        @JvmField var checkInPhoto: String = ""

        // onPause reads this to decide whether to dismiss the CpDetailsSheet. Nothing in this
        // class sets it.
        var checkOutSheetVisible: Boolean = false
    }

    /**
     * Assigned in onCreate before any other use. getMeetingViewModel returns it, so calling that
     * method any earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var meetingVM: MeetingViewModel
    /**
     * Assigned in onCreate before its first requestLocation call, which reads lastLocation from
     * it.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    var statusAdapter : StatusAdapter? = null
    /**
     * Starts as the "All" chip with a null id, the same as statusList[0], so the red filter dot
     * starts hidden.
     */
    var selectedStatus: StatusFilterItem? = StatusFilterItem("All", null, true)
    val statusList = ArrayList<StatusFilterItem>()

    /**
     * fetchMeetings sends projectId, which is copied from projectFilter, and reads the secondary
     * filter's id directly. The secondary filter counts toward the red dot only for team leads.
     */
    var projectFilter: ProjectFilterItem? = null
    var secondaryProjectFilter: ProjectFilterItem? = null
    var meetingsAdapter: MeetingsAdapter? = null



    /**
     * onCreate creates this as a MeetingsScrollListener. onRefresh resets its state so that paging
     * starts again from the first page.
     */
    var scrollListener: PaginatingScrollListener? = null


    /**
     * These hold the dates exactly as the filter sheet supplied them. fetchMeetings runs
     * formatDateOnly on each one, and null means no bound.
     */
    var startDate: String? = null
    var endDate: String? = null

    /**
     * Passed to filterMeetings unchanged.
     */
    var sortOrder: String? = null
    /**
     * onResume and onRequestPermissionsResult recompute this. Check-in in onAction proceeds only
     * when it is true.
     */
    private var locationPermissionGranted = false
    var progressHelper: LoadingDialog? = null
    /**
     * Holds the status name sent to the API, or null for all statuses. It is derived from
     * selectedStatus in onFiltersApplied and onStatusSelected.
     */
    private var status: String? = null
    /**
     * Only onFiltersApplied sets this, copying projectFilter?.id.
     */
    private var projectId: Int? = null
    val projectList = ArrayList<ProjectFilterItem>()
    val projectListSuggestion = ArrayList<ProjectFilterItem>()
    /** The managers a team lead picks from (ProfileObserver 17 fills it): the filter sheet's projectListSuggestion. */
    val smFilterList get() = projectListSuggestion
    var summaryAdapter: SummaryAdapter? = null
    val summaryList = ArrayList<SummaryItem>()
    /**
     * Backing list of MeetingsAdapter. reorderMeetings appends to it.
     */
    val mainList = ArrayList<Meetings>()
    /** Set when the next page of meetings replaces the list instead of extending it (fetchMeetings' isRefresh). */
    var shouldClearList
        get() = refreshing
        set(value) { refreshing = value }
    /**
     * Scratch buffer in which reorderMeetings collects the meetings that are not started.
     */
    private val nonStartedList = ArrayList<Meetings>()


    /**
     * Defaults to true so the load started in onCreate is treated as a refresh.
     */
    private var refreshing: Boolean = true

    /**
     * Shows the spinner, resets the paging listener, then reloads page 0 so it replaces the list.
     * Nothing here turns the spinner off again.
     */
    override fun onRefresh() {
        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipeHRL)
        swipeRefresh.isRefreshing = true

        scrollListener?.resetState()

        fetchMeetings(0, true)

    }
    /**
     * Stores all five sheet values first, because the red-dot check and the status mapping below
     * read the fields, not the parameters.
     */
    override fun onFiltersApplied(
        status: StatusFilterItem?,
        startDate: String?,
        endDate: String?,
        project: ProjectFilterItem?,
        secProject: ProjectFilterItem?
    ) {
        Log.e("API_RES:", "onApplyClicked: $status  $startDate  $endDate  $project")
        // Update the filter state
        this.selectedStatus = status
        this.startDate = startDate
        this.endDate = endDate
        this.projectFilter = project

        this.secondaryProjectFilter = secProject
        // The chips are only re-highlighted when a status comes back. A null status still clears
        // selectedStatus but leaves the chip row as it was.
        if (status != null) {
            if (statusAdapter != null) {
                statusAdapter!!.statusFilter = status.status.toString()
                statusAdapter!!.updateItems()
                statusAdapter!!.notifyDataSetChanged()

            }
        }

        // Show/Hide red dot
        if ((selectedStatus?.statusId)!=null || startDate != null || endDate != null || projectFilter != null||
            (isSmTeamLead(this)&&secondaryProjectFilter!=null)
        ) {
            // The dot shows when any filter is set: a status with an id (anything but "All"),
            // either date, the project, or, for a team lead, the secondary project. For example, a
            // non-lead with only a secondary project sees no dot, yet fetchMeetings still sends
            // that id.
            findViewById<ImageView>(R.id.filterSelectedCM).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.filterSelectedCM).visibility = View.GONE
        }

        // Map filters to vars
        this.status =
            if ((selectedStatus?.statusId)!=null && selectedStatus!!.status != "All") selectedStatus!!.status
            else null

        // The status mapping above turns "Cancelled" (id "4") into "Cancelled", and turns "All" or
        // a null selection into null. Only the primary project is copied here; the secondary one
        // is read at fetch time.
        projectId = projectFilter?.id

        // Reload from the first page
        fetchMeetings(pageIndex = 0, isRefresh = true)
    }

    /**
     * tag selects the action: 1 reschedule, 2 check in, 3 check out, 4 cancel. Each branch casts
     * data to the row's Meetings, and any other tag does nothing.
     */
    override fun onAction(index: Int, tag: Int, data: Any) {
        when (tag) {
            // Reschedule
            1 -> {
                val meeting = data as Meetings
                val datePicker: ScheduleVisitBottomSheet = ScheduleVisitBottomSheet(this)
                datePicker.show(
                    supportFragmentManager, "MeetingRecheduleFragment"

                )
                // The sheet learns which meeting it is for through this static field. The chosen
                // time then reaches onTimeSelected, which calls rescheduleMeeting.
                ScheduleVisitBottomSheet.cachedIndex = meeting.id

            }

            // Check in
            2 -> {

                // Check-in needs both the permission flag and location services turned on. When
                // the permission is granted but services are off, nothing happens. When the
                // permission is missing, a dialog offers to open settings and passes the row's
                // data to SettingsClickListener.
                if (locationPermissionGranted) {
                    if (isLocationEnabled(this)) {
                        // Before any fix has arrived, the location sent is Location("0.0", "0.0").
                        val meeting = data as Meetings
                        // Check-in sends where the manager is (the meeting starts now).
                        getMeetingViewModel().checkinMeeting(
                            meeting.id,
                            false,
                            Location(latitude ?: "0.0", longitude ?: "0.0")
                        )
                    }


                } else {

                    // Location permission denied – show alert with option to open settings
                    val alert = AlertDialog.Builder(this)
                        .setTitle("Location permission denied")
                        .setMessage("You cannot check-in to a meeting without location permission.")
                        .setPositiveButton(
                            "Go to settings",
                            SettingsClickListener(this, data)
                        )
                        .setNegativeButton("Cancel", null)
                        .show()

                    // Change button colors after it's shown
                    alert.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(resources.getColor(R.color.button_color))
                    alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(resources.getColor(R.color.grey))


                }


            }

            // Check out
            3 -> {
                val meeting = data as Meetings
                // Its tag "ButtonCheckOutFragmentNew" is the one onPause looks up to dismiss this
                // sheet.
                val sheet = CpDetailsSheet(this)
                sheet.show(
                    supportFragmentManager,
                    "ButtonCheckOutFragmentNew"
                )
                // onSubmitCheckout later reads defaultFlag as the id of the meeting to check out.
                // selectedCpId carries the meeting's userId.
                CpDetailsSheet.defaultFlag = meeting.id
                CpDetailsSheet.selectedCpId = meeting.userId
            }

            // Cancel
            4 -> {
                val meeting = data as Meetings
                val confirmSheet = CheckoutSheet(this)
                confirmSheet.show(supportFragmentManager, "ButtonCheckOutFragment")
                // action "Cancel" is the string onActionConfirmed checks to route the confirmation
                // to cancelMeeting.
                CheckoutSheet.pendingRequestCode = meeting.id
                CheckoutSheet.action = "Cancel"


            }

        }

    }


    /** Rows slide up again after the list was replaced. */
    fun animateList(list: RecyclerView) {
        list.layoutAnimation = AnimationUtils.loadLayoutAnimation(list.context, R.anim.layout_anim_slideup)
        list.adapter?.notifyDataSetChanged()
        list.scheduleLayoutAnimation()
    }

    /**
     * Puts started meetings first and keeps the original order inside each group, then appends
     * them to mainList without clearing it. For example, [A Scheduled, B Started, C Completed, D
     * Started] adds B, D, A, C.
     */
    fun reorderMeetings(data: List<Meetings>) {
        nonStartedList.clear()
        nonStartedList.addAll(data)
        for (i in data.indices) {
            if (data[i].status == "Started") {
                mainList.add(data[i])
                nonStartedList.remove(data[i])
            }
        }
        mainList.addAll(nonStartedList)


    }

    /**
     * When neither fine nor coarse location is granted, asks for both with request code 101 and
     * returns; the result arrives in onRequestPermissionsResult. Otherwise it reads the last known
     * location.
     */
    fun requestLocation() {
        if (checkPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            checkPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            PermissionRequester.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                101
            )
            return

        } else {
            // lastLocation can deliver null when no fix is cached. In that case latitude and
            // longitude keep their earlier values, which may still be null.
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    if (location != null) {
                        latitude = location.latitude.toString()
                        longitude = location.longitude.toString()
                    }
                }
        }

    }


// Fetches a page of meetings with the current filters


    fun fetchMeetings(pageIndex: Int, isRefresh: Boolean) {
        // The flag is recorded before the request goes out, so shouldClearList reports it while
        // the response is pending.
        refreshing = isRefresh
        // The arguments are the project id, both dates formatted by formatDateOnly, the status
        // name, the sort order, the page index, a page size of 100 and the secondary project id.
        getMeetingViewModel().filterMeetings(

            projectId,
            startDate?.let { formatDateOnly(it) },
            endDate?.let { formatDateOnly(it) },
            status,
            sortOrder,
            pageIndex,
            100,
            secondaryProjectFilter?.id
        )


    }
    fun getMeetingViewModel(): MeetingViewModel {
        return meetingVM
    }

    /**
     * Callback from ScheduleVisitBottomSheet that forwards the meeting id and the chosen
     * timestamp.
     */
    override fun onTimeSelected(meetingId: Int, timestamp: String) {
        getMeetingViewModel().rescheduleMeeting(
            meetingId, timestamp
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meeting)
        val config = UserPrefs.getConfig(this)
        // A missing config, or a missing flag in it, falls back to the old bottom bar.
        val enableHomeV2 = config?.jsonConfig?.enableHomeV2 ?: false
        if (enableHomeV2) {
            // --- HOME TABS ---
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            val homeTab      = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.home_tab)
            val salesTab     = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.sales_tab)
            val customersTab = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.customers_tab)
            val earningsTab  = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.earnings_tab)
            val contactTab   = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.contact_tab)
            BottomBarHelper.setupHomeTabs(this, homeTab, salesTab, customersTab, earningsTab, contactTab)
        } else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            val homeIC      = findViewById<ImageView>(R.id.homeIC)
            val settingsIC  = findViewById<ImageView>(R.id.profileIC)
            val phoneFab    = findViewById<LinearLayout>(R.id.phoneFab)
            val edelflowerIC = findViewById<ImageView>(R.id.edelflowerIC)
            val sideMenuIC  = findViewById<ImageView>(R.id.sideMenuIC)
            BottomBarHelper.setupOldBottomBar(this, homeIC, settingsIC, phoneFab, edelflowerIC, sideMenuIC)
        }
        // ViewModelProvider scoped to this activity returns the same instance across configuration
        // changes, so a rotation keeps the loaded state.
        meetingVM = ViewModelProvider(this)[MeetingViewModel::class.java]
        val smInfoViewModel = ViewModelProvider(this)[SmInfoViewModel::class.java]

        // Team leads only: requests the SALES_MANAGER list, and SmDataCallback delivers the result
        // to the view model's callbacks.
        if (isSmTeamLead(this)) {
            WingmanApp.ServiceLocator.getApiService().getSMList("SALES_MANAGER").enqueue(
                SmDataCallback(
                    getMeetingViewModel().callbacks
                )
            )

        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar_meeting)

        // Set title and setup toolbar
        setupCustomToolbar(this, getString(R.string.meeting), toolbar)
        progressHelper = LoadingDialog(this)
        val searchET = findViewById<AppCompatEditText>(R.id.searchET)
         searchET.disableTextSelection()


        // LiveData delivers values only once the activity is at least started, so the adapters
        // created later in onCreate exist before any observer runs.
        getMeetingViewModel().meetingsMessageState.observe(this, ViewStateObserver(15, this))
        getMeetingViewModel().profileState.observe(this, ProfileObserver(17, this))



        // Observe LiveData from ViewModel
        getMeetingViewModel().dashboardState.observe(this, ViewStateObserver5(this,18))
        getMeetingViewModel().listState.observe(this, StateDispatcher(15, this))





        getMeetingViewModel().cpState.observe(this, ViewStateObserver6(13, this))
        getMeetingViewModel().rescheduleState.observe(this, ViewStateObserver7(18, this))
        getMeetingViewModel().filterState.observe(this, ViewStateObserver2(14, this))
        getMeetingViewModel().statusState.observe(this, ViewStateObserver4(16, this))
        getMeetingViewModel().summaryState.observe(this, ViewStateObserver3(17, this))
        // This first load runs before the meeting adapter and scroll listener are created. That
        // order works because results arrive only through the observers registered above.
        fetchMeetings(pageIndex = 0, isRefresh = true)
        statusList.clear()
        // Names and ids of the chips. The status filter sends the name, such as "Scheduled", not
        // the id "1".
        statusList.add(StatusFilterItem("All", null, true))
        statusList.add(StatusFilterItem("Scheduled", "1",         false))
        statusList.add(StatusFilterItem("Started", "2",        false))
        statusList.add(StatusFilterItem("Completed", "3",        false))
        statusList.add(StatusFilterItem("Cancelled", "4",        false))
        statusAdapter = StatusAdapter(
            statusList,
            this,
            this
        )
        findViewById<RecyclerView>(R.id.statusRV).adapter =
            statusAdapter


        getMeetingViewModel().loadChannelPartners(
          null
        )

        // Must be assigned before requestLocation below reads lastLocation.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // Check permission and request location
        if (checkPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            checkPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Asks for permission when neither location permission is held. Otherwise
            // requestLocation checks again and reads the last fix.
            PermissionRequester.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                101
            )
        } else {
            requestLocation()
        }
        summaryAdapter = SummaryAdapter(summaryList, this, this)
        findViewById<RecyclerView>(R.id.summaryRV).adapter =
            summaryAdapter
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.meetingsRV).layoutManager =
            layoutManager
        meetingsAdapter = MeetingsAdapter(mainList, this, this, isSmTeamLead(this))
        findViewById<RecyclerView>(R.id.meetingsRV).adapter =
            meetingsAdapter
        // Handed the same layout manager as meetingsRV, with this activity as its callback.
        // onRefresh resets it.
        scrollListener = MeetingsScrollListener(
            layoutManager = layoutManager,
            callback = this
        )
        findViewById<RecyclerView>(R.id.meetingsRV).addOnScrollListener(scrollListener!!)

        // The download button and its divider show only for sales managers, employees and team
        // leads.
        findViewById<ImageView>(R.id.downloadBtn).visibility =
            if (isSalesManagerOrEmployee(this) || isSmTeamLead(
                    this
                )
            ) View.VISIBLE else View.GONE

        findViewById<View>(R.id.divider1).visibility =
            if (isSalesManagerOrEmployee(this) || isSmTeamLead(
                    this
                )
            ) View.VISIBLE else View.GONE


        findViewById<ImageView>(R.id.scheduleBtn).setOnClickListener(
            ClickRouter(20, this)
        )
        findViewById<ImageView>(R.id.downloadBtn).setOnClickListener(
            ActionClickListener9(
                this,
                25
            )
        )
        findViewById<ConstraintLayout>(R.id.filterLY).setOnClickListener(
            ClickDispatcher4(
                24,
                this
            )
        )



        // This activity is the refresh listener, so a swipe calls onRefresh.
        findViewById<SwipeRefreshLayout>(R.id.swipeHRL).setOnRefreshListener(
            this
        )
        val searchEditText = findViewById<AppCompatEditText>(R.id.searchET)
        // Search is wired twice: once for the keyboard action key and once for every text change.
        searchEditText.setOnEditorActionListener(
            MeetingsSearchListener(
                this
            )
        )
        searchEditText.addTextChangedListener(
            MeetingsSearchWatcher(this)
        )


    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow behaves like the back button.
        if (item.itemId == android.R.id.home) {
            this.onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()

        // Dismisses the CpDetailsSheet opened by onAction tag 3 when checkOutSheetVisible is set.
        // If no fragment has that tag, the cast yields null and nothing is dismissed.
        if (checkOutSheetVisible) {
            val sheet = supportFragmentManager
                .findFragmentByTag("ButtonCheckOutFragmentNew") as CpDetailsSheet?
            sheet?.dismiss()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result decides the flag, and that result is for fine location, the first
        // permission requested. Granting only coarse location leaves the flag false.
        if (requestCode == 101 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationPermissionGranted = true
            requestLocation()
        } else {
            locationPermissionGranted = false    // Permission denied logic here
        }
    }


    override fun onResume() {
        super.onResume()

        // Recomputed on every resume from the fine location permission alone, so changes made in
        // system settings take effect.
        locationPermissionGranted = checkPermission(
            this@MeetingsActivity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED      // always fresh

        // Asks for a location only while latitude is still null, so an existing fix is not
        // replaced here.
        if (locationPermissionGranted && latitude == null) {       // only if we still have no fix
            requestLocation()
        }
    }

    override fun onCancelConfirmed() {
        // A cancel reloads page 0 and replaces the list.
        fetchMeetings(0, true)
    }

    override fun onCheckOutConfirm() {
        // Opens the final confirmation step for the checkout.
        val confirmSheet = MeetingCheckOutConfirmFragment(this)
        confirmSheet.show(
            supportFragmentManager,
            "confirmCheckOutFragment"
        )

    }

    override fun onDateSelected(day: String, date: String) {}

    override fun onSubmitCheckout() {
        // The meeting id comes from CpDetailsSheet.defaultFlag, set in onAction tag 3. The remarks
        // and photo come from the companion strings, and the location falls back to "0.0".
        getMeetingViewModel().submitCheckout(
            CpDetailsSheet.defaultFlag,
            checkInRemarks,
            checkInPhoto,
            Location(latitude ?: "0.0", longitude ?: "0.0")
        )

    }
    override fun onActionConfirmed(meetingId: Int, action: String, remark: String) {
        // Routes on the exact action strings "Cancel" and "Check out"; any other action is
        // ignored.
        if(action=="Cancel")
        {
            getMeetingViewModel().cancelMeeting(
                meetingId,
                remark
            )
        }
        else if(action=="Check out")
        {
            getMeetingViewModel().checkoutMeeting(
                meetingId,
                remark,
                Location(latitude ?: "0.0", longitude ?: "0.0")
            )
        }
    }

    fun onRefreshRequested() {
        // Unlike onRefresh, this does not show the spinner or reset the paging listener.
        fetchMeetings(pageIndex = 0, isRefresh = true)

    }

    /**
     * Like onFiltersApplied, this red-dot check looks at status, dates and project filters.
     */
    override fun onStatusSelected(pos: Int, item: StatusFilterItem) {
        // Highlights the chip, records the selection, updates the red dot, maps the status and
        // reloads page 0.
        Log.e("API_RES:", "onStatusSelect: $pos   $item")
        // Update the selected status
        if (statusAdapter != null) {
            statusAdapter!!.statusFilter = item.status.toString()
            statusAdapter!!.updateItems()
            statusAdapter!!.notifyDataSetChanged()

        }
        selectedStatus = item
        // Show/hide red dot based on whether filters are applied
        if ((selectedStatus?.statusId)!=null || startDate != null || endDate != null || projectFilter != null||
            (isSmTeamLead(this)&&secondaryProjectFilter!=null)
        ) {
            findViewById<ImageView>(R.id.filterSelectedCM).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.filterSelectedCM).visibility = View.GONE
        }




        // Set the status for the API request
        status = if ((selectedStatus?.statusId)!=null && selectedStatus!!.status != "All") {
            // For example, "Started" (id "2") sends "Started", while "All" sends null. An item
            // with a null id and any other name keeps the previous status.
            selectedStatus!!.status
        } else if (selectedStatus!!.status == "All") {
            null
        } else {
            status
        }
        // Fetch meetings with the updated filter
        fetchMeetings(pageIndex = 0, isRefresh = true)
    }



}
