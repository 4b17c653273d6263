/*
 * Lists records with status and filter-dialog filtering, text search, paging and a summary strip,
 * and opens a details screen when a row is picked. onCreate connects the view models' LiveData to
 * the views, builds the fixed status and company type lists, and starts the first list and summary
 * loads. Filter state lives in fields that loadCpList reads on every call, so each callback
 * updates those fields first and then reloads page 0. Picking a contact loads its details. The
 * details observer passes them to showCpDetails, and that result starts CpDetailsActivity with the
 * id.
 */
package com.beltenor.brigade.ui.my_cp

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.brigade.data.models.CPListContent
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.SummaryItem
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R

import unnamed.CalendarFilterFragment
import unnamed.showError
import unnamed.ContactFragment
import unnamed.ContactSelectHandler
import unnamed.CpListViewModel
import unnamed.ViewStateObserver5
import unnamed.LoadingDialog
import unnamed.MeetingViewModel
import unnamed.StatusAdapter
import unnamed.SummaryAdapter
import unnamed.setupCustomToolbar

/**
 * The contact list, the status chips, the filter dialog and the summary adapter all call back
 * straight into this activity through these interfaces.
 */
class CpListActivity : BaseActivity(), ContactFragment.FilterListener, StatusAdapter.Listener,
    CalendarFilterFragment.Listener, SummaryAdapter.Listener {
    private lateinit var cpListViewModel: CpListViewModel
    private lateinit var meetingViewModel: MeetingViewModel
    lateinit var scrollListener: PaginatingScrollListener
    /**
     * Starts as "All" with a null statusId, so the null checks in onApplyClicked and
     * onStatusSelected treat the first state as having no status filter.
     */
    var selectedStatus: StatusFilterItem? = StatusFilterItem("All", null, true)
    var selectedCompanyType: StatusFilterItem? = null
    var selectedProject: StatusFilterItem? = null
    private var selectedDocStatus: StatusFilterItem? = null
    private var statusAdapter: StatusAdapter? = null
    lateinit var summaryAdapter: SummaryAdapter
    var searchText: String? =null
    /**
     * This is the status string sent by loadCpList. It stays null for "All" or for any item whose
     * statusId is null.
     */
    @JvmField var statusFilter: String? = null

    private val viewCache = mutableMapOf<Int, View?>()
    /**
     * The same list instance is handed to the list adapter. The list observer refills it in place,
     * so the adapter never needs a new reference.
     */
    @JvmField val cpList = arrayListOf<CPListContent>()
    val statusFilters = arrayListOf<StatusFilterItem>()
    val companyTypeFilters = arrayListOf<StatusFilterItem>()
    val projectFilters = arrayListOf<StatusFilterItem>()
    @JvmField val summaryItems = arrayListOf<SummaryItem>()
    var dialogTag1: String = "contactDialog"

    // Looks a view up once and keeps it for later calls
    private fun <T : View?> findCachedView(@IdRes targetId: Int): T? {
        // A stored null counts as missing for getOrPut, so absent ids are looked up again each
        // time.
        return viewCache.getOrPut(targetId) { findViewById<View>(targetId) } as T?
    }

    val lazyAdapter by lazy {
        LoadingDialog(this)
    }

    fun loadCpList(page : Int) {
        // Reads the current filter fields at call time, so callers must set them first. Spaces in
        // the document status become underscores, for example "Not Uploaded" is sent as
        // "Not_Uploaded".
        cpListViewModel.loadCpList(statusFilter,page,  null, false, searchText,selectedDocStatus?.status?.replace(" ", "_"),selectedCompanyType?.status)
    }
    fun loadCpSummary(status: String?) {
        cpListViewModel.loadCpSummary(status)
    }

    private companion object {

        /**
         * Every fresh load (search, refresh, filter change) starts at this page.
         */
        const val INITIAL_PAGE = 0

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cp)

        setupCustomToolbar(
            this,
            resources.getString(R.string.my_cp_list),
            findViewById<Toolbar>(R.id.toolbar_cp)
        )

        cpListViewModel = ViewModelProvider(this).get(CpListViewModel::class.java)
        meetingViewModel = ViewModelProvider(this).get(MeetingViewModel::class.java)
        cpListViewModel.loadProfile()
        cpListViewModel.profileLiveData.observe(this, Observer {
            // Only the exact role "SOURCING_MANAGER" enables swipe-to-refresh and the status chips
            // and hides the horizontal filter bar and the summary. Any other role, or a null
            // profile, gets the reverse.
            if(it?.activeRole == "SOURCING_MANAGER"){
                findCachedView<SwipeRefreshLayout>(R.id.srl_cp_list)?.isEnabled = true

                findCachedView<LinearLayout>(R.id.filterHorizontalLL)?.visibility = View.GONE
                findCachedView<RecyclerView>(R.id.summaryRV)?.visibility = View.GONE
                findCachedView<RecyclerView>(R.id.statusRV)?.visibility = View.VISIBLE
            }else{
                findCachedView<SwipeRefreshLayout>(R.id.srl_cp_list)?.isEnabled = false

                findCachedView<LinearLayout>(R.id.filterHorizontalLL)?.visibility = View.VISIBLE
                findCachedView<RecyclerView>(R.id.summaryRV)?.visibility = View.VISIBLE
                findCachedView<RecyclerView>(R.id.statusRV)?.visibility = View.GONE
            }
        })

        cpListViewModel.showCpDetailsLiveData.observe(this, Observer {
            // A null value means the details could not be shown, so an error appears and nothing
            // is started.
            if (it == null){
                showError(this, resources.getString(R.string.something_went_wrong))
                return@Observer
            }
            val intent = Intent(this, CpDetailsActivity::class.java).apply {
                // The key must match the "cpId" extra that CpDetailsActivity reads.
                putExtra("cpId", it.id)
            }
            startActivity(intent)
        })

        cpListViewModel.cpDetailsLiveData.observe(this, Observer {
            lazyAdapter.hideLoading()
            it?.let {

                // The loaded details go back into the view model, and its answer arrives on
                // showCpDetailsLiveData above.
                cpListViewModel.showCpDetails(it)
            }
        })

        // Summary results are handled by ViewStateObserver5 rather than by an observer in this
        // class.
        cpListViewModel.cpSummaryLiveData.observe(this, ViewStateObserver5(this, 19))

        cpListViewModel.cpListLiveData.observe(this, Observer {
            lazyAdapter.hideLoading()

            // Each non-null result replaces the whole contents of cpList with that response's
            // content. A null result leaves the list as it was, but the visibility is still
            // recomputed.
            it?.let {
                cpList.clear()
                cpList.addAll(it.content)
            }

            updateListVisibility()
        })

        meetingViewModel.callbacks.getCpCategories()
        val layoutManager = LinearLayoutManager(this)
        // The same layoutManager is given to the paging listener below, so it can track the scroll
        // position of this list.
        findCachedView<RecyclerView>(R.id.rv_my_cp)?.layoutManager = layoutManager
        findCachedView<RecyclerView>(R.id.rv_my_cp)?.adapter = ContactFragment(this, cpList, this,
            ContactSelectHandler(this)
        )

        scrollListener = object : PaginatingScrollListener(layoutManager) {
            override fun onStartPaging(pageNo: Int?) {
                lazyAdapter.showLoading()
                // pageNo must not be null here. The loading dialog is shown first, and the list
                // observer hides it when the page arrives.
                loadCpList(pageNo!!)
                Log.e("Paging", "Paging Page: $pageNo")
            }
        }
        findCachedView<RecyclerView>(R.id.rv_my_cp)?.addOnScrollListener(scrollListener)



        summaryAdapter = SummaryAdapter(summaryItems, this, this)
        findCachedView<RecyclerView>(R.id.summaryRV)?.adapter = summaryAdapter

        statusFilters.clear()
        // "All" comes first and starts selected, matching the initial selectedStatus label.
        statusFilters.add(StatusFilterItem("All", "", true))
        statusFilters.add(StatusFilterItem("AWAITING_DOCUMENTATION", "", false))
        statusFilters.add(StatusFilterItem("PENDING_APPROVAL", "", false))
        statusFilters.add(StatusFilterItem("REGISTERED", "", false))

        companyTypeFilters.clear()
        companyTypeFilters.add(StatusFilterItem("COMPANY", "", false))
        companyTypeFilters.add(StatusFilterItem("HUF", "", false))
        companyTypeFilters.add(StatusFilterItem("INDIVIDUAL", "", false))
        companyTypeFilters.add(StatusFilterItem("LIMITED_LIABILITY_PARTNERSHIP", "", false))
        companyTypeFilters.add(StatusFilterItem("OTHER", "", false))
        companyTypeFilters.add(StatusFilterItem("PARTNERSHIP", "", false))
        companyTypeFilters.add(StatusFilterItem("PRIVATE_LIMITED", "", false))
        companyTypeFilters.add(StatusFilterItem("PROPRIETORSHIP", "", false))
        companyTypeFilters.add(StatusFilterItem("TRUST", "", false))


        statusAdapter = StatusAdapter(statusFilters, this, this)
        findCachedView<RecyclerView>(R.id.statusRV)?.adapter = statusAdapter

        // Search runs only on the keyboard action. The watcher below just stores the text, so
        // typing alone never reloads.
        findCachedView<AppCompatEditText>(R.id.searchET)?.setOnEditorActionListener { _, _, _ ->
            loadCpList(INITIAL_PAGE)
            true
        }

        findCachedView<AppCompatEditText>(R.id.searchET)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchText = s?.toString()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        loadCpList(INITIAL_PAGE)
        // statusFilter is still null here, so the first summary is requested without a status.
        loadCpSummary(statusFilter)

        findCachedView<SwipeRefreshLayout>(R.id.srl_cp_list)?.setOnRefreshListener {
            // Reloads page 0 with whatever filters and search text are current. Refresh can only
            // fire while the role check above has enabled the layout.
            loadCpList(INITIAL_PAGE)
        }

        findCachedView<ConstraintLayout>(R.id.filterLY)?.setOnClickListener {
            // The dialog reports its choices back through onApplyClicked.
            CalendarFilterFragment(this).show(supportFragmentManager, "FilterDialog")
        }

    }

    /**
     * An empty list shows the error text instead of the list. The adapter is notified only in the
     * non-empty branch.
     */
    fun updateListVisibility() {
        if (cpList.isEmpty()) {
            findCachedView<RecyclerView>(R.id.rv_my_cp)?.visibility = View.GONE
            findCachedView<AppCompatTextView>(R.id.tv_error_my_cp)?.visibility = View.VISIBLE
        } else {
            findCachedView<RecyclerView>(R.id.rv_my_cp)?.visibility = View.VISIBLE
            findCachedView<AppCompatTextView>(R.id.tv_error_my_cp)?.visibility = View.GONE
            findCachedView<RecyclerView>(R.id.rv_my_cp)?.adapter?.notifyDataSetChanged()
        }
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {

        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onApplyClicked(
        status: StatusFilterItem?,
        fromDate: String?,
        toDate: String?,
        project: ProjectFilterItem?,
        companyType: StatusFilterItem?,
        docStatus: StatusFilterItem?
    ) {
        Log.e("API_RES:", "onApplyClicked: $status  $fromDate  $toDate  $project",)
        selectedStatus = status
        selectedCompanyType = companyType
        selectedDocStatus = docStatus

        status?.let {
            // Keeps the status chips in step with the status chosen in the dialog, by label.
            statusAdapter?.selectedLabel = it.status.toString()
            statusAdapter?.refreshSelection()
            statusAdapter?.notifyDataSetChanged()
        }
        // The filter mark is shown if any of status, company type or document status has a
        // non-null statusId. For example, a status with a null id plus a company type with an id
        // still shows the mark.
        if (selectedStatus?.statusId == null) {
            if(selectedCompanyType?.statusId == null){
                if(selectedDocStatus?.statusId == null){

                    findCachedView<ImageView>(R.id.filterSelectedCM)?.visibility = (View.GONE)

                }else{

                    findCachedView<ImageView>(R.id.filterSelectedCM)?.visibility = (View.VISIBLE)
                }
            }else{

                findCachedView<ImageView>(R.id.filterSelectedCM)?.visibility = (View.VISIBLE)
            }
        } else {

            findCachedView<ImageView>(R.id.filterSelectedCM)?.visibility = (View.VISIBLE)
        }
        // Maps the choice to statusFilter: a null id gives null, "All" gives null, and anything
        // else gives its status string. For example, REGISTERED with an id sends "REGISTERED".
        if (selectedStatus?.statusId == null) {

            statusFilter = null
        } else {
            if (selectedStatus?.status != "All"){

                statusFilter = selectedStatus?.status
            }else{

                statusFilter = null
            }
        }

        // Reloads from the first page so the list matches the new filter fields.
        loadCpList(INITIAL_PAGE)
    }

    override fun onStatusSelected(position: Int, status: StatusFilterItem) {
        Log.e("API_RES:", "onStatusSelect: $position   $status",)

        statusAdapter?.let {
            it.selectedLabel = status.status.toString()
            it.refreshSelection()
            it.notifyDataSetChanged()
        }
        selectedStatus = status
        // Unlike onApplyClicked, the mark here depends only on the chosen status's id and ignores
        // company type and document status.
        if (status.statusId != null) {
            findCachedView<ImageView>(R.id.filterSelectedCM)?.visibility =  View.VISIBLE
        } else {
            findCachedView<ImageView>(R.id.filterSelectedCM)?.visibility =  View.GONE
        }
        if (selectedStatus?.statusId == null) {
            statusFilter = null
        } else {
            if (selectedStatus?.status != "All"){
                statusFilter = selectedStatus?.status
            }else{
                statusFilter = null
            }
        }

        loadCpList(INITIAL_PAGE)
    }

    override fun onContactSelected(contactId: Int, message: String) {
        // The message is kept in dialogTag1. The details then flow from cpDetailsLiveData through
        // showCpDetails to showCpDetailsLiveData, which opens CpDetailsActivity.
        dialogTag1 = message
        cpListViewModel.loadCpDetails(contactId)
    }

}
