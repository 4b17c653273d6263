/*
 * Shows a paged, filterable list of business proposals in a RecyclerView with pull-to-refresh.
 * onCreate wires the view model, adapter, endless scroll listener and a StateDispatcher observer
 * on businessListState. Requests leave through requestBusinessList, whose callback is built with
 * the view model's repository rather than with this list. Every fresh load resets the scroll
 * listener and loadingMore and asks for page 0 with the current filterMode. The options menu opens
 * a bottom sheet whose radio listeners each receive the sheet, its dialog and this activity.
 */
package com.beltenor.brigade.ui.business_dev

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.beltenor.brigade.data.models.businessList
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_business_dev.*
import unnamed.ApprovalRadioClickListener
import unnamed.BusinessAdapter
import unnamed.BusinessListCallback
import unnamed.BusinessViewModel
import unnamed.ClearFilterClick
import unnamed.ClickHandler2
import unnamed.DialogDismissListener
import unnamed.DispatchClickListener
import unnamed.EndlessScrollListener
import unnamed.LoadingDialog
import unnamed.DialogHelper
import unnamed.PendingRadioClickListener
import unnamed.RejectedRadioClickListener
import unnamed.StateDispatcher
import unnamed.BaseActivity2
import unnamed.isNetworkAvailable
import unnamed.setupToolbar

class BusinessDevAct : BaseActivity2(), SwipeRefreshLayout.OnRefreshListener {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    /** Views the shared observers and click handlers look up on this screen. */
    fun findCachedViewById(id: Int): android.view.View? = findViewById(id)


    /**
     * The adapter gets this same instance in onCreate, so the reference never changes, and code
     * that edits the list has to notify the adapter, as runLayoutAnimation does.
     */
    val businessItems: ArrayList<businessList> = ArrayList()
    var scrollListener: EndlessScrollListener? = null
    /**
     * The page size of 10 is sent with every getBusinessList call and is also given to
     * EndlessScrollListener, so both count pages the same way.
     */
    val pageSize: Int = 10
    /**
     * Set to false in onCreate and before every page-0 request.
     */
    var loadingMore: Boolean = false
    var adapter: BusinessAdapter? = null
    /**
     * Sent to the server as the viewing argument and used to check one radio in the filter sheet:
     * 0 Pending, 1 Approved, 2 Rejected, 3 All. The default 3 opens the sheet with All checked.
     */
    var filterMode: Int = 3
    lateinit var viewModel: BusinessViewModel

    /**
     * Both helpers are built on first access, after the activity exists, not during construction.
     */
    private val progressDialog: LoadingDialog by lazy { LoadingDialog(this) }
    private val dialogHelper: DialogHelper by lazy { DialogHelper(this) }

    override fun onRefresh() {
        loadBusinesses(viewModel)
    }

    /**
     * This is the last replace flag stored by requestBusinessList, and it starts false.
     * loadBusinesses and onActivityResult pass it back unchanged, so a page-0 reload keeps the
     * mode of the previous request.
     */
    var replaceOnLoad: Boolean = false

    /**
     * With a network, it shows the refresh spinner, resets the scroll listener's paging, clears
     * loadingMore and requests page 0 with the current filterMode. In onCreate this runs before
     * scrollListener is assigned, so the reset is skipped there.
     */
    fun loadBusinesses(businessViewModel: BusinessViewModel) {
        if (isNetworkAvailable(this)) {
            refreshRL.isRefreshing = true
            scrollListener?.resetState()
            loadingMore = false
            requestBusinessList(businessViewModel, 0, this.filterMode, replaceOnLoad)
        } else {
            // No load runs to stop a spinner that the swipe started.
            refreshRL.isRefreshing = false
            DialogHelper(this).show()
        }
    }

    /**
     * The replace flag is recorded before the call is built. The call for one page is then
     * enqueued with a BusinessListCallback, and this method does not touch businessItems itself.
     * For example, page 0, viewing 3 and size 10 asks for the first ten items under filter 3.
     */
    fun requestBusinessList(businessViewModel: BusinessViewModel, page: Int, viewing: Int, replace: Boolean) {
        replaceOnLoad = replace
        val repo = businessViewModel.repository
        val client = WingmanApp.ServiceLocator.getApiService()
        val call = client.getBusinessList(viewing, page, pageSize)
        call.enqueue(BusinessListCallback(repo))
    }

    /**
     * The property viewModel already compiles to a JVM getter named getViewModel, so this function
     * needs another JVM name to avoid a signature clash. Kotlin callers still write
     * getViewModel(). Calling it before onCreate assigns the lateinit property throws.
     */
    @JvmName("businessViewModel")
    fun getViewModel(): BusinessViewModel {
        return viewModel
    }

    /**
     * The slide-up controller is set and the list scrolled to the top before notifyDataSetChanged,
     * so scheduleLayoutAnimation plays on the next layout of the rebound rows.
     */
    fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_anim_slideup)
        recyclerView.layoutAnimation = controller
        recyclerView.scrollToPosition(0)
        adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 with RESULT_OK reloads. This path skips the network check and the
        // spinner of loadBusinesses, but resets paging as it does, so page 0 replaces the list.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Reload the list after a successful result
            scrollListener?.resetState()
            loadingMore = false
            requestBusinessList(getViewModel(), 0, this.filterMode, replaceOnLoad)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // This runs after super, so the slide animations replace the default transition of the
        // finishing activity.
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_dev)
        // A provider scoped to this activity returns the same BusinessViewModel across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(BusinessViewModel::class.java)
        setupToolbar(this, "Land Proposals")

        // The first request is sent before the adapter, scroll listener and observer below are
        // created.
        loadBusinesses(getViewModel())

        // --- RecyclerView setup ---
        val layoutManager = LinearLayoutManager(this)
        bdRv.layoutManager = layoutManager
        loadingMore = false

        adapter = BusinessAdapter(this, businessItems)
        bdRv.adapter = adapter

        // --- Pagination ---
        scrollListener = EndlessScrollListener(layoutManager, this, pageSize)
        // The non-null assertion holds because the listener was assigned on the line above.
        // resetState in loadBusinesses returns it to its first page.
        bdRv.addOnScrollListener(scrollListener!!)


        // --- Observe ViewModel ---
        // If businessListState is null, no observer is attached and no results reach the list.
        viewModel.businessListState?.observe(this, StateDispatcher(3, this))

        // --- Swipe Refresh ---
        refreshRL.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.silverGrey,
            R.color.colorPrimary,
            R.color.silverGrey
        )
        // A pull calls onRefresh, which calls loadBusinesses, so it reloads page 0 with the
        // current filter.
        refreshRL.setOnRefreshListener(this)
        floatingActionButton.setOnClickListener(ClickHandler2(2, this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.filter_menu, menu)

        // The menu is nullable here, so the filter item is found and forced visible through safe
        // calls.
        val item = menu?.findItem(R.id.filter)
        item?.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.filter -> {

                // A new sheet view and dialog are made on every tap, so the radio states below
                // come from filterMode each time. The view is inflated with no parent because the
                // dialog takes it through setContentView.
                val bottomSheetView = layoutInflater.inflate(R.layout.fragment_bottom_sheet_dialog, null)
                val bottomSheetDialog = BottomSheetDialog(this)
                // A filterMode outside 0 to 3 leaves the radios as the layout defines them.
                when (filterMode) {
                    0 -> {
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioPending)).isChecked = true
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioApprov)).isChecked = false
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioRejected)).isChecked = false
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioAll)).isChecked = false
                    }

                    1 -> {
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioPending)).isChecked = false
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioRejected)).isChecked = false
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioAll)).isChecked = false
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioApprov)).isChecked = true
                    }

                    2 -> {
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioPending)).isChecked = false
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioRejected)).isChecked = true
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioAll)).isChecked = false
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioApprov)).isChecked = false
                    }

                    3 -> {
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioPending)).isChecked = false
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioRejected)).isChecked = false
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioAll)).isChecked = true
                        (bottomSheetView.findViewById<RadioButton>(R.id.radioApprov)).isChecked = false
                    }
                }
                bottomSheetView.findViewById<TextView>(R.id.sortTv).setOnClickListener(DialogDismissListener(bottomSheetDialog, 1))
                bottomSheetView.findViewById<ImageView>(R.id.downArrowIV).setOnClickListener(ClearFilterClick(4, bottomSheetDialog))

                // Each radio gets its own listener holding this sheet view, the dialog and the
                // activity; the All radio uses DispatchClickListener with code 0.
                bottomSheetView.findViewById<RadioButton>(R.id.radioAll).setOnClickListener(

                    DispatchClickListener(0,bottomSheetView,bottomSheetDialog,this)

                )
                bottomSheetView.findViewById<RadioButton>(R.id.radioPending).setOnClickListener(

                    PendingRadioClickListener(bottomSheetView, bottomSheetDialog, this)
                )
                bottomSheetView.findViewById<RadioButton>(R.id.radioApprov).setOnClickListener(

                    ApprovalRadioClickListener(bottomSheetView, bottomSheetDialog, this)
                )
                bottomSheetView.findViewById<RadioButton>(R.id.radioRejected).setOnClickListener(

                    RejectedRadioClickListener(bottomSheetView, bottomSheetDialog, this)
                )
                // The view is attached only after every check and listener is set, and then shown.
                bottomSheetDialog.setContentView(bottomSheetView)
                bottomSheetDialog.show()
            }
        }

        // The filter case reaches this return of super instead of returning true.
        return super.onOptionsItemSelected(item)
    }

}
