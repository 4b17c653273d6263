/*
 * Shows invoice screens in a ViewPager, in one of three layouts: a single account summary page, a
 * single invoice tab page for sales managers or employees, or three pages for everyone else.
 * onCreate reads the isAccountSummary extra first, then sets up the bottom bar, title, view models
 * and observers, the pager, and the filter panel's handlers and animations. It ends by starting
 * the project, CP and status fetches and by filling the year and month pick lists. The filter
 * sheets call back into onFilterApplied and onProjectSelected, which store the chosen items in
 * fields that drive the filterOn dot; status chips are held separately in selectedStatuses.
 */
package com.beltenor.brigade.ui.happinest_bank.invoice_upload

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.beltenor.brigade.data.models.AccountSummaryFilter
import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Calendar
import unnamed.AccountSummaryFragment
import unnamed.BottomBarHelper
import unnamed.ThemeColors
import unnamed.ConfigLoader
import unnamed.DispatchRunnable3
import unnamed.FilterAnimationListener
import unnamed.FilterBottomSheet
import unnamed.IncentiveListAdapter
import unnamed.InvoiceTabAdapter
import unnamed.InvoiceViewModel
import unnamed.LeadsListFragment
import unnamed.InvoiceListFragment
import unnamed.InvoiceTabFragment
import unnamed.PageChangeListener
import unnamed.ProjectFilterSheet
import unnamed.ProjectPickerViewModel
import unnamed.SmInfoViewModel
import unnamed.StateObserver
import unnamed.ViewStateObserver3
import unnamed.StatusFilterListener
import unnamed.ActionClickListener5
import unnamed.ActionClickListener9
import unnamed.ViewClickHandler
import unnamed.ClickRouter
import unnamed.TabSelectedListener
import unnamed.getThemedString as ThemedString
import androidx.lifecycle.MutableLiveData as ValueHolder
import unnamed.WebEngageTracker
import unnamed.isSalesManagerOrEmployee
import unnamed.lastTwoChars
import unnamed.setupToolbar
import java.util.ArrayList

/**
 * Implements both sheet listener interfaces, so the filter and project sheets can hand their
 * selections straight back to this activity.
 */
class HappinestInvoiceListActivity : BaseActivity(),
    FilterBottomSheet.FilterSelectionListener,
    ProjectFilterSheet.ProjectSelectionListener {
    lateinit var pagerAdapter: InvoiceTabAdapter
    lateinit var invoiceVM: InvoiceViewModel
    lateinit var projectListVM: ProjectPickerViewModel
    lateinit var commonVM: SmInfoViewModel
    /**
     * Set in every branch of onCreate before the adapter is built, which is why the later non-null
     * assertion holds.
     */
    var pagerFragments: List<Fragment>? = null
    /**
     * The slide-up animation gets a listener in onCreate; the slide-down animation gets none.
     */
    lateinit var slideUpAnimation: Animation
    lateinit var slideDownAnimation: Animation
    /**
     * Created in onCreate over selectedStatuses, so it must not be touched before onCreate runs.
     */
    lateinit var statusAdapter: IncentiveListAdapter

    /**
     * Handed to statusAdapter in onCreate; only entries whose isSelected is true count in
     * getSelectedStatusNames.
     */
    val selectedStatuses = ArrayList<FilterConstraintData>()

    /**
     * The project, CP and date choices from the filter sheets; a null value means that filter is
     * off.
     */
    var projectFilter: ProjectFilterItem? = null
    var cpFilter: ProjectFilterItem? = null
    var dateFilter: ProjectFilterItem? = null

    var selectedTabIndex: Int = 0
    /**
     * Read from the intent at the start of onCreate, before the bottom bar, title and pager, which
     * all branch on it.
     */
    var accountSummaryMode: Boolean = false

    /**
     * Shows the filterOn dot when at least one of the date, project or CP filters is set, and
     * hides it when all three are null. Status chip selections do not affect the dot.
     */
    fun updateFilterIndicator() {
        if (dateFilter != null || projectFilter != null || cpFilter != null) {
            findViewById<RoundedImageView>(R.id.filterOn).visibility = View.VISIBLE
        } else {
            findViewById<RoundedImageView>(R.id.filterOn).visibility = View.GONE
        }
    }


    /**
     * Joins the names of the selected status chips with commas. For example, chips A (selected), B
     * (unselected) and C (selected) give "A,C". An empty list returns null directly, and a list
     * with nothing selected folds to an empty string, which takeIf also turns into null, so
     * callers never get an empty string.
     */
    fun getSelectedStatusNames(): String? {
        return if (selectedStatuses.isNotEmpty()) {
            // The fold adds a comma only after the first name, so the result has no leading
            // separator.
            selectedStatuses.filter { it.isSelected }.fold("") { acc, item ->
                if (acc.isEmpty()) item.constraintName else "$acc,${item.constraintName}"
            }.takeIf { it.isNotEmpty() }
        } else null
    }

    /**
     * Clears the one filter whose contentType matches "project", "cp" or "date". Any other value
     * clears nothing, but the indicator is still refreshed.
     */
    fun clearFilterByType(filter: AccountSummaryFilter) {
        when (filter.contentType) {
            "project" -> projectFilter = null
            "cp" -> cpFilter = null
            "date" -> dateFilter = null
        }
        // Runs after the field is cleared, so the dot reflects the remaining filters.
        updateFilterIndicator()
    }

    val projectItems = ArrayList<ProjectFilterItem>()
    val contentItems = ArrayList<ProjectContentForSearch>()

    /**
     * Year and month choices are rebuilt in onCreate; the CP and date lists are not filled
     * anywhere in this activity.
     */
    val yearItems = ArrayList<ProjectFilterItem>()
    val monthItems = ArrayList<ProjectFilterItem>()
    val cpItems = ArrayList<ProjectFilterItem>()
    val dateItems = ArrayList<ProjectFilterItem>()
    val searchResults = ValueHolder<List<ProjectContentForSearch>>()
    /**
     * Stores the project choice and sets the dot from this item alone, without looking at the CP
     * or date fields.
     */
    override fun onProjectSelected(item: ProjectFilterItem?) {
        projectFilter = item
        if (item != null) {
            findViewById<RoundedImageView>(R.id.filterOn).visibility = View.VISIBLE
        } else {
            findViewById<RoundedImageView>(R.id.filterOn).visibility = View.GONE
        }
    }

    /**
     * Overwrites all three filters at once, so a null argument turns that filter off instead of
     * keeping its earlier value.
     */
    override fun onFilterApplied(
        projectItem: ProjectFilterItem?,
        cpItem: ProjectFilterItem?,
        dateItem: ProjectFilterItem?
    ) {
        dateFilter = dateItem
        projectFilter = projectItem
        cpFilter = cpItem
        updateFilterIndicator()
    }

    /**
     * The custom exit transition is applied after super.onBackPressed finishes the activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_happinest_invoice_list)
        // Defaults to false, so launches without the extra get the invoice layout.
        accountSummaryMode = intent.getBooleanExtra("isAccountSummary", false)

        // Bottom bar; the profile tab is highlighted in account summary mode
        val enableHomeV2 = ConfigLoader.getConfig(this)?.jsonConfig?.enableHomeV2 == true

        // A missing config, or a missing jsonConfig inside it, makes enableHomeV2 false and falls
        // through to the legacy bar.
        if (enableHomeV2) {
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.home_img).setColorFilter(
                ThemeColors.resolve(this, R.color.bottom_sheet_text_color)
            )
            findViewById<TextView>(R.id.home_txt).setTextColor(
                ThemeColors.resolve(this, R.color.bottom_sheet_text_color)
            )
            // Only in account summary mode is the profile tab given the selected color; every
            // other tab gets the plain text color.
            if (accountSummaryMode) {
                findViewById<ImageView>(R.id.profile_img).setColorFilter(
                    ThemeColors.resolve(this, R.color.bottom_sheet_selected_text_color)
                )
                findViewById<TextView>(R.id.profile_txt).setTextColor(
                    ThemeColors.resolve(this, R.color.bottom_sheet_selected_text_color)
                )
            }
            findViewById<ImageView>(R.id.customers_tab_img).setColorFilter(
                ThemeColors.resolve(this, R.color.bottom_sheet_text_color)
            )
            findViewById<TextView>(R.id.customers_tab_txt).setTextColor(
                ThemeColors.resolve(this, R.color.bottom_sheet_text_color)
            )
            findViewById<ImageView>(R.id.earnings_tab_img).setColorFilter(
                ThemeColors.resolve(this, R.color.bottom_sheet_text_color)
            )
            findViewById<TextView>(R.id.earnings_tab_txt).setTextColor(
                ThemeColors.resolve(this, R.color.bottom_sheet_text_color)
            )
            findViewById<ImageView>(R.id.contact_tab_img).setColorFilter(
                ThemeColors.resolve(this, R.color.bottom_sheet_text_color)
            )
            findViewById<TextView>(R.id.contact_tab_txt).setTextColor(
                ThemeColors.resolve(this, R.color.bottom_sheet_text_color)
            )
            BottomBarHelper.setupHomeV2(
                this,
                findViewById(R.id.home_tab),
                findViewById(R.id.sales_tab),
                findViewById(R.id.customers_tab),
                findViewById(R.id.earnings_tab),
                findViewById(R.id.contact_tab)
            )
        } else {
            // The legacy bar is made visible and wired through setupLegacy instead of setupHomeV2.
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            BottomBarHelper.setupLegacy(
                this,
                findViewById(R.id.homeIC),
                findViewById(R.id.profileIC),
                findViewById(R.id.phoneFab),
                findViewById(R.id.edelflowerIC),
                findViewById(R.id.sideMenuIC)
            )
        }

        // Screen title
        if (accountSummaryMode) {
            // The account summary title is a fixed string, while the invoice title comes from
            // resources.
            setupToolbar(this, "Account Summary")
        } else {
            val _strInvoice = resources.getString(R.string.invoicing)
            setupToolbar(this, _strInvoice)

            // The InvoicesViewed event is tracked only for the invoice layout, not for account
            // summary.
            WebEngageTracker.trackEvent("InvoicesViewed")
        }

        // All three view models are scoped to this activity through ViewModelProvider(this).
        invoiceVM = ViewModelProvider(this).get(InvoiceViewModel::class.java)
        projectListVM = ViewModelProvider(this).get(ProjectPickerViewModel::class.java)
        commonVM = ViewModelProvider(this).get(SmInfoViewModel::class.java)
        // The city list fetch starts right away, before any observers are attached.
        commonVM.fetchAndStoreCityList()
        commonVM.smCpListState.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                }
            }
        }
        // Observe data
        invoiceVM.invoiceState.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                }
            }
        }
        // Also observe status list
        invoiceVM.invoiceStatusState.observe(this) { _ -> }
        // The statuses become the filter chips, none selected.
        invoiceVM.invoiceStatusState.observe(this, ViewStateObserver3(10, this))

        // Download state observation is set up in both layouts.
        invoiceVM.invoiceDownloadState.observe(this, StateObserver(13, this))

        projectListVM.projectsState.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                }
            }
        }
        commonVM.cpListState.observe(this) { state ->
            when (state.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                }
                Status.ERROR -> {
                }
            }
        }

        // The toolbar and tab strip get the same themed color string, which Color.parseColor turns
        // into an int. A string it cannot parse makes parseColor throw.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            Color.parseColor(
                ThemedString(
                    this,
                    222
                )
            )
        )
        findViewById<TabLayout>(R.id.invoiceTabLayout).setBackgroundColor(
            Color.parseColor(
                ThemedString(
                    this,
                    222
                )
            )
        )
        // In account summary mode there is one page, the tab strip is hidden, and the filter icon
        // is shown. The download icon is shown only when enableInvoiceReportDownload is true.
        if (accountSummaryMode) {
            // Single Account Summary fragment
            pagerFragments = listOf(
                AccountSummaryFragment()
            )

            findViewById<AppCompatImageView>(R.id.iv_filter_invoice).visibility = View.VISIBLE

            val config = ConfigLoader.getConfig(this)
            if (config?.jsonConfig?.enableInvoiceReportDownload == true) {
                findViewById<AppCompatImageView>(R.id.iv_download_invoice).visibility = View.VISIBLE
            }

            findViewById<TabLayout>(R.id.invoiceTabLayout).visibility = View.GONE

            WebEngageTracker.trackScreen("summary")

        } else {
            WebEngageTracker.trackScreen("invoices")
            // Sales managers and employees get one page, and their filter icon is hidden.
            if (isSalesManagerOrEmployee(this)) {
                // Sales managers only get a single invoice tab.
                pagerFragments = listOf(
                    InvoiceTabFragment()
                )
                findViewById<AppCompatImageView>(R.id.iv_filter_invoice).visibility = View.GONE
                val config = ConfigLoader.getConfig(this)
                if (config?.jsonConfig?.enableInvoiceReportDownload == true) {
                    findViewById<AppCompatImageView>(R.id.iv_download_invoice).visibility = View.GONE
                }
            } else {
                // The page order here sets the pager indexes: 0 is LeadsListFragment, 1 is
                // InvoiceListFragment and 2 is InvoiceTabFragment.
                pagerFragments = listOf(
                    LeadsListFragment(),
                    InvoiceListFragment(),
                    InvoiceTabFragment()
                )

                findViewById<AppCompatImageView>(R.id.iv_filter_invoice).visibility = View.VISIBLE
                val config = ConfigLoader.getConfig(this)
                if (config?.jsonConfig?.enableInvoiceReportDownload == true) {
                    findViewById<AppCompatImageView>(R.id.iv_download_invoice).visibility = View.VISIBLE
                }

            }

        }
        // Setup ViewPager
        pagerAdapter = InvoiceTabAdapter(supportFragmentManager, pagerFragments!!, this)
        // The adapter is attached before setupWithViewPager, so the tab strip can build its tabs
        // from the pages.
        findViewById<ViewPager>(R.id.invoicesVP).adapter = pagerAdapter
        findViewById<TabLayout>(R.id.invoiceTabLayout).setupWithViewPager(findViewById<ViewPager>(R.id.invoicesVP))


        // Handle intent extras
        if (intent.extras != null) {
            // When extras are present, only an Edit value of exactly the string "true" moves to
            // page 1. Any other extras leave the pager on its default first page.
            if (intent.getStringExtra("Edit") == "true") {
                findViewById<ViewPager>(R.id.invoicesVP).setCurrentItem(1)
                findViewById<ViewPager>(R.id.invoicesVP).adapter?.notifyDataSetChanged()

            }
        } else {
            findViewById<ViewPager>(R.id.invoicesVP).setCurrentItem(0)
        }

        // Handle tab layout setup
        findViewById<TabLayout>(R.id.invoiceTabLayout).post(DispatchRunnable3(7,this));
        // The tab and page listeners are added after the initial page is chosen.
        findViewById<TabLayout>(R.id.invoiceTabLayout).addOnTabSelectedListener(TabSelectedListener(this))
        findViewById<ViewPager>(R.id.invoicesVP).addOnPageChangeListener(PageChangeListener(this))

        // Load animations
        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        // Only the slide-up animation has a listener.
        slideUpAnimation.setAnimationListener(FilterAnimationListener(this))

        findViewById<AppCompatImageView>(R.id.iv_download_invoice).setOnClickListener(
            ActionClickListener5(9,this)
        );
        findViewById<AppCompatImageView>(R.id.iv_filter_invoice).setOnClickListener(
            ViewClickHandler(11,this)
        );
        // The clear-status text and the Done button both belong to the filter panel that the
        // filter icon handles.
        findViewById<AppCompatTextView>(R.id.tv_clear_status).setOnClickListener(ClickRouter(11,this))
        findViewById<AppCompatButton>(R.id.btn_done_filter_invoice).setOnClickListener(
            ActionClickListener9(this,14)
        );
        // The status chips scroll horizontally in a single row.
        findViewById<RecyclerView>(R.id.rv_status).layoutManager =
            LinearLayoutManager(this@HappinestInvoiceListActivity, LinearLayoutManager.HORIZONTAL, false)
        statusAdapter = IncentiveListAdapter(
            this@HappinestInvoiceListActivity,
            StatusFilterListener(this),
            selectedStatuses
        )
        findViewById<RecyclerView>(R.id.rv_status).adapter = statusAdapter

        // Projects are always fetched, but the CP list is fetched only for sales managers and
        // employees.
        projectListVM.fetchProjects()
        if (isSalesManagerOrEmployee(this)) {
            commonVM.fetchCpList()
        }


        // Fetches the statuses that the status observer above turns into filter chips.
        invoiceVM.fetchAllInvoiceStatus()
        // Build yearItems for the last 5 years
        yearItems.clear()
        // The financial-year list starts from the device calendar's current year.
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // Builds five entries, newest first; both branches compute the same values. For example,
        // with a current year C and i = 1, startYear is C-1 and endYear is C. The label joins C-1,
        // a dash and C passed through lastTwoChars; the item's number is C and its value string is
        // C-1.
        for (i in 0 until 5) {
            if (i == 0) {
                val startYear = currentYear - i
                val endYear = startYear + 1
                val label =
                    "$startYear-${endYear.toString().lastTwoChars()}"
                val idValue = startYear // startYear is the item's value string
                yearItems.add(
                    ProjectFilterItem(
                        endYear,
                        label,
                        idValue.toString()
                    )
                )
            } else {
                val startYear = currentYear - i
                val endYear = startYear + 1
                val label =
                    "$startYear-${endYear.toString().lastTwoChars()}"
                val idValue = startYear // startYear is the item's value string
                yearItems.add(
                    ProjectFilterItem(
                        endYear,
                        label,
                        idValue.toString()
                    )
                )
            }
        }

        // Build monthItems for Jan–Dec
        monthItems.clear()
        // Month items carry the month number 1 to 12 and an empty value string, unlike the year
        // items, which carry the start year as their value string.
        monthItems.add(ProjectFilterItem(1, "January", ""))
        monthItems.add(ProjectFilterItem(2, "February", ""))
        monthItems.add(ProjectFilterItem(3, "March", ""))
        monthItems.add(ProjectFilterItem(4, "April", ""))
        monthItems.add(ProjectFilterItem(5, "May", ""))
        monthItems.add(ProjectFilterItem(6, "June", ""))
        monthItems.add(ProjectFilterItem(7, "July", ""))
        monthItems.add(ProjectFilterItem(8, "August", ""))
        monthItems.add(ProjectFilterItem(9, "September", ""))
        monthItems.add(ProjectFilterItem(10, "October", ""))
        monthItems.add(ProjectFilterItem(11, "November", ""))
        monthItems.add(ProjectFilterItem(12, "December", ""))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed, so it plays the same exit
            // transition as the back key.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val ZERO = 0
    }
}
