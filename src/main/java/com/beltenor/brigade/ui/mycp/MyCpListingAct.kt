/*
 * Lists CPs in a RecyclerView that is filled through EmployeeProfileViewModel, one page of 10 at a
 * time. The first page is requested in onCreate at offset 0. Later pages come from a scroll
 * listener that shares the layout manager, this activity, the view model and the page size. List
 * state from the view model, swipe refresh, back, search open/close and typed search text are each
 * handed to a handler built with this activity. Typed text goes through a PublishSubject and is
 * timed before it reaches the main thread. Tapping a row opens MyCpDetailAct.
 */
package com.beltenor.brigade.ui.mycp

import android.content.Intent
import android.os.Bundle
import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.employeeList
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_my_cp_listing.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import unnamed.ActionClickListener2
import unnamed.ActionClickListener7
import unnamed.BaseActivity2
import unnamed.CallbackDispatcher2
import unnamed.CallbackObserver
import unnamed.ClickDispatcher3
import unnamed.EmployeeListAdapter
import unnamed.EmployeeProfileViewModel
import unnamed.LoadingDialog
import unnamed.MyCpLoadMoreListener
import unnamed.MyCpRefreshListener
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import unnamed.SearchTextWatcher
import unnamed.StateDispatcher

class MyCpListingAct : BaseActivity2(), EmployeeListAdapter.OnItemClickListener {
    /** Views the shared observers and click handlers look up on this screen. */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)


    companion object {
        const val initialOffset = 0
    }

    var listAdapter: LoadingDialog? = null

    var cpAdapter: EmployeeListAdapter? = null
    lateinit var vm: EmployeeProfileViewModel
    lateinit var scrollListener: MyCpLoadMoreListener
    /**
     * Not read or written inside this class.
     */
    var refreshing = false

    /**
     * Overwritten by every loadCps call, so it reflects the most recent request.
     */
    var isFiltered = false

    var selectedCpId: Int = 0

    /**
     * The adapter is given this same list object, so any change to it only shows after the adapter
     * is notified, as runListAnimation does.
     */
    val employees = ArrayList<employeeList>()
    var searchQuery = ""


    /**
     * Used as the page count both for loadCps and for the scroll listener, so both request the
     * same page size.
     */
    val pageSize = 10
    val initialQuery = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_cp_listing)

        titleLabelTV.text="My CP"
        totalSearchET.hint="Search by CP name"

        listAdapter = LoadingDialog(this)
        vm = ViewModelProvider(this)[EmployeeProfileViewModel::class.java]

        val xg=vm

        val manager = LinearLayoutManager(this)
        myCpRV.layoutManager = manager

        cpAdapter = EmployeeListAdapter(this, employees,this)
        myCpRV.adapter = cpAdapter

        scrollListener = MyCpLoadMoreListener(
            manager,
            this,
            xg,
            pageSize)

        myCpRV.addOnScrollListener(scrollListener)

        // Must come after vm is assigned, since lateinit would throw otherwise; it passes offset 0
        // with the initial and search strings as they stand and no filter.
        loadCps(vm, initialOffset, initialQuery, isFiltered,searchQuery)

        // Observing with this activity as owner ties delivery to its lifecycle, so states reach
        // the dispatcher only while the screen is started.
        vm.cpListState.observe(this, StateDispatcher(18, this))

        swipeHRL.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.silverGrey,
            R.color.colorPrimary,
            R.color.silverGrey
        )
        swipeHRL.setOnRefreshListener(MyCpRefreshListener(this))
        topBackIV.setOnClickListener(ClickDispatcher3(16, this))
        searchIV.setOnClickListener(
            ActionClickListener7(
                action = 18,
                target = this
            )
        )
        searchCloseIV.setOnClickListener(ActionClickListener2(12, this))

        // Search input stream: timed on the default scheduler, observed on the main thread
        val searchSubject = PublishSubject.create<CharSequence>()
        // Every text change is pushed into the subject; nothing is debounced here.
        totalSearchET.addTextChangedListener(SearchTextWatcher(searchSubject))
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        if (unit == null) {
            throw NullPointerException("unit is null")
        }
        if (scheduler == null) {
            throw NullPointerException("scheduler is null")
        }
        // Pairs each text with the milliseconds since the previous emission, measured on the
        // computation scheduler; the subscriber below keeps only the text.
        val timed = searchSubject.timeInterval(unit, scheduler)
        val mainThread = AndroidSchedulers.mainThread()
        if (mainThread == null) {
            throw NullPointerException("scheduler == null")
        }
        val bufferSize = Flowable.bufferSize()
        if (bufferSize <= 0) {
            throw IllegalArgumentException("bufferSize > 0 required but it was $bufferSize")
        }
        // The false flag means an error is not delayed behind buffered items, and each text value
        // is passed to CallbackDispatcher2(14, this).
        timed.observeOn(mainThread, false, bufferSize)
            .subscribe { timedText -> CallbackDispatcher2(14, this).accept(timedText.value()) }
    }


    /**
     * Returns nothing: it records the filter flag and asks the view model for pageSize items
     * starting at offset i, so any result has to come back through the view model.
     */
    fun loadCps(
        vm: EmployeeProfileViewModel,
        i: Int,
        cpsfdcId: String,
        isFiltered: Boolean,
        cpName: String
    ) {
        this.isFiltered = isFiltered
        vm.getEmployeeCpList(WingmanApp.instance, i, cpsfdcId, pageSize, cpName)
    }

    /**
     * The animation is set and the list scrolled to the top before notifying. The layout animation
     * is scheduled last so that it plays on the rebound rows.
     */
    fun runListAnimation(view: RecyclerView) {
        view.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            view.context,
            R.anim.layout_anim_slideup
        )
        view.scrollToPosition(0)
        cpAdapter?.notifyDataSetChanged()
        view.scheduleLayoutAnimation()
    }

    /**
     * The adapter position itself is sent as the "cpId" extra. For example, tapping the third row
     * sends 2, which MyCpDetailAct reads with a default of 0.
     */
    override fun onItemClick(position: Int) {
        selectedCpId = position
        val intent = Intent(this@MyCpListingAct, MyCpDetailAct::class.java)
        intent.putExtra("cpId", selectedCpId)
        startActivity(intent)
    }
}
