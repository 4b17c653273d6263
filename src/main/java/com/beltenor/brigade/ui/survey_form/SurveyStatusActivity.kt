/*
 * Shows a list of survey requests with status tabs, a filter sheet and pull-to-refresh, and acts
 * on a tapped row according to its status. The chosen status tab and project are kept in fields.
 * loadSurveys turns them into a request on SurveyRequestViewModel for page 0 with size 10, and the
 * requestsState observer puts the returned content into SurveyAdapter. Tab clicks, filter sheet
 * results, a "filterType" extra and swipe refreshes all lead to that request. Tapping a completed
 * survey fetches it by id; tapping a requested one regenerates an OTP, and when that succeeds
 * HopOnVideoActivity opens with the id saved at tap time.
 */
package com.beltenor.brigade.ui.survey_form

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.ui.login.LoginActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.BottomBarHelper
import unnamed.FilterBottomSheet
import unnamed.LoadingDialog
import unnamed.OtpViewModel
import unnamed.ProjectPickerViewModel
import unnamed.SurveyStatusObserver
import unnamed.StatusFilterAdapter
import unnamed.SurveyAdapter
import unnamed.SurveyRequestViewModel
import unnamed.UserPrefs
import unnamed.setupCustomToolbar

/**
 * Implements three listener interfaces, so tab clicks, filter sheet results and swipe gestures all
 * call back into this activity, which holds the filter state they share.
 */
class SurveyStatusActivity : BaseActivity(), StatusFilterAdapter.OnItemClickListener,
    FilterBottomSheet.FilterApplyListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Reruns the query with the stored filters. loadSurveys clears the spinner first, this line
     * turns it back on, and the requestsState observer clears it again once a state other than
     * LOADING arrives.
     */
    override fun onRefresh() {
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeHRL)
        loadSurveys()
        swipeRefreshLayout.isRefreshing = true // show the refresh spinner
    }

    companion object {
        const val INITIAL_SELECTION = 0
    }

    private lateinit var surveyListRV: RecyclerView
    lateinit var surveyListAdapter: SurveyAdapter
    private var statusAdapter: StatusFilterAdapter? = null
    private lateinit var surveyVm: OtpViewModel
    /**
     * Set when a REQUESTED row is tapped and read when the OTP result arrives later, which links
     * that asynchronous response back to the row; a second tap before the result overwrites it.
     */
    @JvmField var requestedSurveyId: Int? = null
    var alertDialog: AlertDialog? = null
    private lateinit var projectVM: ProjectPickerViewModel

    /**
     * Makes the tapped tab the only selected one, stores it, and builds the request here directly
     * with the current project. "All" becomes a null status, so the request has no status filter;
     * tapping COMPLETED with project 12 selected sends status "COMPLETED" and projectId 12.
     */
    override fun onItemClick(position: Int, statusItem: StatusFilterItem) {
        // Clearing every flag first leaves exactly one tab marked after the next line.
        for (status in statusFilters) status.selected = false

        statusFilters[position].selected = true
        // Two items change state, so the whole tab row is redrawn.
        statusAdapter?.notifyDataSetChanged()

        selectedStatus = statusItem
        val status = if (statusItem.status == "All") null else statusItem.status
        val projectId = selectedProject?.id  // keep the selected project
        requestViewModel.getRequests(
            projectId = projectId,
            status = status,
            page = 0,
            size = 10
        )
        Log.d("SurveyStatus", "Status tab clicked: $status, ProjectId: $projectId")
    }
    /**
     * selectedProject and selectedStatus feed the request. Within this class, filterTerm and
     * filterDate are read only by updateFilterIndicator.
     */
    var selectedProject: ProjectFilterItem? = null
    var secondaryProjectFilter: ProjectFilterItem? = null
    var filterTerm: String? = null
    var filterDate: String? = null
    /**
     * Starts as "All" and selected, which matches the first tab built in onCreate, so the first
     * load sends no status.
     */
    var selectedStatus: StatusFilterItem? = StatusFilterItem("All", null, true)

    override fun onFilterApplied(
        selectedProject: ProjectFilterItem?,
        primaryStatus: StatusFilterItem?,
        secondaryStatus: StatusFilterItem?,
        selectedTerm: String?,
        selectedDate: String?,
        customerId: Int?,
        secondaryProject: ProjectFilterItem?
    ) {
        // Every choice from the sheet is copied, nulls included, so clearing a filter in the sheet
        // also clears it here.
        this.selectedStatus = primaryStatus
        this.selectedProject = selectedProject
        this.secondaryProjectFilter = secondaryProject
        this.filterTerm = selectedTerm
        this.filterDate = selectedDate

        // Sync main status tab UI
        primaryStatus?.let {
            // The match ignores case. A status that matches no tab leaves every tab unselected. A
            // null primaryStatus skips this block but still sets selectedStatus to null, and
            // loadSurveys treats that like "All".
            for (item in statusFilters) {
                item.selected = item.status.equals(it.status, ignoreCase = true)
            }
            statusAdapter?.notifyDataSetChanged()
        }

        updateFilterIndicator()

        val statusToSend = primaryStatus?.status?.takeIf { !it.equals("All", true) }

        Log.d("SurveyFilter", "Calling API with status=$statusToSend, projectId=${selectedProject?.id}")
        loadSurveys()

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeHRL)
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Always asks for the first page of 10 using the stored project id and status. Any casing of
     * "All" maps to null; with the PENDING tab and project 7 it sends status "PENDING" and
     * projectId 7.
     */
    fun loadSurveys() {
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeHRL)
        swipeRefreshLayout.isRefreshing = false // Stop the refresh animation

        val projectId = selectedProject?.id
        val status = selectedStatus?.status?.takeIf { !it.equals("All", ignoreCase = true) }

        Log.d("SurveyFilter", "Calling API with projectId = $projectId, status = $status")

        requestViewModel.getRequests(
            projectId = projectId,
            status = status,
            page = 0,
            size = 10
        )
    }

    /**
     * Shows the filter dot when a project, term or date is set, or when the status is something
     * other than "All". For example, with only the REQUESTED tab chosen the dot is visible. Unlike
     * loadSurveys, the "All" test here is case-sensitive.
     */
    private fun updateFilterIndicator() {
        val indicator = findViewById<ImageView>(R.id.filterSelectedCM)
        val isAnyFilterApplied = selectedProject != null
                || filterTerm != null
                || filterDate != null
                || (selectedStatus?.status != null && selectedStatus!!.status != "All")

        indicator.visibility = if (isAnyFilterApplied) View.VISIBLE else View.GONE
    }
    /**
     * viewModels() creates the model lazily and scopes it to this activity, so it survives
     * configuration changes.
     */
    private val requestViewModel: SurveyRequestViewModel by viewModels()
    /**
     * Lazy, so the dialog is built on first use, after the activity exists.
     */
    val progressDialog: LoadingDialog by lazy { LoadingDialog(this@SurveyStatusActivity) }

    /**
     * onCreate replaces this with the four tabs before giving it to StatusFilterAdapter and,
     * through getFilterStatuses, to the filter sheet.
     */
    var statusFilters: ArrayList<StatusFilterItem> = arrayListOf()
    private fun getFilterStatuses(): ArrayList<StatusFilterItem> {
        return statusFilters
    }
    // Project filter lists for dialogs
    val projectItems = arrayListOf<ProjectFilterItem>()
    /**
     * Filled with the same projects as projectItems whenever projects load.
     */
    val otherProjectItems = arrayListOf<ProjectFilterItem>()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_status)
        // A missing config, or a flag that is not true, falls through to the old bottom bar.
        val cfg = UserPrefs.getConfig(this)
        if (cfg?.jsonConfig?.enableHomeV2 == true) {
            // show NEW bottom bar
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            BottomBarHelper.setupNewBottomBar(
                this,
                findViewById(R.id.home_tab),
                findViewById(R.id.sales_tab),
                findViewById(R.id.customers_tab),
                findViewById(R.id.earnings_tab),
                findViewById(R.id.contact_tab)
            )


        } else {
            // show OLD bottom bar
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE

            // old bottom bar init
            BottomBarHelper.setupOldBottomBar(
                this,
                findViewById(R.id.homeIC),
                findViewById(R.id.profileIC),
                findViewById(R.id.phoneFab),
                findViewById(R.id.edelflowerIC),
                findViewById(R.id.sideMenuIC)
            )
        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar_customer)
        setupCustomToolbar(this, resources.getString(R.string.Survey_list), toolbar)

        // Pull gestures call onRefresh on this activity.
        findViewById<SwipeRefreshLayout>(R.id.swipeHRL).setOnRefreshListener(this)

        // Setup survey list
        surveyVm = ViewModelProvider(this).get(OtpViewModel::class.java)
        surveyListRV = findViewById(R.id.customersRV)
        surveyListRV.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The row tap handler upper-cases the status, so "completed" also matches. A COMPLETED row
        // shows the loading dialog and fetches the survey by id, and a REQUESTED row with an id
        // asks for a new OTP. Any other status, or a REQUESTED row without an id, does nothing.
        surveyListAdapter = SurveyAdapter(
            applicationContext,
            { request ->
                val status = request.poolSurveyTriggerStatus?.uppercase()
                val surveyId = request.id

                if (status == "COMPLETED") {
                    progressDialog.show()
                    if (surveyId != null) {
                        requestViewModel.getPoolSurveyById(intId = surveyId.toInt())
                    }
                } else if (status == "REQUESTED" && surveyId != null) {
                    requestedSurveyId = surveyId
                    // The result comes back through the resendOtpState observer registered further
                    // down.
                    surveyVm.regenerateOtp(surveyId)
                }
            }
        );surveyListRV.adapter = surveyListAdapter


        findViewById<TextView>(R.id.select_survey_from_tv).setOnClickListener {
            startActivity(Intent(this, SelectSurveyFormActivity::class.java))
        }

        projectVM = ViewModelProvider(this).get(ProjectPickerViewModel::class.java)
        // Results arrive in the projectsState observer below.
        projectVM.fetchProjects()

        // observe pool survey result
        requestViewModel.uiState.observe(this, SurveyStatusObserver(this, 0))
        // Runs next to the SurveyStatusObserver registered above it. This observer only drives the
        // loading dialog and the exit on session expiry.
        requestViewModel.uiState.observe(this) { state ->
            when (state.status) {
                Status.SUCCESS -> {
                    progressDialog.hide()

                }
                Status.ERROR -> {
                    progressDialog.hide()
                     // Only this exact message text leads to the login screen; any other error
                     // just hides the dialog.
                     if (state.message == "Session expired, Please login again") {

                         val intent = Intent(this, LoginActivity::class.java)
                         startActivity(intent)
                         // Finishes this activity and the ones below it in the task, so back does
                         // not return to the list.
                         finishAffinity()
                     }

                }


                Status.LOADING -> {
                    progressDialog.show()
                }
            }
        }
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeHRL)
        swipeRefreshLayout.isRefreshing = false // Stop the refresh animation

        // Observe project filter data
        projectVM.projectsState.observe(this) { state ->
            if (state.status == Status.SUCCESS) {
                // Null data returns early and leaves the earlier project lists as they were.
                val data = state.data ?: return@observe

                // PRIMARY FILTER LIST
                val primaryProjects = data.map {
                    // Keeps only the id, name and logo of each project.
                    ProjectFilterItem(it.id, it.projectName, it.projectLogo)
                }

                // SECONDARY FILTER LIST
                val secondaryProjects = primaryProjects

                // PRIMARY -> project dropdown
                projectItems.clear()
                projectItems.addAll(primaryProjects)

                // SECONDARY -> other projects
                otherProjectItems.clear()
                otherProjectItems.addAll(secondaryProjects)

                // Pass full object
                surveyListAdapter.setOtherProjectFilters(otherProjectItems)
            }
        }

        // setup status tab
        statusFilters = arrayListOf(
            StatusFilterItem("All", null, true),
            StatusFilterItem("REQUESTED", "Requested", false),
            StatusFilterItem("COMPLETED", "Completed", false),
            StatusFilterItem("PENDING", "Pending", false)
        )

        // This activity is passed twice, once as the item-click listener and once as the selection
        // listener.
        statusAdapter = StatusFilterAdapter(
            statusFilters,
            this,               // itemClickListener
            this                // selectionListener
        )

        findViewById<RecyclerView>(R.id.statusRV).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.statusRV).adapter = statusAdapter
        // The "filterType" extra preselects a tab before the first load. The comparison ignores
        // case, so "completed" selects the COMPLETED tab. An unknown value loads with the default
        // "All" state.
        if (intent.hasExtra("filterType")) {
            val filterType = intent.getStringExtra("filterType")
            when (filterType) {
                "requested" -> {
                    statusFilters.forEach {
                        if (it.status.equals("Requested", true)) {
                            it.selected = true
                            statusAdapter?.selectStatus(it)
                            selectedStatus = it
                            updateFilterIndicator()
                        }
                    }
                    loadSurveys()
                }
                "completed" -> {
                    statusFilters.forEach {
                        if (it.status.equals("Completed", true)) {
                            it.selected = true
                            statusAdapter?.selectStatus(it)
                            selectedStatus = it
                            updateFilterIndicator()

                        }
                    }
                    loadSurveys()
                }
                "pending" -> {
                    statusFilters.forEach {
                        if (it.status.equals("Pending", true)) {
                            it.selected = true
                            statusAdapter?.selectStatus(it)
                            selectedStatus = it
                            updateFilterIndicator()

                        }
                    }
                    loadSurveys()
                }

                else -> loadSurveys()
            }
        } else {
            loadSurveys()
        }
        loadSurveys()


        findViewById<ConstraintLayout>(R.id.filterLY).setOnClickListener {
            // The sheet gets the live list of tabs, so it sees the current selected flags.
            val dialog = FilterBottomSheet.newInstance(getFilterStatuses())
            dialog.show(this.supportFragmentManager, "FilterBottomSheet")
        }

       //  Attach survey list
        val lm = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.customersRV).layoutManager = lm
        findViewById<RecyclerView>(R.id.customersRV).adapter = surveyListAdapter

       //  Resend-OTP
        surveyVm.resendOtpState.observe(this) { state ->
            if (state.status == Status.SUCCESS) {

                // Sends the OTP as a string together with the survey id that was saved when the
                // row was tapped.
                val intent = Intent(this@SurveyStatusActivity,HopOnVideoActivity::class.java)
                intent.putExtra("requestId",requestedSurveyId)
                intent.putExtra("request_otp",state.data.toString())
                startActivity(intent)
            }

        }
        findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
        // Any state other than LOADING stops the spinner. Only SUCCESS replaces the rows, with
        // null content becoming an empty list, so an error keeps the rows already shown.
        requestViewModel.requestsState.observe(this) { state ->
            if (state.status != Status.LOADING) findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
            if (state.status == Status.SUCCESS) surveyListAdapter.setItems(state.data?.content.orEmpty())
        }

       //  Observe RequestViewModel's userProfile
        requestViewModel.uiUserState.observe(this) { state ->
            if (state.status == Status.SUCCESS) {
                val user = state.data

            }
        }
    }

    /**
     * The toolbar's home arrow goes through the back dispatcher, so any registered back callbacks
     * run as they would for a hardware back press.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
