/*
 * Shows a paginated list of bookings that can be sorted, searched and narrowed by project and by
 * CP. onCreate chooses the bottom bar from the stored config, tints the toolbar and the book
 * button, and attaches view-model observers and view listeners, each built with a reference to
 * this activity. It then requests page 0 and binds the RecyclerView to the shared bookingList.
 * Every fetch goes through loadBookings, which clears bookingList for page 0 and then branches on
 * useLocalData and on the user's role. The project and CP names typed into the autocomplete fields
 * are turned into ids by matching them against projectList and cpList.
 */
package com.beltenor.brigade.ui.bookvisit

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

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

import com.beltenor.winnre.larsentoubro.R
import com.beltenor.brigade.data.models.BookingListContent
import com.beltenor.brigade.data.models.CommonCPDataForSM
import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.contentBooking
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.PaginatingScrollListener

import unnamed.BookVisitAdapter
import unnamed.BookVisitViewModel
import unnamed.BookingListAdapter
import unnamed.BookingScrollListener
import unnamed.BookingStatusAdapter
import unnamed.BookingFilterListener
import unnamed.BookingItemListener
import unnamed.BookingSearchEditorListener
import unnamed.BottomBarHelper
import unnamed.ActionClickListener7
import unnamed.ClickHandler2
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.LoadingDialog
import unnamed.ProfileObserver
import unnamed.ProjectPickerViewModel
import unnamed.RefreshListener
import unnamed.SlideUpEndListener
import unnamed.SmInfoViewModel
import unnamed.SortSelectedListener
import unnamed.StateObserver
import unnamed.StringParser
import unnamed.UserPrefs
import unnamed.ViewClickHandler
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver5
import unnamed.ViewStateObserver7
import unnamed.getThemedString
import unnamed.isSalesManagerOrEmployee
import unnamed.setupCustomToolbar

/**
 * Most fields are public and mutable, and the helper listeners and observers created in onCreate
 * receive this activity, so the lists and flags here form state shared with those helpers.
 */
class BookaVisitActivity : BaseActivity() {

    private lateinit var viewModel: BookVisitViewModel
    private lateinit var projectListVM: ProjectPickerViewModel

    lateinit var slideUpAnimation: Animation
    lateinit var slideDownAnimation: Animation
    /**
     * Created in onCreate from the same LinearLayoutManager as the list, then cast to
     * PaginatingScrollListener when it is registered on the RecyclerView.
     */
    var scrollListener: BookingScrollListener? = null


    private lateinit var commonVM: SmInfoViewModel
    val cpList = ArrayList<CommonCPDataForSM>()
    var sortAdapter: ArrayAdapter<String>? = null
    var searchAdapter: ArrayAdapter<String>? = null
    var cpNamesArrayAdapter: ArrayAdapter<String>? = null


    var bookingAdapter: BookingListAdapter? = null
    var dataHolder: BookingStatusAdapter? = null

    /**
     * Lazy, so the dialog is built from this activity only on first access, never during
     * construction.
     */
    val helper by lazy { LoadingDialog(this@BookaVisitActivity) }
    /**
     * When true, loadBookings sends the search box text to the view model instead of the sort
     * flag.
     */
    var useLocalData = false
    var selectedFilters: String = ""

    val contentBookings = ArrayList<contentBooking>()
    @JvmField val bookingList = ArrayList<BookingListContent>()
    // New constraints dialog list
    val filterConstraints = ArrayList<FilterConstraintData>()
    private var forceRefresh = false


    // Comma-separated icon names of the selected constraints
    fun getSelectedConstraintIcons(): String? {
        // An empty list gives null. A non-empty list with nothing selected gives an empty string,
        // because the accumulator starts as "" and is never replaced.
        if (filterConstraints.isEmpty()) return null

        var selectedIcons: String? = ""
        for (i in filterConstraints.indices) {
            if (filterConstraints[i].isSelected) {
                // The first selected icon is taken as it is, and each later one is appended after
                // a comma. For example, selected icons star and flag give "star,flag".
                selectedIcons = if (selectedIcons.isNullOrEmpty()) {
                    filterConstraints[i].constraintIcon
                } else {
                    "$selectedIcons,${filterConstraints[i].constraintIcon}"
                }
            }
        }

        return selectedIcons
    }


    /**
     * Matched by exact projectName in getSelectedProjectId, so it must be filled before a project
     * typed by name can resolve to an id.
     */
    @JvmField val projectList = ArrayList<ProjectContentForSearch>()

    /**
     * Returns the id of the first cpList entry whose name equals the CP field's text exactly, with
     * case and surrounding spaces counting. Empty text or no match gives null, and when names are
     * duplicated the earliest entry wins.
     */
    fun getSelectedCPId(): String? {

        val result: String? = if (findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP).text.toString()
                .isNotEmpty()
        ) {
            cpList.indices.find {
                cpList[it].name == findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP).text.toString()
            }?.run {
                cpList[this].id.toString()
            }
        } else {
            null
        }
        return result
    }


    /**
     * Works the same way as getSelectedCPId but against projectList. The text is not trimmed here,
     * while loadBookings trims it for the sort check, so "Alpha " with a trailing space finds no
     * project named "Alpha".
     */
    fun getSelectedProjectId(): String? {

        val selectedProjectId = if (findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project).text.toString()
                .isNotEmpty()
        ) {
            projectList.indices.find { projectList[it].projectName == findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project).text.toString() }
                ?.run { projectList[this].id.toString() }
        } else {
            null
        }
        return selectedProjectId

    }

    /**
     * The animation is set, the list is scrolled to the top and the adapter is notified before
     * scheduleLayoutAnimation, so the slide-up plays on the rebound rows starting from the first
     * one.
     */
    fun runLayoutAnimation(recyclerView: RecyclerView) {

        recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(recyclerView.context, R.anim.layout_anim_slideup)

        recyclerView.scrollToPosition(0)
        bookingAdapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()


    }


    // Sorting
    private val sortOptions = arrayOf("Newest", "Oldest", "Alphabetical Order")

    /**
     * The result is acted on only for the one matching request code when it comes back with
     * RESULT_OK. The list is then reloaded from page 0, which clears it first.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 12345 &&
            resultCode == RESULT_OK) {
            // Refresh the booking list
            loadBookings(0, false)
        }
    }

    /**
     * The transition is set after super so that it applies to this activity as it finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_booka_visit)

        // Setup bottom navigation
        val config = UserPrefs.getConfig(this)
        // A missing config, missing jsonConfig or missing flag all fall back to the legacy bottom
        // bar.
        val enabledHomeV2 = config?.jsonConfig?.enableHomeV2 ?: false

        if (enabledHomeV2) {
            // Show new bottom bar
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE

            // Initialize new bottom bar views
            val homeTab = findViewById<ConstraintLayout>(R.id.home_tab)
            val salesTab = findViewById<ConstraintLayout>(R.id.sales_tab)
            val customersTab = findViewById<ConstraintLayout>(R.id.customers_tab)
            val earningsTab = findViewById<ConstraintLayout>(R.id.earnings_tab)
            val contactTab = findViewById<ConstraintLayout>(R.id.contact_tab)

            BottomBarHelper.setupBottomBar(
                this,
                homeTab,
                salesTab,
                customersTab,
                earningsTab,
                contactTab
            )
        } else {
            // Show old bottom bar
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE

            // Initialize old bottom bar views
            val homeIC = findViewById<ImageView>(R.id.homeIC)
            val profileIC = findViewById<ImageView>(R.id.profileIC)
            val phoneFab = findViewById<LinearLayout>(R.id.phoneFab)
            val edelflowerIC = findViewById<ImageView>(R.id.edelflowerIC)
            val sideMenuIC = findViewById<ImageView>(R.id.sideMenuIC)

            BottomBarHelper.setupLegacyBottomBar(
                this,
                homeIC,
                profileIC,
                phoneFab,
                edelflowerIC,
                sideMenuIC
            )
        }

        val toolbar: Toolbar = findViewById(R.id.toolbar_book_a_visit)

        // The configured lead title is used when present; otherwise the bookings string resource
        // is used.
        val leadTitle = UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle ?: getString(R.string.bookings)

        setupCustomToolbar(
            dc = this,
            s = leadTitle,
            toolbar = toolbar,

        )

        // Color.parseColor throws IllegalArgumentException when the themed string is not a valid
        // colour, which would stop onCreate here.
        findViewById<View>(R.id.toolbar_book_a_visit).setBackgroundColor(Color.parseColor(getThemedString(this, 222)))
        DrawableCompat.setTint(
            findViewById<Button>(R.id.bookVisitBtn).background,
            Color.parseColor(getThemedString(this, 111))
        )


        val selectedDrawable1: Drawable =
            resources.getDrawable(R.drawable.lead_visit_tab_selected_bg, null)
        DrawableCompat.setTint(
            selectedDrawable1,
            resources.getColor(R.color.day_night_yellow_button)
        )

        val unselectedDrawable: Drawable =
            resources.getDrawable(R.drawable.lead_visit_tab_normal_bg)
        DrawableCompat.setTint(
            unselectedDrawable,
            resources.getColor(R.color.day_night_background)
        )

        // A StateListDrawable uses the first state that matches. The empty state array matches
        // every state, so it has to be added after the selected state or the selected look would
        // never show.
        val selector = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_selected), selectedDrawable1)
            addState(intArrayOf(), unselectedDrawable)
        }

        // These providers are scoped to this activity, so the same view-model instances survive
        // configuration changes and keep their state.
        viewModel = ViewModelProvider(this)[BookVisitViewModel::class.java]
        projectListVM = ViewModelProvider(this)[ProjectPickerViewModel::class.java]
        commonVM = ViewModelProvider(this)[SmInfoViewModel::class.java]


        // Each observer is bound to this activity's lifecycle, so it only receives updates while
        // the activity is started and is removed when it is destroyed.
        viewModel.statusState.observe(this, ViewStateObserver7(1, this))
        viewModel.bookingsState.observe(this, ViewStateObserver2(0, this))
        viewModel.filtersState.observe(this, ViewStateObserver4(0, this))
        viewModel.actionState.observe(this, ViewStateObserver3(2, this))
        projectListVM.projectListState.observe(this, StateObserver(4, this))
        projectListVM.projectSearchState.observe(this, ViewStateObserver(3, this))
        commonVM.cpListState.observe(this, ProfileObserver(2, this))
        viewModel.bookingsState.observe(this, ViewStateObserver5(this, 3))

        viewModel.fetchFilters(false)


        // The role decides whether the CP field is shown, whether the CP list is fetched at all,
        // and which project list is requested. getSelectedCPId therefore only finds a match for
        // sales managers and employees.
        if (isSalesManagerOrEmployee(this)) {
            projectListVM.fetchSmProjects()
            commonVM.fetchCpList()
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP).visibility =
                View.VISIBLE
        } else {
            findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_CP).visibility = View.GONE
            projectListVM.fetchProjects()
        }

        // Slide animations
        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        // The end of the slide-up animation is handled by SlideUpEndListener, which holds this
        // activity; the slide-down animation has no listener.
        slideUpAnimation.setAnimationListener(SlideUpEndListener(this))

        // Sorting
        val sortOptionsAdapter: ArrayAdapter<String> = BookVisitAdapter(this, sortOptions)
        sortOptionsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        findViewById<AppCompatSpinner>(R.id.spn_sort_bookings).adapter = sortOptionsAdapter

        findViewById<AppCompatSpinner>(R.id.spn_sort_bookings).onItemSelectedListener =
            SortSelectedListener(this)

        findViewById<AppCompatTextView>(R.id.tv_sort_booking).setOnClickListener(
            BookingFilterListener(this, 1)
        )

        findViewById<AppCompatEditText>(R.id.search_lead_bookings).setOnEditorActionListener(
            BookingSearchEditorListener(this)
        )

        findViewById<AppCompatButton>(R.id.btn_done_filter_booking).setOnClickListener(
            BookingFilterListener(this, 0)
        )


        // Clear all filters
        findViewById<AppCompatTextView>(R.id.tv_clear_booking_status).setOnClickListener(
            ViewClickHandler(1, this))



        // fetch the data from api
        loadBookings(0, false)

        val linearLayoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.bookvisitRv).layoutManager = linearLayoutManager
        bookingAdapter = BookingListAdapter(this, BookingItemListener(this), bookingList)
        findViewById<RecyclerView>(R.id.bookvisitRv).adapter = bookingAdapter
        // The listener is given the layout manager that is installed on the RecyclerView, so both
        // refer to the same item positions.
        scrollListener = BookingScrollListener(linearLayoutManager, this)
        findViewById<RecyclerView>(R.id.bookvisitRv).addOnScrollListener(scrollListener as PaginatingScrollListener)

        findViewById<Button>(R.id.bookVisitBtn).setOnClickListener(ActionClickListener7(this, 0))

// SwipeRefreshLayout
        findViewById<SwipeRefreshLayout>(R.id.refreshRL).setOnRefreshListener(RefreshListener(0, this))

        findViewById<AppCompatImageView>(R.id.iv_filter_bookings).setOnClickListener(ClickHandler2(1,
            this))
    }

    /**
     * Page 0 empties bookingList and notifies the adapter, so a new first page replaces the
     * earlier rows. Any other page keeps the existing rows. The forceRefresh argument is stored in
     * the field of the same name.
     */
    fun loadBookings(page: Int, forceRefresh: Boolean) {
        this.forceRefresh = forceRefresh
        if (page == 0) {
            bookingList.clear()
            bookingAdapter?.notifyDataSetChanged()
        }

        // For sales managers and employees, either branch requests a page of 70, narrowed to the
        // selected project and CP when a match was found. After a search (useLocalData) the
        // search box's text narrows the leads; otherwise the sort flag orders them.
        if (useLocalData) {
            // The text is sent without trimming. In the role branch it goes as the named value
            // argument, and otherwise it takes the fifth position of fetchBookings, with the sort
            // argument left null.
            val typedText = findViewById<AppCompatEditText>(R.id.search_lead_bookings).text.toString()
            if (isSalesManagerOrEmployee(this)) {
                // A blank id is passed on as null rather than parsed, so the request is not
                // narrowed by project or CP unless the name matched.
                val projectId = getSelectedProjectId()
                val parsedProjectId = if (!projectId.isNullOrEmpty()) {
                    StringParser.parse(projectId)
                } else null
                val cpId = getSelectedCPId()
                val parsedCpId = if (!cpId.isNullOrEmpty()) {
                    StringParser.parse(cpId)
                } else null
                viewModel.fetchBookingsSM(page, 70, parsedCpId, parsedProjectId, value = typedText)
            } else {
                viewModel.fetchBookings(
                    page,
                    70,
                    null,
                    null, typedText, null, null
                )
            }
        } else {

            val searchText =
                findViewById<AppCompatAutoCompleteTextView>(R.id.actv_search_project).text.toString()
                    .trim()
            // selectedItemPosition is AdapterView.INVALID_POSITION (-1) when nothing is selected.
            // That value equals neither 0 nor 2, so it is treated like Oldest.
            val selectionPos = findViewById<AppCompatSpinner>(R.id.spn_sort_bookings).selectedItemPosition

            // Worked values: position 0 ("Newest") gives true and position 1 ("Oldest") gives
            // false. Position 2 ("Alphabetical Order") gives true only while the search text is
            // empty, and false once text is entered. The flag is sent as its opposite, isAscending.
            val sortNewest = if (searchText.isEmpty() && selectionPos == 2) true else (selectionPos == 0)

            // In this branch the text typed in the search box is not sent. Only the project id,
            // the CP id and the sort flag go to the view model.
            if (isSalesManagerOrEmployee(this)) {
                val selectedProjectId = getSelectedProjectId()

                val parsedProjectId = if (!selectedProjectId.isNullOrEmpty()) {
                    StringParser.parse(selectedProjectId)
                } else null
                val selectedCPId = getSelectedCPId()

                val parsedCpId = if (!selectedCPId.isNullOrEmpty()) {
                    StringParser.parse(selectedCPId)
                } else null
                viewModel.fetchBookingsSM(page, 70, parsedCpId, parsedProjectId, !sortNewest)
            } else {
                // For other roles the project and CP filters are not applied, and only the page,
                // the page size and the sort flag are sent.
                viewModel.fetchBookings(
                    page,
                    70,
                    null,
                    !sortNewest, null, null, null)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow follows the same path as the back button, including the exit
        // transition.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }

}
