/*
 * Shows a paginated, filterable list of projects and opens a detail screen when one is picked.
 * onCreate wires the list, filter chip lists, sort spinner, budget range bar and bottom bar, asks
 * the view model for filter options and names, and observes its state through helper observer
 * classes. Filter choices live in the selected* lists and minBudget/maxBudget. The filter menu
 * item copies them into a bottom sheet, and the sheet returns them through onFiltersApplied.
 * loadProjects then turns them into comma-joined strings and rupee bounds for the repository's
 * fetchProjects call, which always requests page 0 and resets pagination.
 */
package com.beltenor.brigade.ui.project_list

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.FilterConstraintData
import com.beltenor.brigade.data.models.content
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.winnre.larsentoubro.R

import kotlinx.android.synthetic.main.activity_happinest_project_listing.*

import unnamed.ActionClickListener
import unnamed.ActionClickListener2
import unnamed.ActionClickListener5
import unnamed.BookingAdapterHolder
import unnamed.BottomBarHelper
import unnamed.CityFilterAdapter
import unnamed.ConfigFilterAdapter
import unnamed.CityFilterClickHandler
import unnamed.ClickRouter
import unnamed.ConfigFilterClickHandler
import unnamed.AnimationEndListener
import unnamed.BudgetFinalValueListener
import unnamed.EndlessRecyclerOnScrollListener
import unnamed.ProjectListingFilterBottomSheet
import unnamed.FilterSelectionListener
import unnamed.LoadingDialog
import unnamed.ProfileObserver
import unnamed.ProjectListingClickListener
import unnamed.ProjectListScrollListener
import unnamed.ProjectListAdapter
import unnamed.ProjectSearchClickListener
import unnamed.ProjectPickerViewModel
import unnamed.RangeSeekbarListener
import unnamed.RefreshListener
import unnamed.ProjectSortSpinnerAdapter
import unnamed.SpinnerItemListener
import unnamed.StateObserver
import unnamed.ViewClickHandler
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.WebEngageTracker
import unnamed.UserPrefs
import unnamed.getThemedString
import unnamed.isNetworkAvailable
import unnamed.setupToolbar

/**
 * Acts as the adapter's ProjectInformer, so row taps reach notifyProject. Acts as the sheet's
 * FilterListener, so applied filters reach onFiltersApplied.
 */
class ProjectListingActivity : BaseActivity(),
    ProjectListAdapter.ProjectInformer,
    ProjectListingFilterBottomSheet.FilterListener {
    /**
     * Obtained from ViewModelProvider in onCreate, so it outlives configuration changes. It is
     * passed to the scroll listener and to loadProjects.
     */
    lateinit var vm: ProjectPickerViewModel

    fun findCachedViewById(id: Int): View? = findViewById(id)
    lateinit var progressHelper: LoadingDialog
    /**
     * Nullable, but assigned in onCreate before any load. loadProjects calls resetState on it
     * after each request so paging restarts with the new query.
     */
    var paginationListener: EndlessRecyclerOnScrollListener? = null
    lateinit var projectListAdapter: ProjectListAdapter
    /**
     * Master option lists backing the filter chip adapters; their isSelected flags are set from
     * the selected* lists just before the filter sheet opens.
     */
    val cityFilters = ArrayList<FilterConstraintData>()
    val configurationFilters = ArrayList<FilterConstraintData>()
    val constructionStatusFilters = ArrayList<FilterConstraintData>()
    val projectTypeFilters = ArrayList<FilterConstraintData>()
    lateinit var filterCityAdapter: CityFilterAdapter
    lateinit var filterConfigAdapter: ConfigFilterAdapter
    lateinit var filterConstructionStatusAdapter: BookingAdapterHolder
    /**
     * Hold the lists last returned by the sheet, as the same objects, not copies. They may become
     * null through onFiltersApplied, so every reader checks isNullOrEmpty first.
     */
    var selectedCities: ArrayList<FilterConstraintData>? = ArrayList()
    var selectedConfigurations: ArrayList<FilterConstraintData>? = ArrayList()
    var selectedConstructionStatuses: ArrayList<FilterConstraintData>? = ArrayList()
    var selectedProjectTypes: ArrayList<FilterConstraintData>? = ArrayList()
    /**
     * Budget bounds are in lakhs. The defaults 10 and 1000 match the range labels set in onCreate
     * and count as "no limit" in loadProjects.
     */
    var minBudget: Long? = 10
    var maxBudget: Long? = 1000
    lateinit var slideUpAnimation: Animation
    lateinit var slideDownAnimation: Animation
    var isFilterVisible = false
    val projects = ArrayList<content>()
    val projectTypeOptions = ArrayList<ProjectContentForSearch>()
    /**
     * Spinner labels; selection handling is delegated to SpinnerItemListener, and loadProjects
     * reads the resulting viewModel.sortOrder.
     */
    val sortOptions = arrayOf("Default", "Budget")

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after super so it replaces the default exit animation of the finishing activity.
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    var sortAdapter: ArrayAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_happinest_project_listing)

        // Pick the bottom bar variant from the config
        val config = UserPrefs.getConfig(this)
        // A missing config or jsonConfig makes this false, so the legacy bottom bar is shown.
        val enableHomeV2 = config?.jsonConfig?.enableHomeV2 == true

        if (enableHomeV2) {
            // New bottom bar - 5 tabs
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            val homeTab = findViewById<ConstraintLayout>(R.id.home_tab)
            val salesTab = findViewById<ConstraintLayout>(R.id.sales_tab)
            val customersTab = findViewById<ConstraintLayout>(R.id.customers_tab)
            val earningsTab = findViewById<ConstraintLayout>(R.id.earnings_tab)
            val contactTab = findViewById<ConstraintLayout>(R.id.contact_tab)
            
            BottomBarHelper.setupTabs(this, homeTab, salesTab, customersTab, earningsTab, contactTab)
        } else {
            // Old bottom bar - 5 icons
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            val homeIC = findViewById<ImageView>(R.id.homeIC)
            val profileIC = findViewById<ImageView>(R.id.profileIC)
            val phoneFab = findViewById<LinearLayout>(R.id.phoneFab)
            val edelflowerIC = findViewById<ImageView>(R.id.edelflowerIC)
            val sideMenuIC = findViewById<ImageView>(R.id.sideMenuIC)
            
            BottomBarHelper.setupLegacyBottomBar(this, homeIC, profileIC, phoneFab, edelflowerIC, sideMenuIC)
        }

        // Setup toolbar
        setupToolbar(this, "Project Marketing Materials")

        // Color.parseColor throws IllegalArgumentException if the themed string is not a valid
        // colour.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(
            Color.parseColor(getThemedString(222))
        )

        progressHelper = LoadingDialog(this)
        vm = ViewModelProvider(this).get(ProjectPickerViewModel::class.java)

        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        projectsListHRV.layoutManager = layoutManager
        projectsListHRV.setHasFixedSize(true)
        // The adapter receives the same projects list this activity holds, so changes to that list
        // show up after the adapter is notified.
        projectListAdapter = ProjectListAdapter(projects, this, this, this)
        projectsListHRV.adapter = projectListAdapter
        // Shares the layout manager with the list so it can read scroll position, and gets the
        // view model to request further pages.
        paginationListener = ProjectListScrollListener(layoutManager, this, vm)
        projectsListHRV.addOnScrollListener(paginationListener!!)

        slideDownAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down)
        slideUpAnimation = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up)
        // Only the slide-up animation has an end listener; slide-down runs without a callback.
        slideUpAnimation.setAnimationListener(AnimationEndListener(this))

        rv_city.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        filterCityAdapter =
            CityFilterAdapter(applicationContext, CityFilterClickHandler(this), cityFilters)
        rv_city.adapter = filterCityAdapter

        rv_configuration.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        filterConfigAdapter =
            ConfigFilterAdapter(applicationContext, ConfigFilterClickHandler(this), configurationFilters)
        rv_configuration.adapter = filterConfigAdapter

        rv_construction_status.layoutManager =
            LinearLayoutManager(applicationContext, LinearLayoutManager.HORIZONTAL, false)
        filterConstructionStatusAdapter = BookingAdapterHolder(applicationContext, FilterSelectionListener(this), constructionStatusFilters)
        rv_construction_status.adapter = filterConstructionStatusAdapter

        val sortAdapter = ProjectSortSpinnerAdapter(this, sortOptions)
        sortAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spn_sort.adapter = sortAdapter
        spn_sort.onItemSelectedListener = SpinnerItemListener(this)
        tv_sort.setOnClickListener(ProjectListingClickListener(this, 1))

        // Initial labels mirror the default minBudget and maxBudget of 10 and 1000 lakhs.
        tv_min_budget.text = "₹10L"
        tv_max_budget.text = "₹1000L"


        actv_search.setOnItemClickListener(ProjectSearchClickListener(this))
        range_budget.setOnRangeSeekbarChangeListener(RangeSeekbarListener(14, this))
        range_budget.setOnRangeSeekbarFinalValueListener(BudgetFinalValueListener(this))
        btn_done_filter.setOnClickListener(ActionClickListener2(17, this))
        tv_clear_city.setOnClickListener(ProjectListingClickListener(this, 0))
        tv_clear_configuration.setOnClickListener(ActionClickListener5(21, this))
        tv_clear_construction_status.setOnClickListener(ViewClickHandler(27, this))
        tv_clear_budget.setOnClickListener(ClickRouter(27, this))

        // Project type options are fixed here rather than fetched; name and value are the same
        // string.
        projectTypeFilters.add(FilterConstraintData("COMMERCIAL", "COMMERCIAL", false))
        projectTypeFilters.add(FilterConstraintData("RESIDENTIAL", "RESIDENTIAL", false))

        WebEngageTracker.trackEvent("ProjectDetailsViewed")
        // These requests start before the observers below are attached. A LiveData observer still
        // receives the latest value once it subscribes, so the results are not lost.
        vm.getAllProjectMarketingNames(this)
        vm.getCitiesForFilter(this)
        vm.getProjectStatuses(this)
        vm.getConfigurationForFilter(this)

        vm.projectPageState.observe(this, ViewStateObserver2(19, this))
        vm.cpProfileState.observe(this, ViewStateObserver4(23, this))
        vm.cityFiltersState.observe(this, ViewStateObserver3(23, this))
        vm.projectFiltersState.observe(this, StateObserver(28, this))
        vm.filterConfigState.observe(this, ViewStateObserver(21, this))
        vm.profileState.observe(this, ProfileObserver(23, this))
        swipeHRL.setColorSchemeResources(R.color.colorPrimary, R.color.silverGrey, R.color.colorPrimary, R.color.silverGrey)

        // After recreation the view model keeps its state. Loading again only if nothing was
        // saved, or the page state is still empty, avoids a duplicate reset fetch on rotation.
        if (savedInstanceState == null || vm.projectPageState.value == null) {
            // First load ignores all filters (needReset = true).
            loadProjects(viewModel = vm, needReset = true)
        }
        swipeHRL.setOnRefreshListener(RefreshListener(this))
        iv_filter.setOnClickListener(ActionClickListener(25, this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Home navigates back; the filter item prepares and shows the sheet. Every path except home
     * falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.filter) {

            // For each master option whose constraintName also appears in the selected list, mark
            // it selected. Flags are only set to true here; unmatched options keep whatever flag
            // they already had. Each of the four blocks repeats this with a nested scan, costing
            // options × selected comparisons.
            if (selectedConstructionStatuses.isNullOrEmpty().not()) {
                for (i in constructionStatusFilters.indices) {
                    var isFound = false
                    for (j in selectedConstructionStatuses!!.indices) {
                        if (selectedConstructionStatuses!![j].constraintName == constructionStatusFilters[i].constraintName) {
                            isFound = true
                            break
                        }
                    }
                    if (isFound)
                        constructionStatusFilters[i].isSelected = true
                }
            }

            if (selectedCities.isNullOrEmpty().not()) {
                for (i in cityFilters.indices) {
                    var isFound = false
                    for (j in selectedCities!!.indices) {
                        if (selectedCities!![j].constraintName == cityFilters[i].constraintName) {
                            isFound = true
                            break
                        }
                    }
                    if (isFound)
                        cityFilters[i].isSelected = true
                }
            }

            if (selectedConfigurations.isNullOrEmpty().not()) {
                for (i in configurationFilters.indices) {
                    var isFound = false
                    for (j in selectedConfigurations!!.indices) {
                        if (selectedConfigurations!![j].constraintName == configurationFilters[i].constraintName) {
                            isFound = true
                            break
                        }
                    }
                    if (isFound)
                        configurationFilters[i].isSelected = true
                }
            }

            if (selectedProjectTypes.isNullOrEmpty().not()) {
                for (i in projectTypeFilters.indices) {
                    var isFound = false
                    for (j in selectedProjectTypes!!.indices) {
                        if (selectedProjectTypes!![j].constraintName == projectTypeFilters[i].constraintName) {
                            isFound = true
                            break
                        }
                    }
                    if (isFound)
                        projectTypeFilters[i].isSelected = true
                }
            }


            // The sheet is given this activity as its listener. Its shared companion fields are
            // filled right after show, from the current master and selected lists.
            val bottomFragment = ProjectListingFilterBottomSheet(this)
            bottomFragment.show(supportFragmentManager, "BtmProjectFilterFragment")
            ProjectListingFilterBottomSheet.statusFilters = constructionStatusFilters
            ProjectListingFilterBottomSheet.cityFilters = cityFilters
            ProjectListingFilterBottomSheet.configFilters = configurationFilters
            ProjectListingFilterBottomSheet.typeFilters = projectTypeFilters
            ProjectListingFilterBottomSheet.selectedCityFilters = selectedCities
            ProjectListingFilterBottomSheet.selectedConfigFilters = selectedConfigurations
            ProjectListingFilterBottomSheet.selectedStatusFilters = selectedConstructionStatuses
            ProjectListingFilterBottomSheet.selectedTypeFilters = selectedProjectTypes
            // Null bounds, which onFiltersApplied may store, fall back to the defaults 10 and 1000
            // for the sheet.
            ProjectListingFilterBottomSheet.budgetMin = minBudget ?: 10
            ProjectListingFilterBottomSheet.budgetMax = maxBudget ?: 1000
        }


        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the detail screen with the tapped project's id and name as extras and a custom
     * enter/exit transition.
     */
    override fun notifyProject(projectId: Int, projectName: String?) {
        val intent = Intent(this, ProjectDetailActivity::class.java)
        intent.putExtra("PROJECT_ID_EXTRA", projectId)
        intent.putExtra("PROJECT_NAME_EXTRA", projectName)
        startActivity(intent)
        overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
    }

    /**
     * Joins constraintName of entries whose isSelected is true, separated by commas: selected
     * "Pune" and "Mumbai" give "Pune,Mumbai". Returns null when the list is null, empty or has
     * nothing selected.
     */
    fun getSelectedCities(): String? {
        var selectedCitiesFilter: String? = null
        if (selectedCities.isNullOrEmpty().not()) {
            for (i in selectedCities!!.indices) {
                if (selectedCities!![i].isSelected) {
                    if (selectedCitiesFilter.isNullOrEmpty()) selectedCitiesFilter =
                        selectedCities!![i].constraintName else selectedCitiesFilter += "," + selectedCities!![i].constraintName
                }
            }
        }
        return selectedCitiesFilter?.takeIf { it.isNotEmpty() }
    }

    /**
     * Same joining as the cities method, but spaces in each name become underscores: "2 BHK" and
     * "3 BHK" give "2_BHK,3_BHK".
     */
    fun getSelectedConfigurations(): String? {
        var selectedConfigurationsFilter: String? = null
        if (selectedConfigurations.isNullOrEmpty().not()) {
            for (filter in selectedConfigurations!!) {
                if (filter.isSelected) {
                    if (selectedConfigurationsFilter.isNullOrEmpty()) selectedConfigurationsFilter =
                        filter.constraintName.replace(" ", "_") else selectedConfigurationsFilter += "," + filter.constraintName.replace(
                        " ",
                        "_"
                    )
                }
            }
        }
        return selectedConfigurationsFilter?.takeIf { it.isNotEmpty() }
    }

    /**
     * Same comma joining over selected construction statuses; null when none are selected.
     */
    fun getSelectedConstructionStatuses(): String? {
        var selectedConstructionStatusFilter: String? = null
        if (selectedConstructionStatuses.isNullOrEmpty().not()) {
            for (i in selectedConstructionStatuses!!.indices) {
                if (selectedConstructionStatuses!![i].isSelected) {
                    if (selectedConstructionStatusFilter.isNullOrEmpty()) selectedConstructionStatusFilter =
                        selectedConstructionStatuses!![i].constraintName else selectedConstructionStatusFilter += "," + selectedConstructionStatuses!![i].constraintName
                }
            }
        }
        return selectedConstructionStatusFilter?.takeIf { it.isNotEmpty() }
    }

    /**
     * Same comma joining over selected project types, e.g. "COMMERCIAL,RESIDENTIAL" when both are
     * selected.
     */
    fun getSelectedProjectTypes(): String? {
        var selectedProjectTypesFilter: String? = null
        if (selectedProjectTypes.isNullOrEmpty().not()) {
            for (i in selectedProjectTypes!!.indices) {
                if (selectedProjectTypes!![i].isSelected) {
                    if (selectedProjectTypesFilter.isNullOrEmpty()) selectedProjectTypesFilter =
                        selectedProjectTypes!![i].constraintName else selectedProjectTypesFilter += "," + selectedProjectTypes!![i].constraintName
                }
            }
        }
        return selectedProjectTypesFilter?.takeIf { it.isNotEmpty() }
    }

    /**
     * Both branches request page 0 with the current sortOrder. needReset drops every filter, while
     * the other branch sends the stored selections. With no network nothing is fetched, pagination
     * is not reset, and an error text is shown instead.
     */
    fun loadProjects(viewModel: ProjectPickerViewModel, needReset: Boolean) {
        if (isNetworkAvailable(this)) {
            if (needReset) {
                // The six trailing nulls mean no city, configuration, status, budget or type
                // constraint.
                viewModel.repository.fetchProjects(0, viewModel.sortOrder, false, null, null, null, null, null, null)
            } else {
                Log.e("Selected Cnstr. Status", getSelectedConstructionStatuses() ?: "")
                
                // Get filter values
                val cities = getSelectedCities()
                val configurations = getSelectedConfigurations()
                val constructionStatuses = getSelectedConstructionStatuses()
                // Default bounds send no limit; others are converted from lakhs
                val minBudgetValue = minBudget?.let { if (it != 10L) it * 100000 else null }
                val maxBudgetValue = maxBudget?.let { if (it != 1000L) it * 100000 else null }
                val projectTypes = getSelectedProjectTypes()
                
                viewModel.repository.fetchProjects(
                    0,
                    viewModel.sortOrder,
                    false,
                    cities,
                    configurations,
                    constructionStatuses,
                    minBudgetValue,
                    maxBudgetValue,
                    projectTypes
                )
            }
            // Runs after every request so the scroll listener treats the new result as the first
            // page.
            paginationListener?.resetState()
        } else {
            // The error view stays visible; this method never hides it.
            errorHView.visibility = View.VISIBLE
            errorHView.text = getString(R.string.no_internet)
        }
    }

    /**
     * Called by the filter sheet. It stores the choices and reloads with filters applied.
     */
    override fun onFiltersApplied(
        cities: ArrayList<FilterConstraintData>?,
        constructionStatuses: ArrayList<FilterConstraintData>?,
        configurations: ArrayList<FilterConstraintData>?,
        projectTypes: ArrayList<FilterConstraintData>?,
        budgetMin: Long?,
        budgetMax: Long?
    ) {
        // Update stored filter values
        selectedCities = cities
        // The fields now refer to the sheet's lists directly; later changes to those lists also
        // affect the next load.
        selectedConstructionStatuses = constructionStatuses
        selectedConfigurations = configurations
        selectedProjectTypes = projectTypes
        // Either bound may be null here. loadProjects then sends no limit, and the sheet reopens
        // with the default value.
        minBudget = budgetMin
        maxBudget = budgetMax
        
        // Reset pagination and fetch projects with applied filters
        loadProjects(viewModel = vm, needReset = false)
        
        // Tracked after the load request has been issued, whether or not the network was
        // available.
        WebEngageTracker.trackEvent("ProjectsFiltered")
    }
}
