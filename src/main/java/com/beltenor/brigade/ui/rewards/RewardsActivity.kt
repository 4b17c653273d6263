/*
 * Shows the rewards screen and loads its data. It first shows one of two bottom bars, chosen by
 * the enableHomeV2 flag in the stored user config. It then gets a RewardsViewModel and observes
 * its state. Rewards are fetched only when the device is online: a loading state is posted to the
 * ViewModel's repository and the request is queued with a RewardsCallback bound to that
 * repository. When the device is offline, the tabs and pager are hidden and a placeholder and a
 * dialog are shown instead. onResume starts a Mixpanel timer and logs a Firebase view event;
 * onPause reports time on the page with swipeCount and then resets it.
 */
package com.beltenor.brigade.ui.rewards

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import org.json.JSONObject
import unnamed.BottomBarHelper
import unnamed.DialogHelper
import unnamed.LoadingDialog
import unnamed.RewardsPagerAdapter
import unnamed.RewardsCallback
import unnamed.RewardsViewModel
import unnamed.UserPrefs
import unnamed.ViewStateObserver6
import unnamed.isNetworkAvailable
import unnamed.setupToolbar

/**
 * Silences the warning raised by the === comparison of menu item ids in onOptionsItemSelected.
 */
@Suppress("DEPRECATED_IDENTITY_EQUALS")
class RewardsActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val fragments = ArrayList<Fragment>()

    private lateinit var viewModel: RewardsViewModel

    var rewardsPagerAdapter: RewardsPagerAdapter? = null

    /**
     * Both onPause analytics events report this count, and it is then zeroed, so each report
     * covers a single resumed period.
     */
    var swipeCount = 0

    /**
     * Lazy, so the LoadingDialog is built only on first access, after the activity exists.
     */
    val sharedHelper by lazy { LoadingDialog(this) }

    /**
     * Looks the view up again on every call; nothing is cached here.
     */
    fun findCachedViewById(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rewards)


            val userConfig = UserPrefs.getConfig(this)

            // A missing config or jsonConfig counts as false, so the legacy bottom bar is used.
            val enableHomeV2 = userConfig?.jsonConfig?.enableHomeV2 ?: false

            if (enableHomeV2){
                findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE

                // The nested let blocks never use their receivers; setupHomeTabs gets the five tab
                // layouts through fresh findViewById calls.
                findViewById<ConstraintLayout>(R.id.home_tab).let {
                    findViewById<ConstraintLayout>(R.id.sales_tab).let {
                        findViewById<ConstraintLayout>(R.id.customers_tab).let {
                            findViewById<ConstraintLayout>(R.id.earnings_tab).let {
                                findViewById<ConstraintLayout>(R.id.contact_tab).let {
                                    BottomBarHelper.setupHomeTabs(this, findViewById(R.id.home_tab),findViewById(R.id.sales_tab),findViewById(R.id.customers_tab),findViewById(R.id.earnings_tab),findViewById(R.id.contact_tab))
                                }
                            }                        }
                    }                }

            }else {
                findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE

                BottomBarHelper.setupLegacy(this, findViewById(R.id.homeIC),

                    findViewById(R.id.profileIC),
                    findViewById(R.id.phoneFab),
                    findViewById(R.id.edelflowerIC),
                    findViewById(R.id.sideMenuIC),)
            }

        setupToolbar( this ,"HappiPerks")


        viewModel = ViewModelProvider(this).get(RewardsViewModel::class.java)

        // The activity is the lifecycle owner, so state changes reach the observer only while the
        // activity is started, and the observer is removed on destroy.
        viewModel.state.observe(this, ViewStateObserver6(18, this))

        // Fetch on first creation, or when the ViewModel obtained above holds no state yet (as
        // after process death). Otherwise its surviving state is reused rather than fetched again.
        if (savedInstanceState == null || viewModel.state.value == null) {
            loadRewards()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    fun loadRewards() {
        if (isNetworkAvailable(this)) {
            // The id comes from the user_data preferences, with an empty string when the key is
            // absent.
            val cpSfdcId = getSharedPreferences(getString(R.string.user_data), 0)
                .getString("cpSfdcid", "") ?: ""
            val repository = viewModel.repository
            // postValue is safe from any thread and takes effect on the main thread. Posting it
            // before enqueueing lets observers see loading before any result.
            repository.rewardsState.postValue(ViewState.loading())
            // The callback receives the same repository that just got the loading state.
            WingmanApp.ServiceLocator.headerService().fetchRewards(cpSfdcId).enqueue(RewardsCallback(repository))
        } else {
            // No request is made offline. The tab strip becomes INVISIBLE and keeps its space,
            // while the pager becomes GONE and collapses, so the placeholder text takes its place.
            findViewById<TabLayout>(R.id.rewardsTab).visibility = View.INVISIBLE
            findViewById<ViewPager>(R.id.rewardsPager).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.placeHolderTV).visibility = View.VISIBLE
            DialogHelper(this).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the toolbar up button takes the custom back path; the super call still runs for
        // every item, and its result is returned.
        if (item.itemId === android.R.id.home) {

            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // mixpanel() may return null, which skips this event; the Firebase event below is logged
        // in every case. Tracking the event timed in onResume ends that timer.
        WingmanApp.ServiceLocator.mixpanel()?.track(
            "Spent on Reward details Page",
            JSONObject().put("Number of Swipes made",swipeCount)
        )
        WingmanApp.ServiceLocator.analytics().logEvent("Spent_on_Reward_details_Page",  Bundle().apply {
            putString("Number_of_Swipes_made", swipeCount.toString())
        })
        // Reset only after both events have read the count.
        swipeCount =0
        super.onPause()
    }

    override fun onResume() {
        // Starts the timer that the matching track call in onPause closes, so each resume to pause
        // span is timed once.
        WingmanApp.ServiceLocator.mixpanel()?.timeEvent("Spent on Reward details Page")
        WingmanApp.ServiceLocator.analytics().logEvent("view_item", Bundle().apply {
            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen")
            putString(FirebaseAnalytics.Param.ITEM_NAME, "Spent_on_Reward_details_Page")
        })


        super.onResume()
    }

}
