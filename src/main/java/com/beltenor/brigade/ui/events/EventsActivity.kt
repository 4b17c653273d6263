/*
 * Lists events in two swipeable tabs, upcoming and past, and lets the user filter each tab
 * separately through a bottom sheet. onCreate wires the bottom bar chosen by config, the toolbar,
 * screen tracking, the attendance button, the view model's profile observer and the pager, then
 * fetches event tags through a Retrofit service whose callback receives this activity. Each tab
 * keeps its own query, selected tag ids and tag list. Opening the filter menu records the visible
 * tab, pushes that tab's state into EventFilterSheet's shared fields, and onApply later writes the
 * sheet's result back to the same tab.
 */
package com.beltenor.brigade.ui.events

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.beltenor.brigade.data.WingmanService
import com.beltenor.brigade.data.models.Tags
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import unnamed.ActionClickListener7
import unnamed.BottomBarHelper
import unnamed.CallbackDispatcher
import unnamed.ConfigLoader
import unnamed.EventFilterSheet
import unnamed.EventsPageChangeListener
import unnamed.EventsPagerAdapter
import unnamed.EventsTabSelectedListener
import unnamed.EventsViewModel
import unnamed.HttpClient
import unnamed.LoadingDialog
import unnamed.LoggingInterceptor
import unnamed.UpcomingEventsFragment
import unnamed.PastEventsFragment
import androidx.activity.result.ActivityResultLauncher as PermissionLauncher
import unnamed.PermissionResultCallback
import unnamed.ProfileObserver
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions as RequestMultiplePermissionsContract
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityForResultContract
import unnamed.TagsCallback
import unnamed.TaskRunnable
import unnamed.WebEngageTracker
import unnamed.isSalesManagerOrEmployee
import unnamed.setupToolbar

class EventsActivity : BaseActivity(), EventFilterSheet.FilterListener {
    lateinit var eventsViewModel: EventsViewModel
    private lateinit var pagerAdapter: EventsPagerAdapter
    /**
     * Holds the page index that was visible when the filter sheet was last opened; onApply uses it
     * to decide which tab's state to update.
     */
    private var currentTab = 0
    /**
     * Per-tab filter state: the Tab0 fields belong to the upcoming tab and the Tab1 fields to the
     * past tab, matching the order of fragments.
     */
    private var searchTab0: String? = null
    private var searchTab1: String? = null
    private var selectedIdsTab0 = arrayListOf<Int>()
    private var selectedIdsTab1 = arrayListOf<Int>()
    /**
     * Each tab's tag list is exposed as a plain field, and its isSelected flags are rewritten
     * every time the filter sheet opens.
     */
    @JvmField val tagsTab0 = arrayListOf<Tags>()
    @JvmField val tagsTab1 = arrayListOf<Tags>()
    /**
     * Registered while the activity is constructed, because activity-result launchers must be
     * registered before the activity is started.
     */
    private val intentLauncher: PermissionLauncher<Intent> =
        registerForActivityResult(StartActivityForResultContract(), CallbackDispatcher(5, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)
    var tracker: LoadingDialog? = null
    private lateinit var permissionLauncher : PermissionLauncher<Array<String>>
    /** Camera permission state for the attendance scanner, and what is still to be asked for. */
    var isCameraGranted = false
    val permissionsToRequest = arrayListOf<String>()
    /**
     * These are public read-only getters for the two private launchers; permissionLauncher is
     * lateinit, so reading this getter before onCreate throws.
     */
    val permissionLauncherCamera get() = permissionLauncher
    val scannerLauncher get() = intentLauncher
    private var pendingRefresh = false
    private var fragments = listOf<Fragment>()
    private val pendingTags = arrayListOf<Any>()


    companion object {
        const val defaultIndex = 0
    }
    /**
     * Stores the sheet's result under the tab recorded in currentTab, not the one visible now. A
     * null selectedIds keeps that tab's earlier ids, while the query is replaced even when it is
     * null.
     */
    override fun onApply(query: String?, selectedIds: ArrayList<Int>?) {
        if (currentTab == 0) {
            if (selectedIds != null) selectedIdsTab0 = selectedIds
            searchTab0 = query
        } else {
            if (selectedIds != null) selectedIdsTab1 = selectedIds
            searchTab1 = query
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_events)

        //Show Bottom Bar
        val config = ConfigLoader.getConfig(this)
        val homeV2Enabled = config?.jsonConfig?.enableHomeV2 == true
        if(homeV2Enabled){
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            val homeLayout = findViewById<ConstraintLayout>(R.id.home_tab)
            val savingsLayout = findViewById<ConstraintLayout>(R.id.sales_tab)
            val accountsLayout = findViewById<ConstraintLayout>(R.id.customers_tab)
            val offersLayout = findViewById<ConstraintLayout>(R.id.earnings_tab)
            val alertsLayout = findViewById<ConstraintLayout>(R.id.contact_tab)
            BottomBarHelper.setupBottomBar(this, homeLayout, savingsLayout, accountsLayout, offersLayout, alertsLayout )
        }
        else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            val home = findViewById<ImageView>(R.id.homeIC)
            val save = findViewById<ImageView>(R.id.profileIC)
            val payment = findViewById<LinearLayout>(R.id.phoneFab)
            val offer = findViewById<ImageView>(R.id.edelflowerIC)
            val contact = findViewById<ImageView>(R.id.sideMenuIC)
            BottomBarHelper.setupOldBottomBar(this, home, save, payment, offer, contact)
        }



        WebEngageTracker.trackScreen("events")
        setupToolbar(this, "Events")
        tracker = LoadingDialog(this)
        eventsViewModel = ViewModelProvider(this).get(EventsViewModel::class.java)

        // This registration happens in onCreate, which still comes before the activity starts, as
        // the launcher registration rule requires.
        permissionLauncher = registerForActivityResult(RequestMultiplePermissionsContract(), PermissionResultCallback(5, this))

        WebEngageTracker.trackEvent("EventsViewed")

        // The attendance button is visible only when isSalesManagerOrEmployee returns true;
        // otherwise it is set to GONE, so it takes no layout space.
        if (isSalesManagerOrEmployee(this)) findViewById<Button>(R.id.attendanceBTN).visibility = View.VISIBLE
        else findViewById<Button>(R.id.attendanceBTN).visibility = View.GONE

        findViewById<Button>(R.id.attendanceBTN).setOnClickListener(ActionClickListener7(this, 8))


        eventsViewModel.profileInputLiveData.observe(this, ProfileObserver(6, this))

        fragments = listOf(UpcomingEventsFragment(), PastEventsFragment())
        pagerAdapter = EventsPagerAdapter(supportFragmentManager, fragments, this)
        findViewById<ViewPager>(R.id.eventsVP).adapter = pagerAdapter
        findViewById<TabLayout>(R.id.eventsTabLayout).setupWithViewPager(findViewById(R.id.eventsVP))
        findViewById<ViewPager>(R.id.eventsVP).setCurrentItem(defaultIndex)
        findViewById<TabLayout>(R.id.eventsTabLayout).post(TaskRunnable(6, this))
        findViewById<TabLayout>(R.id.eventsTabLayout).addOnTabSelectedListener(
            EventsTabSelectedListener(this)
        )
        findViewById<ViewPager>(R.id.eventsVP).addOnPageChangeListener(EventsPageChangeListener(this))
        // The HTTP client is built anew on each activity creation, with the logging interceptor
        // added to the builder before the client is created from it.
        val loggingInterceptor = LoggingInterceptor()
        loggingInterceptor.level = 4
        val clientBuilder = HttpClient.Builder()
        clientBuilder.addInterceptor(loggingInterceptor)
        val client = HttpClient(clientBuilder)

        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl("https://api.rewards.example/" + "portal/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        val medicalServices: WingmanService = retrofit.create(
            WingmanService::class.java
        )
        // The catch covers only exceptions thrown while creating or enqueueing the call; the
        // call's results and network failures arrive later at TagsCallback.
        try {
            medicalServices.getAllTagsByType("EVENT")
                .enqueue(TagsCallback(this))
        } catch (e: java.lang.Exception) {
            Log.e("Error", e.localizedMessage)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.filter) {
            // The visible page is captured here so that the later onApply writes back to this tab
            // even if the user swipes in the meantime.
            currentTab = findViewById<ViewPager>(R.id.eventsVP).currentItem
            val btmEventFilterFragment = EventFilterSheet(this)
            // show() commits a fragment transaction and returns at once, so the static fields
            // assigned below in this same call are set before the sheet is added.
            btmEventFilterFragment.show(supportFragmentManager, "BtmEventFilterFragment")

            if (currentTab == 0) {
                // The sheet receives the same list objects, not copies, so changes made to them
                // through EventFilterSheet show up in this tab's fields.
                EventFilterSheet.selectedTagIds = selectedIdsTab0
                EventFilterSheet.filterStatus = 0
                EventFilterSheet.fromDate = searchTab0
                // Clears every flag, then marks each tag whose id appears in the selected ids.
                // With ids [3, 7] and tags 1, 3 and 5, only tag 3 ends up selected; 7 matches
                // nothing, and duplicate ids change nothing.
                if (selectedIdsTab0.isNotEmpty()) {
                    for (tags in tagsTab0) {
                        tags.isSelected = false
                    }
                    for (i in selectedIdsTab0) {
                        for (tags in tagsTab0) {
                            if (tags.id == i) tags.isSelected = true
                        }
                    }
                } else {
                    for (tags in tagsTab0) {
                        tags.isSelected = false
                    }
                }
                EventFilterSheet.allTags = tagsTab0
            } else {
                // This is the same reset-then-mark pass over tagsTab1; filterStatus is set to 1
                // here and to 0 for the first tab.
                if (selectedIdsTab1.isNotEmpty()) {
                    for (tags in tagsTab1) {
                        tags.isSelected = false
                    }
                    for (i in selectedIdsTab1) {
                        for (tags in tagsTab1) {
                            if (tags.id == i )tags.isSelected = true
                        }
                    }
                } else {
                    for (tags in tagsTab1) {
                        tags.isSelected = false
                    }
                }
                EventFilterSheet.allTags = tagsTab1
                EventFilterSheet.filterStatus = 1
                EventFilterSheet.selectedTagIds = selectedIdsTab1
                EventFilterSheet.fromDate = searchTab1
            }
        }
        // The filter item also falls through to the base class result instead of returning true.
        return super.onOptionsItemSelected(item)
    }

}
