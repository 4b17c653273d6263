/*
 * Shows a paginated list of loan applications that can be narrowed by project, status, product and
 * a search term. Each load sends the current selections with a page number to the API service, and
 * its callback is handed the loan view model's repository. The activity reacts to states on the
 * view model's loanLiveData: a response for page 0 replaces the list, and any later page is
 * appended. The project, status and product filter options are fetched once in onCreate. They are
 * marked with the current choices and handed to LoanFilterFragment when the filter menu item is
 * tapped, and the fragment reports back through applyFilters.
 */
package com.beltenor.brigade.ui.loan

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.data.models.LoanApplication
import com.beltenor.brigade.data.models.ProductFilterItem
import com.beltenor.brigade.data.models.ProjectFilterItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.StatusFilterItem
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.PaginatingScrollListener
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import unnamed.BottomBarHelper
import unnamed.ConfigLoader
import unnamed.LoadingDialog
import unnamed.LoanFilterFragment
import unnamed.LoanListAdapter
import unnamed.LoanListCallback
import unnamed.LoanProductCallback
import unnamed.LoanStatusCallback
import unnamed.LoanViewModel
import unnamed.ProjectPickerViewModel
import unnamed.setupToolbar

class LoanApplicationActivity : BaseActivity(), LoanFilterFragment.Listener {

    private lateinit var loanViewModel: LoanViewModel
    /**
     * Built over loanApplications itself, so changing that list and calling notifyDataSetChanged
     * is how new rows appear.
     */
    lateinit var loanListAdapter: LoanListAdapter
    /**
     * Set in onCreate. Its loadMoreItems asks for further pages.
     */
    @JvmField var paginationListener: PaginatingScrollListener? = null
    /**
     * Backing list shared with the adapter. It is cleared only when a page-0 response arrives.
     */
    @JvmField val loanApplications = ArrayList<LoanApplication>()
    private val allLoanApplications = ArrayList<LoanApplication>()
    private lateinit var projectVM: ProjectPickerViewModel
    /**
     * The dialog is not created until getHelper is first called, which happens on the first
     * LOADING state.
     */
    private val helper = lazy { LoadingDialog(this) }
    /**
     * Appended to from the status LiveData. Items matching selectedStatus get selected = true
     * before the filter sheet opens.
     */
    val statusFilterItems = ArrayList<StatusFilterItem>()
    private val projectFilterItems = ArrayList<ProjectFilterItem>()
    private val productFilterItems = ArrayList<ProductFilterItem>()
    /**
     * A null in any of these three leaves that filter off, because its id is then passed to the
     * request as null.
     */
    private var selectedProject: ProjectFilterItem? = null
    private var selectedStatus: StatusFilterItem? = null
    private var selectedProduct: ProductFilterItem? = null
    /**
     * Null when the search box is blank or whitespace. It is sent to the request as an empty
     * string.
     */
    var searchQuery: String? = null


    /**
     * Replaces all three selections, so a null clears that filter. It then reloads from page 0,
     * which makes the observer drop the rows already shown.
     */
    override fun applyFilters(project: ProjectFilterItem?, status: StatusFilterItem?, product: ProductFilterItem?) {
        selectedProject = project
        selectedStatus = status
        selectedProduct = product
        this.loadLoanApplications(INITIAL_PAGE)
    }

    /**
     * Reads the current filters and search term at call time, so swipe refresh, paging and search
     * all send the same criteria. For example, with status "X" picked and no search, page 2 is
     * requested with statusId "X" and an empty query.
     */
    fun loadLoanApplications( page: Int) {
        val viewModel = getLoanViewModel()
        val statusId = selectedStatus?.let {
            it.statusId
        }
        val query = searchQuery
        val projectId = selectedProject?.let {
            it.id
        }
        val productId = selectedProduct?.let {
            it.productId
        }
        val repository = viewModel.repository
        // Posted before the call so the loading dialog appears. postValue hands the value to the
        // main thread later, not right away.
        repository.loanLiveData.postValue(ViewState.loading())
        // 30 loan applications per page
        WingmanApp.ServiceLocator.getApiService()
            .getLoanApplications(page, 30, "id", "false", statusId, query.orEmpty(), projectId, productId)
            .enqueue(LoanListCallback(repository))
    }

    /**
     * Reading value builds the LoadingDialog on first use.
     */
    private fun getHelper() = this.helper.value

    private fun getLoanViewModel(): LoanViewModel {
        return loanViewModel
    }

    companion object {
        /**
         * A response whose number equals this resets the list, so it marks the first page.
         */
        private const val INITIAL_PAGE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loan_application)
        // A null config or a missing flag fails the == true check and shows the old bottom bar.
        val configResponse = ConfigLoader.getConfig(this)
        if (configResponse?.jsonConfig?.enableHomeV2 == true) {
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE

            val nav_view = findViewById<ConstraintLayout>(R.id.home_tab)
            val nav_view2 = findViewById<ConstraintLayout>(R.id.sales_tab)
            val nav_view3 = findViewById<ConstraintLayout>(R.id.customers_tab)
            val nav_view4 = findViewById<ConstraintLayout>(R.id.earnings_tab)
            val nav_view5 = findViewById<ConstraintLayout>(R.id.contact_tab)
            BottomBarHelper.setupNewBottomBar(this, nav_view, nav_view2, nav_view3, nav_view4, nav_view5)

        } else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE

            val nav_view = findViewById<ImageView>(R.id.homeIC)
            val nav_view2 = findViewById<ImageView>(R.id.profileIC)
            val nav_view3 = findViewById<LinearLayout>(R.id.phoneFab)
            val nav_view4 = findViewById<ImageView>(R.id.edelflowerIC)
            val nav_view5 = findViewById<ImageView>(R.id.sideMenuIC)
            BottomBarHelper.setupOldBottomBar(this, nav_view, nav_view2, nav_view3, nav_view4, nav_view5)
        }

        allLoanApplications.addAll(loanApplications)


        projectVM = ViewModelProvider(this).get(ProjectPickerViewModel::class.java)
        // Must be assigned before any load, because loadLoanApplications reads this field through
        // getLoanViewModel.
        loanViewModel = ViewModelProvider(this).get(LoanViewModel::class.java)
        // Its result is read through the projectListState observer registered below.
        projectVM.refreshProject()
        val statusRepository = getLoanViewModel().repository
        WingmanApp.ServiceLocator.getApiService().getLoanStatus().enqueue(LoanStatusCallback(statusRepository))
        val productRepository = getLoanViewModel().repository
        WingmanApp.ServiceLocator.getApiService().getLoanProducts().enqueue(LoanProductCallback(productRepository))
        setupToolbar(this, getString(R.string.loan_applications))

        // The same provider and class return the instance already stored, so this yields the view
        // model obtained above.
        loanViewModel = ViewModelProvider(this).get(LoanViewModel::class.java)

        getLoanViewModel().loanLiveData.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    getHelper().show()
                }
                Status.ERROR -> {
                    getHelper().dismiss()
                    // Stops the pull-to-refresh spinner on failure as well as on success.
                    findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
                Status.SUCCESS -> {
                    getHelper().dismiss()
                    findViewById<SwipeRefreshLayout>(R.id.swipeHRL).isRefreshing = false
                    // For example, after a refresh with 60 rows loaded: the page-0 response
                    // empties the list, then its 30 rows are added. A page-1 response would make
                    // it 90.
                    if (it.data?.number == INITIAL_PAGE) {
                        loanApplications.clear()
                    }
                    it.data?.content?.let { loans ->
                        loanApplications.addAll(loans)
                    }
                    loanListAdapter.notifyDataSetChanged()
                }
            }
        }

        // Cleared on every emission, including LOADING and ERROR. The list stays empty until a
        // SUCCESS arrives, and rebuilt items start unselected.
        projectVM.projectListState.observe(this) {
            projectFilterItems.clear()
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.map { projectFilter ->
                        ProjectFilterItem(
                                projectFilter.id,
                                projectFilter.projectName,
                                projectFilter.projectLogo,
                                false)
                    }?.let { items ->
                        projectFilterItems.addAll(items)
                    }
                }
                Status.ERROR -> {
                    Log.e("ERROR", it.message.orEmpty())
                }
                Status.LOADING -> {

                }
            }
        }

        // Each raw status value is used as both id and label. Items are appended without clearing
        // first.
        getLoanViewModel().loanStatusLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.map { loanStatus ->
                        StatusFilterItem(
                            statusId = loanStatus,
                            status = loanStatus
                        )
                    }?.let { items ->
                        statusFilterItems.addAll(items)
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {

                }
            }
        }

        // As with statuses, each product value serves as both productId and productType.
        getLoanViewModel().loanProductLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.map { loanProduct ->
                        ProductFilterItem(
                                productId = loanProduct,
                                productType = loanProduct
                        )
                    }?.let { items ->
                        productFilterItems.addAll(items)
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                }
                Status.LOADING -> {

                }
            }
        }



        // Runs after the observers are registered, so the first loading and result states are
        // seen.
        loadLoanApplications(INITIAL_PAGE)


        // Restarts from page 0 and keeps the current filters and search term.
        findViewById<SwipeRefreshLayout>(R.id.swipeHRL).setOnRefreshListener {
            loadLoanApplications(INITIAL_PAGE)
        }

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.loanListRV).layoutManager = layoutManager
        loanListAdapter = LoanListAdapter(this, loanApplications)
        findViewById<RecyclerView>(R.id.loanListRV).adapter = loanListAdapter
        // Requests whatever page number the listener computes as the list nears its end.
        paginationListener = object : PaginatingScrollListener(layoutManager) {
            override fun loadMoreItems(page: Int) {
                loadLoanApplications(page)
            }
        }
        findViewById<RecyclerView>(R.id.loanListRV).addOnScrollListener(paginationListener as PaginatingScrollListener)

        // Any scroll state change hides the soft keyboard so it does not cover the list.
        findViewById<RecyclerView>(R.id.loanListRV).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(recyclerView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        })


        findViewById<AppCompatEditText>(R.id.searchLoans).setOnEditorActionListener(object :
            TextView.OnEditorActionListener {

            // Only the keyboard's search action is handled. Returning false for other actions
            // leaves them to default handling.
            override fun onEditorAction(textView: TextView?, action: Int, event: KeyEvent?): Boolean {
                if (action == EditorInfo.IME_ACTION_SEARCH) {
                    val searchTerm = textView?.text?.toString()?.trim()
                    // Trimming first means input of only spaces clears the search rather than
                    // sending blanks.
                    searchQuery = if (searchTerm.isNullOrEmpty()) null else searchTerm
                    loadLoanApplications(INITIAL_PAGE)
                    return true
                }
                return false
            }

        })


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        // Before the sheet opens, items matching the current choices are flagged: status and
        // product by their text, project by id. Flags are only set to true here, never cleared.
        if (item.itemId == R.id.filter) {

            selectedStatus?.let {
                statusFilterItems.forEachIndexed { index, statusFilterItem ->
                    if (statusFilterItem.status == selectedStatus!!.status) {
                        statusFilterItems[index].selected = true
                    }
                }
            }
            selectedProject?.let {
                projectFilterItems.forEachIndexed { index, projectFilterItem ->
                    if (projectFilterItem.id == selectedProject!!.id) {
                         projectFilterItems[index].selected = true
                    }
                }
            }
            selectedProduct?.let {
                productFilterItems.forEachIndexed { index, productFilterItem ->
                    if (productFilterItem.productType == selectedProduct!!.productType) {
                        productFilterItems[index].selected = true
                    }
                }
            }
            // show commits its transaction asynchronously, so the assignments below run before the
            // fragment is attached.
            LoanFilterFragment(this).show(supportFragmentManager, "BtmLoanFilterFragment")
            LoanFilterFragment.selectedStatus = selectedStatus
            LoanFilterFragment.selectedProject = selectedProject
            LoanFilterFragment.selectedProduct = selectedProduct
            LoanFilterFragment.statusFilterItems = statusFilterItems
            LoanFilterFragment.projectFilterItems = projectFilterItems
            LoanFilterFragment.productFilterItems = productFilterItems
        }

        // The filter item also falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }
}
