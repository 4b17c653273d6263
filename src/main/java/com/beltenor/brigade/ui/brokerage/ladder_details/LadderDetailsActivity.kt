/*
 * Shows one ladder's details and a paged list of its bookings, which can be filtered by status and
 * project. The IncentiveItem from the launching intent supplies the header and the ladder id.
 * loadLadderBookings posts a loading state, requests a page from the API service and hands the
 * reply to LadderBookingsCallback with the view model's holder. Page 0 clears the shared
 * ladderItems list, later pages are requested by the scroll listener, and a filter change from
 * ProjectFilterFragment reloads from page 0.
 */
package com.beltenor.brigade.ui.brokerage.ladder_details

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.IncentiveItem
import com.beltenor.brigade.data.models.LadderItem
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import unnamed.CustomerActionListener
import unnamed.LadderAdapter
import unnamed.LadderBookingsCallback
import unnamed.LoadingDialog
import unnamed.ProjectFilterFragment
import unnamed.ProjectObserver
import unnamed.ProjectPickerViewModel
import unnamed.StatusViewModel
import unnamed.ThemeColors
import unnamed.ViewStateObserver3
import unnamed.WebEngageTracker
import unnamed.isNetworkAvailable
import unnamed.setupToolbar

class LadderDetailsActivity: BaseActivity(), CustomerActionListener, ProjectFilterFragment.FilterListener {
    private val viewCache  = mutableMapOf<Int, View?>()
    override fun onAction(position: Int, actionType: Int, item: Any) {
    }

    fun findCachedView(id : Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    lateinit var ladderAdapter: LadderAdapter

    /**
     * This same list instance is given to LadderAdapter, so clearing it here empties the adapter's
     * rows.
     */
    val ladderItems: ArrayList<LadderItem> = arrayListOf()

    private lateinit var projectViewModel : ProjectPickerViewModel

    private lateinit var ladderViewModel : StatusViewModel

    /**
     * Null means no filter, so a null status is sent as an empty string and a null project as
     * null.
     */
    var statusFilter : StatusFilterItem? = null
    var projectFilter : ProjectFilterItem? = null

    lateinit var progressHelper: LoadingDialog

    companion object { const val INITIAL_PAGE = 0}

    lateinit var scrollListener: PaginatingScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_ladder_details)

        progressHelper = LoadingDialog(this)

        projectViewModel = ViewModelProvider(this).get(ProjectPickerViewModel::class.java)
        ladderViewModel = ViewModelProvider(this).get(StatusViewModel::class.java)
        if(isNetworkAvailable(this))
            projectViewModel.loadProjects()

        // This must run before any getIncentiveItem call below, because a missing or wrongly typed
        // extra makes this cast throw.
        incentiveItem = intent.getSerializableExtra("IncentiveItem") as IncentiveItem

        setupToolbar(this, "Ladder Details")

        ladderAdapter = LadderAdapter(this, this, ladderItems)
        findCachedView(R.id.ladderRV)!!.let {
            (it as RecyclerView).adapter = ladderAdapter
        }

        val layoutManager = LinearLayoutManager(this)

        scrollListener = object : PaginatingScrollListener(this,layoutManager)
        {
            // Later pages reuse the current filters, so scrolling keeps matching what
            // onFiltersApplied last set.
            override fun loadMoreItems(page: Int) {
                loadLadderBookings(page, getIncentiveItem().ladderId, statusFilter?.statusId, projectFilter?.id)
            }
        }
        // The scroll listener was built with this same layoutManager, so it must be the one
        // attached to the list.
        findCachedView(R.id.ladderRV)!!.let {
            (it as RecyclerView).layoutManager = layoutManager
            (it as RecyclerView).addOnScrollListener(scrollListener)
        }
        projectViewModel.projects.observe(this, ProjectObserver())
        projectViewModel.fetchProjects()
        // The observer is registered before the first load so that the states of that load are
        // observed.
        ladderViewModel.bookingsState.observe(this, ViewStateObserver3(3, this))
        loadLadderBookings(0, getIncentiveItem().ladderId)

        val eventData = HashMap<String, Any>()
        // LadderID is included only when the ladder id is non-null, and the event is tracked
        // either way, possibly with an empty map.
        if (getIncentiveItem().ladderId != null) {
            eventData["LadderID"] = getIncentiveItem().ladderId!!
        }
        WebEngageTracker.trackEventWithData("LaddersViewed", eventData)

        findCachedView(R.id.ladderHeader)!!.let {
            (it as TextView).text = getIncentiveItem().name.toString()
        }
        findCachedView(R.id.registeredTV)!!.let {
            (it as TextView).text = getIncentiveItem().totalRegistrations.toString() + " Deals"
        }
        findCachedView(R.id.bookedTV)!!.let {
            (it as TextView).text = getIncentiveItem().totalBookings.toString() + " Deals"
        }

        findCachedView(R.id.iv_filter_ladder)!!.let {
            (it as AppCompatImageView).setOnClickListener{
                // The dialog opens with the current filters and reports the choice back through
                // onFiltersApplied.
                ProjectFilterFragment.newInstance(this,statusFilter,projectFilter).show(supportFragmentManager,"")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onFiltersApplied(
        projectFilterItem: ProjectFilterItem?,
        statusFilterItem: StatusFilterItem?,
    ) {
        statusFilter = statusFilterItem
        projectFilter = projectFilterItem
        // The filter icon is tinted white when both filters are cleared and with the button color
        // when either one is set.
        if(statusFilter == null && projectFilter == null){
            findCachedView(R.id.iv_filter_ladder)!!.let {
                (it as AppCompatImageView).setColorFilter(
                    ThemeColors.resolve(
                        this,
                        R.color.white
                    ), PorterDuff.Mode.MULTIPLY
                )
            }
        } else {
            findCachedView(R.id.iv_filter_ladder)!!.let {
                (it as AppCompatImageView).setColorFilter(
                    ThemeColors.resolve(
                        this,
                        R.color.button_color
                    ), PorterDuff.Mode.MULTIPLY
                )
            }
        }

        // Reloads from page 0, so the old rows are cleared before results for the new filters
        // arrive.
        loadLadderBookings(0,getIncentiveItem().ladderId,statusFilter?.statusId,projectFilter?.id
        )
    }

    fun loadLadderBookings(currentPage : Int = 0,ladderId : Int?,statusId : String? = null,projectId : Int? = null) {

        // Page 0 starts a fresh query, so old rows are dropped and the adapter is told at once,
        // and stale bookings never show beside new ones.
        if(currentPage == INITIAL_PAGE){
            ladderItems.clear()
            ladderAdapter.notifyDataSetChanged()
        }

        val liveHolder = ladderViewModel.holder

        liveHolder.liveData.postValue(ViewState.loading())

        // For example, page 2 with no status and project 5 sends 2, 10, "id", null, the ladder id,
        // an empty status string and 5.
        val call = WingmanApp.ServiceLocator.getApiService().getCPBookingsOfLadder(
            currentPage,
            10,
            "id",
            null,
            ladderId,
            statusId ?: "",
            projectId
        )

        // The request runs asynchronously, and the callback gets the same holder that just
        // received the loading state.
        call.enqueue(LadderBookingsCallback(liveHolder))
    }

    private lateinit var incentiveItem : IncentiveItem

    fun getIncentiveItem(): IncentiveItem {
        return incentiveItem
    }
}
