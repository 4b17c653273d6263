/*
 * Lets the user pick a project, see the sales managers loaded for it and assign one, closing the
 * whole task once the assignment succeeds. Project and city lists come from
 * ProjectPickerViewModel, and sales-manager loading and assignment come from SmViewModel. Each
 * LiveData result from them drives the shared loading dialog. When projects arrive, a synthetic
 * entry with id -1 is put first and selected at once, and the list adapter is given this activity
 * as its listener. The Next button opens SalesManagerSelectFragment for the current selection,
 * whose callback assignSalesManager sends the assignment, while filters chosen in
 * ProjectFilterBottomSheet come back through onFiltersSelected and reload the projects.
 */
package com.beltenor.brigade.ui.project_sm_selection

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.SMItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R

import unnamed.ActiveProjectAdapter
import unnamed.CustomerActionListener
import unnamed.LoadingDialog
import unnamed.ProjectFilterBottomSheet
import unnamed.ProjectPickerViewModel
import unnamed.SalesManagerSelectFragment
import unnamed.SmViewModel
import unnamed.UserPrefs
import unnamed.setupCustomToolbar

class ActiveProjectActivity : BaseActivity(), CustomerActionListener,
    ProjectFilterBottomSheet.FilterSelectionListener,
    SalesManagerSelectFragment.SelectionListener {
    /**
     * lastSource lives in the companion, so it is one value shared by every instance and kept when
     * the activity is recreated within the process; swipe-to-refresh uses it as an index into
     * projectFilterItems.
     */
    companion object {
        var lastSource = 0
    }

    /**
     * Remembers the choices so the next filter sheet opens with them preselected, then reloads
     * projects with the same values.
     */
    override fun onFiltersSelected(city: String?, region: String?, status: String?) {
        filterCity = city
        filterRegion = region
        filterStatus = status

        projectVM.applyFilters(city, region, status)
    }


    /**
     * The account owner entry carries id -1, which is sent as a null project id, so -1 never
     * reaches assignSM.
     */
    override fun assignSalesManager(smItem: SMItem, projectId: Int?) {
        val actualProjectId = if (projectId == -1) null else projectId

        smVM.assignSM(smItem.id, actualProjectId)
    }

    lateinit var projectVM: ProjectPickerViewModel
    /**
     * Null means no filter on that field; all three start null, so the first applyFilters call in
     * onCreate loads unfiltered projects.
     */
    var filterCity: String? = null
    var filterRegion: String? = null
    var filterStatus: String? = null
    private lateinit var smVM: SmViewModel
    lateinit var activityHelper: LoadingDialog
    lateinit var projectAdapter: ActiveProjectAdapter
    val projectFilterItems = ArrayList<ProjectFilterItem>()
    /**
     * Holds the id of the last entry whose sales managers were loaded, including -1 for the
     * account owner entry; while it is null, swipe-to-refresh reloads projects instead.
     */
    var selectedProjectId: Int? = null
    private lateinit var bottomSheetDialogView: View
    val selectedFilterIds = ArrayList<Int>()
    val smItems = ArrayList<SMItem>()

    /**
     * Rebuilt on each successful city load and handed to the filter sheet as the same list object.
     */
    val cityNames = ArrayList<String>()

    /**
     * Action 1 loads sales managers for the entry in data, 2 and 3 show and hide the download
     * error text, and any other action is ignored.
     */
    override fun onAction(source: Int, action: Int, data: Any) {

        when (action) {
            1 -> {
                callSMListApi(source, data)
            }

            2 -> {
                findViewById<TextView>(R.id.errorViewDownload).visibility=View.VISIBLE
            }

            3->{
                findViewById<TextView>(R.id.errorViewDownload).visibility=View.GONE
            }
        }
    }

    /**
     * data must be a ProjectFilterItem or the cast throws. For example, id 42 loads project 42
     * with no user type, id -1 loads no project with user type USER_ACCOUNT_OWNER, and a null id
     * sends neither.
     */
    private fun callSMListApi(source: Int, data: Any) {
        selectedProjectId = null
        lastSource = source

        val item = data as ProjectFilterItem
        selectedProjectId = item.id

        // Id -1 stands for the account owner entry, which has no project
        val projectId =
            if (item.id == null || item.id == -1) null else item.id

        val user =
            if (item.id != null && item.id == -1) "USER_ACCOUNT_OWNER" else null

        smVM.loadSMListByProjectId(
            projectId,
            0,
            50,
            null,
            null,
            user
        )
    }

    private fun showLoading() {
        activityHelper.showLoader()
    }

    private fun hideLoading() {
        activityHelper.dismissLoader()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_active_project)

        setupCustomToolbar(this, "Select Sales Managers", findViewById<View>(R.id.toolbar) as Toolbar)
        activityHelper = LoadingDialog(this)

        projectVM = ViewModelProvider(this)[ProjectPickerViewModel::class.java]
        smVM = ViewModelProvider(this)[SmViewModel::class.java]

        // Starts the first project load with the initial all-null filters; the result arrives
        // through projectsState.
        projectVM.applyFilters(filterCity, filterRegion, filterStatus)
        projectVM.loadCities()

        // When the config requires an account manager, Next starts disabled and uses the disabled
        // background.
        if (UserPrefs.getConfig(this)?.jsonConfig?.accountManagerRequiredEnabled == true) {
            findViewById<AppCompatButton>(R.id.nextBtn).isClickable = false
            findViewById<AppCompatButton>(R.id.nextBtn).isEnabled = false
            findViewById<AppCompatButton>(R.id.nextBtn).setBackgroundDrawable(
                resources.getDrawable(R.drawable.bg_disabled_corner_curved)
            )
        }

        // This informational sheet is shown on every creation, titled from the config's
        // projectPopupTitle; tapping the yes text only dismisses it.
        val mBottomSheetDialog = BottomSheetDialog(
            this, R.style.AppBottomSheetDialogTheme
        )
        bottomSheetDialogView =
            layoutInflater.inflate(R.layout.layout_bottom_sheet_active_project, null)
        bottomSheetDialogView.findViewById<TextView>(R.id.thirdTitle).text=
            UserPrefs.getConfig(this)?.jsonConfig?.projectPopupTitle
        bottomSheetDialogView.findViewById<TextView>(R.id.yesTV).setOnClickListener {
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.setCancelable(true)
        mBottomSheetDialog.setContentView(bottomSheetDialogView)
        mBottomSheetDialog.show()

        findViewById<AppCompatButton>(R.id.nextBtn).setOnClickListener {
            setActionOnBottomSheet()

        }

        // On success the list becomes All, then Metro, then the server cities; with null data only
        // All remains. Error and loading leave the previous list untouched.
        projectVM.citiesState.observe(this) {
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    cityNames.clear()
                    cityNames.add("All")
                    it.data?.let { data ->
                        cityNames.add("Metro") // Manually inserted Metro
                        cityNames.addAll(data)
                    }
                }
            }
        }

        smVM.smListResult.observe(this) {
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showLoading()
                Status.SUCCESS -> hideLoading()
            }
        }

        // A successful assignment finishes this activity and every activity below it in the task.
        smVM.assignResult.observe(this) {
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    finishAffinity()
                }
            }
        }

        // Projects with a null id are mapped to -1 and those with a null name to NA.
        projectVM.projectsState.observe(this) {
            when (it.status) {
                Status.ERROR -> hideLoading()
                Status.LOADING -> showLoading()
                Status.SUCCESS -> {
                    hideLoading()
                    val allItems = it.data?.map { project ->
                        ProjectFilterItem(
                            id = project?.id ?: -1,
                            projectName = project?.projectName ?: "NA",
                            projectLogo = null
                        )
                    } ?: listOf()

                    // The list is cleared and refilled in place because the adapter holds this
                    // same list object; the account owner entry always goes first, at index 0.
                    projectFilterItems.clear()

                    projectFilterItems.add(
                        ProjectFilterItem(
                            id = -1,
                            projectName = "User Account Users",
                            projectLogo = null
                        )
                    )

                    projectFilterItems.addAll(allItems)

                    (findViewById<RecyclerView>(R.id.projectsListHRV).adapter as? ActiveProjectAdapter
                        ?: ActiveProjectAdapter(projectFilterItems, this, this))
                        .apply {
                            // Reuses the adapter set in onCreate when one is present, then reruns
                            // the filter with an empty query so the rows follow the new list.
                            findViewById<RecyclerView>(R.id.projectsListHRV).adapter = this
                            notifyDataSetChanged()
                            ProjectFilter().filter("")
                        }

                    // Selects the account owner entry with source 0, which sets lastSource to 0
                    // and selectedProjectId to -1 and loads its sales managers.
                    onAction(0, 1, projectFilterItems[0])
                }
            }
        }

        findViewById<RecyclerView>(R.id.projectsListHRV).layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        // The adapter starts with the still-empty list, which the projects observer fills later.
        projectAdapter = ActiveProjectAdapter(projectFilterItems, this, this)
        findViewById<RecyclerView>(R.id.projectsListHRV).adapter = projectAdapter
        projectAdapter.ProjectFilter().filter("")


        findViewById<SearchView>(R.id.searchBox).queryHint = "Search"
        findViewById<SearchView>(R.id.searchBox).setOnQueryTextListener(object :
            androidx.appcompat.widget.SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(searchQuery: String?): Boolean {
                return true
            }

            // Each text change refilters the adapter, while a submit only consumes the event.
            override fun onQueryTextChange(searchQuery: String?): Boolean {
                val fil = projectAdapter.ProjectFilter()
                fil.filter(searchQuery)
                return true
            }

        })

        // The filter sheet reads its cities and current choices from static fields, so they are
        // set before it is shown.
        findViewById<AppCompatImageView>(R.id.iv_filter).setOnClickListener {
            val fragment =
                ProjectFilterBottomSheet(this).also {
                    // The sheet's city list and current choices are shared (static) on the sheet.
                    ProjectFilterBottomSheet.cityNames = cityNames
                    ProjectFilterBottomSheet.selectedCity = filterCity
                    ProjectFilterBottomSheet.selectedSubregion = filterRegion
                }
            fragment.show(supportFragmentManager, "AllCustomerFilterBottomSheet")
        }
        // Reloads sales managers for the entry at index lastSource once one has been selected,
        // otherwise reloads projects. The spinner is stopped at once because progress is shown by
        // the loading dialog.
        findViewById<SwipeRefreshLayout>(R.id.swipeHRL).setOnRefreshListener {
            selectedProjectId?.let {
                callSMListApi(lastSource, projectFilterItems[lastSource])
            } ?: projectVM.refreshProjects()
            findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            // The toolbar's up arrow behaves like the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Opens the sales-manager picker for the current selection, which may be -1 or null; the
     * picker reports back through assignSalesManager.
     */
    private fun setActionOnBottomSheet() {
        val bottomSheetFragment = SalesManagerSelectFragment(
            this, selectedProjectId
        )
        bottomSheetFragment.show(
            supportFragmentManager,
            "SalesManagerSelectionBottomSheet"
        )
    }
}
