/*
 * Builds the invoice list screen. onCreate shows one of two bottom bars depending on the loaded
 * config, sets the toolbar title, and gets an InvoiceViewModel whose page and viewState LiveData
 * are observed with helper observers that receive this activity. It then attaches a
 * LinearLayoutManager and an InvoiceScrollListener to the invoice RecyclerView, and the listener
 * shares that layout manager. The first load starts by posting DEFAULT_INDEX to page when a
 * network is available; otherwise a DialogHelper is shown and nothing is posted. onResume starts a
 * Mixpanel timed event that onPause closes by tracking the same name, and both methods log an
 * analytics "view_item" event.
 */
package com.beltenor.brigade.ui.invoice

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import unnamed.BottomBarHelper
import unnamed.ConfigLoader
import unnamed.DialogHelper
import unnamed.InvoiceListingAdapter
import unnamed.InvoiceScrollListener
import unnamed.InvoiceViewModel
import unnamed.LoadingDialog
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.isNetworkAvailable
import unnamed.setupToolbar

class InvoiceListingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before it is added to the RecyclerView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paginationListener: InvoiceScrollListener
    /**
     * Taken from ViewModelProvider, so the same instance is returned for this activity across
     * configuration changes.
     */
    lateinit var viewModel: InvoiceViewModel
    var isLoadingMore = false
    var pendingCallback: InvoiceListingAdapter? = null
    val navigationHelper by lazy { LoadingDialog(this) }
    /**
     * Lazy, so the dialog is built only on first access; in this file that happens only when
     * onCreate finds no network.
     */
    val invoiceLoader by lazy { DialogHelper(this) }


    override fun onBackPressed() {
        // super.onBackPressed finishes the activity, and overridePendingTransition must come after
        // it so the custom animation replaces the default exit transition.
        super.onBackPressed()  // Calls the default onBackPressed implementation
        // Apply custom exit animation
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_invoice_listing)

        val jsonConfig = ConfigLoader.getConfig(this)

        // Comparing with == true turns a missing config, a missing inner config or a null flag
        // into false, so the older bar is the default.
        val enableKycV2 = jsonConfig?.jsonConfig?.enableHomeV2 == true

        if (enableKycV2) {

            // Show the newer bottom navigation bar when home V2 is enabled
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            // Initialize the bottom bar and its operations
            val homeTabView: ConstraintLayout = findViewById(R.id.home_tab)
            val salesTabView: ConstraintLayout = findViewById(R.id.sales_tab)
            val customersTabView: ConstraintLayout = findViewById(R.id.customers_tab)
            val earningsTabView: ConstraintLayout = findViewById(R.id.earnings_tab)
            val contactTabView: ConstraintLayout = findViewById(R.id.contact_tab)

            // The layout holds both bars; only the one chosen here is made visible.
            BottomBarHelper.setupBottomBar(this, homeTabView, salesTabView, customersTabView, earningsTabView, contactTabView)
        } else {
            // Show the older bottom bar
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            // Initialize the bottom bar and its operations (for older version)
            val tasksHome: ImageView = findViewById(R.id.homeIC)
            val tasksProfile: ImageView = findViewById(R.id.profileIC)
            val tasksContact: LinearLayout = findViewById(R.id.phoneFab)
            val tasksEdelFlower: ImageView = findViewById(R.id.edelflowerIC)
            val tasksSettings: ImageView = findViewById(R.id.sideMenuIC)

            BottomBarHelper.setupOldBottomBar(this, tasksHome, tasksProfile, tasksContact, tasksEdelFlower, tasksSettings)
        }

        // SetupToolbar
        val string = getString(R.string.invoices)
        setupToolbar(this, string)

        // ViewModel
        viewModel = ViewModelProvider(this).get(InvoiceViewModel::class.java)
        // Both observers are registered with this activity as LifecycleOwner, so they get values
        // only while the activity is started and are removed when it is destroyed.
        viewModel.page.observe(
            this, ViewStateObserver4(
                13, this
            )
        )
        viewModel.viewState.observe(
            this, ViewStateObserver3(
                14, this
            )
        )

        // RecyclerView
        val layoutManager = LinearLayoutManager(this)
        // The layout manager is kept in a local variable because the scroll listener below must
        // get the same instance the RecyclerView uses.
        findViewById<RecyclerView>(R.id.invoiceRV).setLayoutManager(layoutManager)

        // Pagination
        paginationListener = InvoiceScrollListener(layoutManager, this)
        findViewById<RecyclerView>(R.id.invoiceRV).addOnScrollListener(paginationListener)

        if (isNetworkAvailable(this)) {
            // postValue delivers the value on the main thread later, and the page observer
            // registered above then receives 0 as the first page.
            viewModel.page.postValue(DEFAULT_INDEX)
        } else invoiceLoader.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow goes through onBackPressed so that it plays the same exit animation;
        // super's result is still returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }


    companion object {
        /**
         * Index of the first page, posted by onCreate when a network is available.
         */
        const val DEFAULT_INDEX: Int = 0
    }


    override fun onPause() {
        super.onPause()
        val eventName = "Spent on Earning details Page"
        val mixPanel = WingmanApp.getMixPanel()
        // The safe call gives null rather than false when there is no Mixpanel instance, so
        // tracking is skipped then; the check also lets mixPanel be smart-cast to non-null.
        if (mixPanel?.hasOptedOutTracking() == false) {
            // Tracking the name passed to timeEvent in onResume records the time spent since then.
            mixPanel.track(eventName, null)
        }

        // The same event is logged in onResume, so each visit logs it twice, once on entry and
        // once on leaving.
        WingmanApp.ServiceLocator.analytics().logEvent("view_item", Bundle().apply {
            this.putString("item_category", "screen")
            this.putString("item_name", "Spent_on_earning_detail_page")
        })
    }

    override fun onResume() {
        super.onResume()
        val screenName = "Spent on Earning details Page"
        // Starts the timer that the track call in onPause closes; the safe call skips this when
        // there is no Mixpanel instance, and the opt-out flag is not checked here.
        WingmanApp.getMixPanel()?.timeEvent(screenName)

        WingmanApp.ServiceLocator.analytics().logEvent("view_item", Bundle().apply {
            this.putString("item_category", "screen")
            this.putString("item_name", "Spent_on_earning_detail_page")
        })

    }


}
