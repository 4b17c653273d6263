/*
 * Shows a paged list of walk-in statuses with pull-to-refresh and a no-internet placeholder.
 * onCreate must create the view model before observing it and before building the adapter and
 * ScrollPaginationListener, since both reach the model through getWalkInStatusViewModel. Page
 * numbers flow from the scroll listener into the model's pageNumber. onResume starts a Mixpanel
 * timer that onPause closes by tracking the same event name, and both methods also log a Firebase
 * view event.
 */
package com.beltenor.brigade.ui.walkins

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.StateObserver
import unnamed.ViewStateObserver2
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_walk_in_status.*
import unnamed.DialogHelper
import unnamed.LoadingDialog
import unnamed.WalkInStatusAdapter
import unnamed.WalkInStatusViewModel
import unnamed.isNetworkAvailable
import unnamed.setupToolbar

class WalkInStatusActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned in onCreate. Reading it earlier through getWalkInStatusViewModel throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var walkInStatusViewModel: WalkInStatusViewModel
    var walkInStatusAdapter: WalkInStatusAdapter? = null
    /**
     * Public so ScrollPaginationListener can call rollbackPage on it when the device is offline.
     */
    var scrollListener: ScrollPaginationListener? = null
    var pendingRefresh = false
    /**
     * Lazy, so the dialog object is built only on first use.
     */
    val statusHelper: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Shared with ScrollPaginationListener, which shows it when a page load is attempted offline.
     */
    val connectivityHelper: DialogHelper by lazy { DialogHelper(this) }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super so the custom slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_walk_in_status)
        setupToolbar(this, getString(R.string.walkin_status))

        refreshRL.setOnRefreshListener(this)
        refreshRL.setColorSchemeResources(
            R.color.colorPrimary,
            R.color.silverGrey,
            R.color.colorPrimary,
            R.color.silverGrey
        )


        // Scoped to this activity, so the same model instance is returned after a configuration
        // change.
        walkInStatusViewModel = ViewModelProvider(this).get(WalkInStatusViewModel::class.java)

        // viewState is nullable, so with a null value no observer is attached.
        getWalkInStatusViewModel().viewState?.observe(
            this,
            ViewStateObserver2(29, this)
        )

        // The empty block means this activity adds no handling of its own for page changes.
        getWalkInStatusViewModel().pageNumber?.observe(this, StateObserver<Int>(
            this@WalkInStatusActivity
        ){
        })





        val layoutManager = LinearLayoutManager(this)
        walkInStatusRCV.layoutManager = layoutManager
        walkInStatusAdapter=WalkInStatusAdapter(this,getWalkInStatusViewModel())
        walkInStatusRCV.adapter = walkInStatusAdapter

        // Stored in the field before it is added, because the listener reaches back to
        // scrollListener to roll back pages.
        scrollListener = ScrollPaginationListener(layoutManager, this)
        walkInStatusRCV.addOnScrollListener(scrollListener!!)


        // Connectivity is checked only at creation. The list is still set up, so paging can be
        // tried again later.
        if (!isNetworkAvailable(this)) {
            connectivityHelper?.show()
            placeHolderTV.text = getString(R.string.no_internet)
            placeHolderTV.visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves like back and gets the same slide animation. super is still
        // called for every item.
        if(item?.itemId == android.R.id.home)
            onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onRefresh() {
        // Clears the refresh spinner at once. A swipe does not request any data here.
        refreshRL.isRefreshing = false
    }

    fun getWalkInStatusViewModel(): WalkInStatusViewModel = walkInStatusViewModel

    override fun onResume() {
        WingmanApp.instance.let {
            val mixpanel = WingmanApp.getMixPanel()
            // Starts timing the visit that is tracked in onPause
            mixpanel?.timeEvent("Spent on Walkin details Page")
            WingmanApp.ServiceLocator.analytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen")
                putString(FirebaseAnalytics.Param.ITEM_NAME, "Spent_on_Walkin_details_Page")
            })
        }
        super.onResume()
    }

    override fun onPause() {
WingmanApp.instance.let {
    val mixpanel = WingmanApp.getMixPanel()
    // Comparing with == false means a null Mixpanel instance, or a user who opted out, skips
    // tracking, so the timer started in onResume is not closed.
    if (mixpanel?.hasOptedOutTracking() == false){
        mixpanel?.let {
            it.track("Spent on Walkin details Page",null)
        }
    }
    // Logged whatever the Mixpanel opt-out state is, using the same item name as in onResume.
    WingmanApp.ServiceLocator.analytics().logEvent(FirebaseAnalytics.Event.VIEW_ITEM, Bundle().apply {
        putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen")
        putString(FirebaseAnalytics.Param.ITEM_NAME, "Spent_on_Walkin_details_Page")
    })
}
        super.onPause()
    }
}
