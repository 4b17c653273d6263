package com.beltenor.brigade.ui.prospect_management

import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.BookingListContent
import com.beltenor.brigade.data.models.BookingListResponse
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R

import unnamed.ActionClickListener2
import unnamed.BaseActivity2
import unnamed.BookVisitViewModel
import unnamed.BookingItemListener
import unnamed.BookingListAdapter
import unnamed.ClickHandler2
import unnamed.ProspectFilterBottomSheet
import unnamed.LoadingDialog
import unnamed.ProjectPickerViewModel
import unnamed.SearchEditorActionListener
import unnamed.SmInfoViewModel
import unnamed.StatusFilterAdapter
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver8
import unnamed.homeApi
import unnamed.isSalesManagerOrEmployee
import unnamed.postTo

/**
 * Leads (prospects) registered by the user: customer, project and status, newest first, searchable
 * by text and filtered by the status chips and the filter sheet (for a sales manager also by
 * partner); the button registers a new lead and a row's edit opens the lead in the lead form. The
 * list reloads when the user comes back. The shared handlers fill the list (ViewStateObserver3 24),
 * the chips (ViewStateObserver2 20), the filter's projects (ViewStateObserver4 3) and the partners
 * (ViewStateObserver 23), open the filter sheet (ClickHandler2 14) and tell a lead's OTP resent (ViewStateObserver8 0).
 */
class ProspectManagementActivity : BaseActivity2(), StatusFilterAdapter.OnItemClickListener, ProspectFilterBottomSheet.FilterApplyListener {
    private val leads = ArrayList<BookingListContent>()
    private val leadsState = MutableLiveData<ViewState<BookingListResponse>>()
    var queryText: String? = null
    var toolbarHelper: LoadingDialog? = null
    var paginatingScrollListener: PaginatingScrollListener? = null
    val bookingList get() = leads
    /** Status chips ("All" first); the picked one's value filters the leads. */
    val statusFilters = ArrayList<StatusFilterItem>()
    var filterAdapter: StatusFilterAdapter? = null
    private var statusFilter = ""
    /** The filter sheet's picks (ClickHandler2 14 opens it): status, project, partner (SM) and dates. */
    var selectedStatus: StatusFilterItem? = null
    var selectedProjectFilter: ProjectFilterItem? = null
    var secondaryProjectFilter: ProjectFilterItem? = null
    val projectFilters = ArrayList<ProjectFilterItem>()
    val allProjectFilters = ArrayList<ProjectFilterItem>()
    var fromDate: String? = null
    var toDate: String? = null
    /** Opens the lead form; the list reloads when it returns. */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { fetchBookings(0) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prospect_management)
        toolbarHelper = LoadingDialog(this)
        val list = findViewById<RecyclerView>(R.id.prospectRV)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = BookingListAdapter(this, BookingItemListener(this), leads)
        findViewById<AppCompatAutoCompleteTextView>(R.id.searchET).setOnEditorActionListener(SearchEditorActionListener(this))
        findViewById<Button>(R.id.addProspectBtn).setOnClickListener(ActionClickListener2(19, this))
        findViewById<View>(R.id.filterLY).setOnClickListener(ClickHandler2(14, this))
        paginatingScrollListener = object : PaginatingScrollListener(list.layoutManager as LinearLayoutManager) {
            override fun onLoadMore(page: Int) = fetchBookings(page)
        }
        list.addOnScrollListener(paginatingScrollListener!!)
        leadsState.observe(this, ViewStateObserver3(24, this))
        val viewModel = ViewModelProvider(this)[BookVisitViewModel::class.java]
        viewModel.actionState.observe(this, ViewStateObserver2(20, this))
        viewModel.otpState.observe(this, ViewStateObserver8(this, 0))
        viewModel.fetchFilters(false)
        val projects = ViewModelProvider(this)[ProjectPickerViewModel::class.java]
        projects.projectsState.observe(this, ViewStateObserver4(3, this))
        projects.fetchProjects()
        if (isSalesManagerOrEmployee(this)) {
            val partners = ViewModelProvider(this)[SmInfoViewModel::class.java]
            partners.cpListState.observe(this, ViewStateObserver(23, this))
            partners.fetchCpList()
        }
    }

    override fun onResume() {
        super.onResume()
        fetchBookings(0)
    }

    /** Loads a leads page (50) matching [queryText] and the filters; page 0 starts the list again. */
    fun fetchBookings(page: Int) {
        if (page == 0) paginatingScrollListener?.resetState()
        val text = queryText ?: ""
        val call = if (isSalesManagerOrEmployee(this)) {
            homeApi().getAllBookingsSM(page, 50, "createdOn", false, text, statusFilter, secondaryProjectFilter?.id, selectedProjectFilter?.id, fromDate.orEmpty(), toDate.orEmpty(), null, "")
        } else {
            homeApi().getAllBookings(page, 50, "createdOn", false, text, statusFilter, selectedProjectFilter?.id, fromDate.orEmpty(), toDate.orEmpty(), null, "")
        }
        call.postTo(leadsState) { it }
    }

    override fun onItemClick(i: Int, statusFilterItem: StatusFilterItem) {
        statusFilter = statusFilterItem.statusId.orEmpty()
        fetchBookings(0)
    }

    override fun onFilterApplied(
        selectedProjectTag: ProjectFilterItem?, selectedPMStatus: StatusFilterItem?, selectedRate: StatusFilterItem?,
        fromDate: String?, toDate: String?, percentValue: Int?, selectedCp: ProjectFilterItem?
    ) {
        selectedProjectFilter = selectedProjectTag
        selectedStatus = selectedPMStatus
        secondaryProjectFilter = selectedCp
        this.fromDate = fromDate
        this.toDate = toDate
        statusFilter = selectedPMStatus?.statusId.orEmpty()
        fetchBookings(0)
    }

    /** Appends a page of leads to the list. */
    fun applyBookingResponse(response: BookingListResponse) {
        leads.addAll(response.content)
        findViewById<RecyclerView>(R.id.prospectRV).adapter?.notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
