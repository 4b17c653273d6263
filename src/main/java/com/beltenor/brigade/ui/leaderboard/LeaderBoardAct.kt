/*
 * Builds the leaderboard screen. onCreate shows the bottom bar chosen by config and starts a
 * leaderboard fetch through loadLeaderBoard. It then restyles the toolbar with a white background
 * and a black title and wires the monthly, yearly and quarterly buttons to click handlers that
 * each receive this activity and the view model. The fetch is started before the adapter and the
 * viewState observer exist; both are set up later in the same onCreate. loadLeaderBoard queues a
 * request from headerService with a LeaderBoardCallback built around the view model's repository,
 * or shows a snackbar when offline. The RecyclerView adapter is built over the users list, and
 * viewState is observed with ViewStateObserver5.
 */
package com.beltenor.brigade.ui.leaderboard

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.brigade.data.models.UserItem
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import unnamed.BottomBarHelper
import unnamed.ConfigLoader
import unnamed.ClickDispatcher7
import unnamed.DispatchClickListener2
import unnamed.LeaderBoardAdapter
import unnamed.LeaderBoardCallback
import unnamed.LeaderBoardViewModel
import unnamed.LoadingDialog
import unnamed.ViewClickHandler2
import unnamed.ViewStateObserver5
import unnamed.isNetworkAvailable
import unnamed.setupToolbar
import unnamed.showSnackbar

class LeaderBoardAct : BaseActivity() {
    var selectedPeriod: Int = 0

    /**
     * Runs findViewById on every call and stores nothing, so it returns null when the id is not in
     * the layout.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)
    /**
     * The same ArrayList instance is handed to LeaderBoardAdapter in onCreate; because it is a
     * val, that reference never changes.
     */
    val users: ArrayList<UserItem> = ArrayList()
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: LeaderBoardAdapter

    override fun onBackPressed() {
        // super.onBackPressed finishes the activity, and the transition override must follow it to
        // replace the default exit animation.
        super.onBackPressed()  // Calls the default onBackPressed implementation
        // Apply custom exit animation
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_leader_board)

        val jsonConfig = ConfigLoader.getConfig(this)

        // A missing config, a missing inner config or a null flag all count as false, so the older
        // bar is the default.
        val enableBottomNav = jsonConfig?.jsonConfig?.enableHomeV2 == true

        if (enableBottomNav) {

            // Show the newer bottom navigation bar when home V2 is enabled
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            // Initialize the bottom bar and its operations
            val homeTabView: ConstraintLayout = findViewById(R.id.home_tab)
            val salesTabView: ConstraintLayout = findViewById(R.id.sales_tab)
            val customersTabView: ConstraintLayout = findViewById(R.id.customers_tab)
            val earningsTabView: ConstraintLayout = findViewById(R.id.earnings_tab)
            val contactTabView: ConstraintLayout = findViewById(R.id.contact_tab)

            // Only one of the two bars in the layout is made visible.
            BottomBarHelper.setupBottomBar(this, homeTabView, salesTabView, customersTabView, earningsTabView, contactTabView)
        } else {
            // Show a simpler version of the bottom bar for older configurations
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            // Initialize the bottom bar and its operations (for older version)
            val tasksHome: ImageView = findViewById(R.id.homeIC)
            val tasksProfile: ImageView = findViewById(R.id.profileIC)
            val tasksContact: LinearLayout = findViewById(R.id.phoneFab)
            val tasksEdelFlower: ImageView = findViewById(R.id.edelflowerIC)
            val tasksSettings: ImageView = findViewById(R.id.sideMenuIC)

            BottomBarHelper.setupOldBottomBar(this, tasksHome, tasksProfile, tasksContact, tasksEdelFlower, tasksSettings)
        }

        // loadingDialog
        val loadingDialog = LoadingDialog(this)

        // ViewModel
        val leaderBoardViewModel = ViewModelProvider(this).get(LeaderBoardViewModel::class.java)

        // The request is queued here, before the views below are configured.
        loadLeaderBoard(leaderBoardViewModel, 1)

        // SetupToolbar
        val string = "Leader Board"
        setupToolbar(this, string)
        // parseColor takes a hex string; "#ffffff" and "#000000" give an opaque white toolbar and
        // black title text.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor("#ffffff"))
        findViewById<AppCompatTextView>(R.id.titleTV)
            .setTextColor(Color.parseColor("#000000"))
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true)
        }
        // The !! throws NullPointerException if the activity has no support action bar at this
        // point.
        supportActionBar!!.setDisplayShowTitleEnabled(false)

        // onClickListener
        findViewById<AppCompatButton>(R.id.monthlyBtn).setOnClickListener(
            ClickDispatcher7(
                2, this,
                leaderBoardViewModel
            )
        )
        findViewById<AppCompatButton>(R.id.yearlyBtn).setOnClickListener(
            ViewClickHandler2(
                4,
                this, leaderBoardViewModel
            )
        )
        findViewById<AppCompatButton>(R.id.quarterlyBtn).setOnClickListener(
            DispatchClickListener2(
                6, this,
                leaderBoardViewModel
            )
        )

        // RecyclerView
        findViewById<RecyclerView>(R.id.leaderBoardRV).setLayoutManager(LinearLayoutManager(this))
        // The adapter starts over the empty users list.
        adapter = LeaderBoardAdapter(this, users)
        findViewById<RecyclerView>(R.id.leaderBoardRV).setAdapter(adapter)

        // ViewState
        leaderBoardViewModel.viewState.observe(
            this,
            ViewStateObserver5(this, 15)
        )

    }

    fun loadLeaderBoard(
        leaderBoardViewModel: LeaderBoardViewModel,
        period: Int
    ) {
        // When offline, no request is made and a snackbar is shown instead, so the list keeps
        // whatever it already shows.
        if (isNetworkAvailable(this)) {
            // Fetch the list; the callback hands the result to the view model's repository
            val repository = leaderBoardViewModel.repository
            // enqueue runs the request asynchronously, and each call creates a new
            // LeaderBoardCallback for the repository, so pressing a button again starts a separate
            // request.
            WingmanApp.ServiceLocator.headerService().getLeaderBoardList(period).enqueue(LeaderBoardCallback(repository))
        } else showSnackbar(this, getString(R.string.no_internet))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Holds 0 as a constant.
         */
        const val DEFAULT_INDEX: Int = 0
    }
}
