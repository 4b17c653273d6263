/*
 * Shows a paged list of brokerage entries and reloads it from page 0 whenever the project, the
 * refresh gesture or the filter changes. onCreate reads the intent extras, then, only for employee
 * users, shows a project spinner and asks the view model for projects. It wires the list, the
 * pager listener and the refresh control. Every full reload goes through fetchBrokerages into
 * requestBrokerageData, which picks one of two view-model queries by the "from" extra. Results
 * come back through observers on brokerageState and projectListState that are handed this
 * activity, so fields such as brokerageList and filteredProjectList are shared with them.
 */
package com.beltenor.brigade.ui.happinest_bank

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.FilterProjectModel
import com.beltenor.brigade.data.models.brokerageList
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_brokerage_detail.*

import unnamed.BrokerageListAdapter
import unnamed.BrokerageDetailViewModel
import unnamed.BrokerageScrollListener
import unnamed.ConfigLoader
import unnamed.DownloadHelper
import unnamed.DialogHelper as NetworkPrompt
import unnamed.SpinnerItemSelectedListener
import unnamed.StateObserver
import unnamed.ViewStateObserver3
import unnamed.isNetworkAvailable
import unnamed.setupToolbar

class BrokerageDetail : BaseActivity() {

    /**
     * Assigned in onCreate before the first fetch; fetchBrokerages takes it as a parameter, but
     * every caller passes this same instance.
     */
    lateinit var viewModel: BrokerageDetailViewModel
    var scrollListener: PaginatingScrollListener? = null
    var adapter: BrokerageListAdapter? = null
    var isFiltered = false
    var isLoadingMore = false
    var currentPage = 0
    @JvmField val spinnerProjectList = ArrayList<String>()
    var filteredYear = ""
    var enquiryId = ""

    /**
     * Sent with every request and also given to the scroll listener, so both agree on the page
     * length.
     */
    val pageSize = 10
    val brokerageList = ArrayList<brokerageList>()
    @JvmField val filteredProjectList = ArrayList<FilterProjectModel>()
    private val adapterPool by lazy { DownloadHelper(this) }

    /**
     * Read as an Int on the non-customer path, where "" or "0" both become 0.
     */
    var projectId = "0"
    private var fromScreen: String = ""
    var cpId = ""
    private val noInternetLayout by lazy { NetworkPrompt(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brokerage_detail)
        setupToolbar(this, "Brokerage Details")
        viewModel = ViewModelProvider(this).get(BrokerageDetailViewModel::class.java)

        // A missing ProjectId extra gives "" rather than the field's default "0".
        projectId = intent.getStringExtra("ProjectId") ?: ""
        if (intent.hasExtra("year")) {
            filteredYear = intent.getStringExtra("year") ?: ""
        }
        if (intent.hasExtra("enquiryId")) {
            enquiryId = intent.getStringExtra("enquiryId") ?: ""
        }
        if (intent.hasExtra("from")) {
            fromScreen = intent.getStringExtra("from") ?: ""
        }

        if (intent.hasExtra("cpId")) {
            cpId = intent.getStringExtra("cpId") ?: ""
        }

        // Employee users start with an empty projectId, so the first request is sent as project 0
        // until a spinner pick sets a real id.
        if (ConfigLoader.isEmpType(this)){
            findViewById<AppCompatSpinner>(R.id.projectSpinner).visibility = View.VISIBLE
            viewModel.fetchProjects()
            findViewById<AppCompatImageView>(R.id.downArrowIv).visibility = View.VISIBLE
            projectId = ""
        }else{
            findViewById<AppCompatImageView>(R.id.downArrowIv).visibility = View.GONE
            findViewById<AppCompatSpinner>(R.id.projectSpinner).visibility = View.GONE
        }

        // Runs before the observers are attached; LiveData still delivers its latest value once an
        // observer is added and the activity is active.
        fetchBrokerages(viewModel)

        viewModel.brokerageState.observe(this, ViewStateObserver3(8, this))
        viewModel.projectListState.observe(this, StateObserver(11, this))

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        detailsRv.layoutManager = linearLayoutManager
        isLoadingMore = false
        adapter = BrokerageListAdapter(this, brokerageList)
        detailsRv.adapter = adapter
        // fetchBrokerages calls resetState on this listener, so paging restarts in step with each
        // page-0 reload.
        scrollListener = BrokerageScrollListener(linearLayoutManager, this, pageSize)
        detailsRv.addOnScrollListener(scrollListener!!)

        // A picked project reloads its brokerage from the first page.
        projectSpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
                // getOrNull keeps a position beyond filteredProjectList from throwing; such a pick
                // falls back to project "0".
                projectId = filteredProjectList.getOrNull(position)?.project_id?.toString() ?: "0"
                fetchBrokerages(viewModel)
            }

            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }

        swipeHRL.setColorSchemeResources(R.color.colorPrimary, R.color.silverGrey, R.color.colorPrimary, R.color.silverGrey)
        // Pull-to-refresh repeats the current query (same project, year, enquiry and cpId) from
        // page 0.
        swipeHRL.setOnRefreshListener {
           fetchBrokerages(viewModel)
        }

        shortDesc.setOnClickListener { clearFilter() }
    }

    /**
     * When offline, the refresh indicator is stopped and a network prompt is shown, and no request
     * is sent.
     */
    fun fetchBrokerages(viewModel: BrokerageDetailViewModel){
        if (isNetworkAvailable(this)){
            swipeHRL.isRefreshing = true
            scrollListener?.resetState()
            isLoadingMore= false
            requestBrokerageData(
                viewModel,
                page = 0, projectId = projectId,
                enquiryId = enquiryId,
                pageSize = pageSize,
                year = filteredYear,
                filtered = isFiltered,
                cpId = cpId
            )
        }else{
           swipeHRL.isRefreshing = false
           NetworkPrompt(this).show()
        }
    }

    /**
     * Stores the filtered flag for later calls. The year is used only on the non-customer path,
     * and enquiryId only on the customer path.
     */
    fun requestBrokerageData(
        viewModel: BrokerageDetailViewModel,
        page: Int,
        projectId: String,
        year: String,
        filtered:Boolean,
        pageSize: Int,
        enquiryId: String,
        cpId : String
    ) {
        this.isFiltered = filtered
        // The "customer" source queries by enquiry and passes projectId as a String. The other
        // path converts it to an Int, reading a value without digits as 0.
        if (fromScreen == "customer")
            viewModel.fetchCustomerBrokerages(page, pageSize, projectId, enquiryId, cpId)
        else
            viewModel.fetchBrokerageList(page, year, projectId.toIntOrNull() ?: 0, pageSize,cpId)
    }

    /**
     * Empties the list in place and resets project and paging fields before requesting page 0,
     * with no network check.
     */
    private fun clearFilter() {
        brokerageList.clear()
        currentPage = 0
        isFiltered = false
        swipeHRL.isRefreshing = true
        projectId = "0"
        requestBrokerageData(
            viewModel, 0, projectId,
            filteredYear,
            isFiltered,
            pageSize,
            enquiryId,
            cpId
        )
    }

    fun getProjectAdapter(): DownloadHelper {
        return adapterPool
    }

    /**
     * Sets the layout animation before notifyDataSetChanged and schedules it afterwards, so the
     * rows laid out from the new data slide up from the top.
     */
    fun animateListRefresh(view: RecyclerView) {
        val context = view.context
        val controller =
            AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_slideup)
        view.layoutAnimation = controller
        view.scrollToPosition(0)
        adapter?.notifyDataSetChanged()
        view.scheduleLayoutAnimation()
    }

    /**
     * The toolbar home button goes through onBackPressed, so it gets the same exit transition as
     * the back key.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }
}
