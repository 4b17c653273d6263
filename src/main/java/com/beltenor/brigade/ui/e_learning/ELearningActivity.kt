/*
 * Shows the team training screen: a themed toolbar and header, a banner image, a module list in
 * elearnRV, pull to refresh and the bottom tab bar. Loading is driven through the view model:
 * loadModules posts page 0 to pageSelection, and the observers on pageSelection and contentState
 * plus ELearningScrollListener carry it on from there. Tapping a module opens TrainingListActivity
 * with request code 501, and an OK result from it runs the same path as a pull to refresh. Basic
 * app data is requested only while WingmanApp.about is still null.
 */
package com.beltenor.brigade.ui.e_learning

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import com.makeramen.roundedimageview.RoundedImageView
import unnamed.BottomBarHelper
import unnamed.CallbackAdapter
import unnamed.ClickRouter
import unnamed.DialogHelper
import unnamed.DrawableResourceLoader
import unnamed.ELearningScrollListener
import unnamed.LoadingDialog
import unnamed.ModuleViewModel
import unnamed.VideoListAdapter
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver4
import unnamed.WebEngageTracker
import unnamed.getThemedString
import unnamed.isNetworkAvailable
import unnamed.loadImageWithPlaceholder
import unnamed.setupToolbar

class ELearningActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener, VideoListAdapter.OnItemClickListener {

    /**
     * Both helpers are built lazily on first use, not when the activity is constructed.
     */
    val sessionHelper: LoadingDialog by lazy { LoadingDialog(this) }
    val networkErrorHelper: DialogHelper by lazy { DialogHelper(this) }
    /**
     * Kept as a field so onRefresh can call resetState on it; null only until onCreate sets it.
     */
    var scrollListener: ELearningScrollListener? = null
    lateinit var moduleAdapter: VideoListAdapter
    var isLoading = false
    lateinit var viewModel: ModuleViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_elearning)

        WebEngageTracker.trackScreen("training")


        val getToolBar = findViewById<Toolbar>(R.id.toolbar)
        // Color.parseColor throws IllegalArgumentException if the themed string is not a colour it
        // can parse.
        getToolBar.setBackgroundColor(Color.parseColor(getThemedString(this,  222)))


        val viewHeaderTraining = findViewById<View>(R.id.view_header_elearning)
        viewHeaderTraining.setBackgroundColor(Color.parseColor(getThemedString(this,  222)))


        setupToolbar(this, "Team Training")

        WebEngageTracker.trackEvent("TeamTrainingViewed")


        val bannerIV = findViewById<RoundedImageView>(R.id.bannerIV)

        loadImageWithPlaceholder(
            imageView = bannerIV,
            url = "https://images2.minutemediacdn.com/image/upload/c_fill,g_auto,h_1248,w_2220/f_auto,q_auto,w_1100/v1555440387/shape/mentalfloss/grads.jpg",
            placeholderImage = R.drawable.bg_banner_new
        )

        // Fetch the basic app data only once, when it is not cached yet
        if (WingmanApp.about==null) {
            // Without network the request is skipped with no message, and the same check runs
            // again the next time this screen is created.
            if (isNetworkAvailable(this)) {
                val basicAppDataReq = WingmanApp.ServiceLocator.headerService()
                    .fetchBasicAppData(appType = "WINNRE")

                basicAppDataReq.enqueue(DrawableResourceLoader())
            }
        }


        // When opened as a team member, the toolbar shows no up arrow.
        val isTeamMember = intent.getBooleanExtra("TEAM_MEMBER_IN", false)
        if (isTeamMember) {
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        findViewById<NestedScrollView>(R.id.nestedScroll).setOnScrollChangeListener(
            CallbackAdapter(9, this)
        )
        viewModel = ViewModelProvider(this).get(ModuleViewModel::class.java)
        // pageSelection is nullable; if it is null, neither this observer nor loadModules has any
        // effect.
        viewModel.pageSelection?.observe(this, ViewStateObserver2(4, this))

        viewModel.contentState.observe(this, ViewStateObserver4(5, this))

        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setOnRefreshListener(this)


        // Set colors to be used for loading indicator
        findViewById<SwipeRefreshLayout>(R.id.refreshLayout).setColorSchemeResources(R.color.colorPrimary,
            R.color.silverGrey, R.color.colorPrimary, R.color.silverGrey)

        // Set up RecyclerView
        val llm = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.elearnRV).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.elearnRV).layoutManager = llm
        // The listener shares the list's layout manager, and onRefresh resets it before each
        // reload.
        scrollListener = ELearningScrollListener(llm, this)
        findViewById<RecyclerView>(R.id.elearnRV).addOnScrollListener(scrollListener!!)
        loadModules()
        findViewById<Button>(R.id.addMemberBtn).setOnClickListener(ClickRouter(7, this))


        // for bottom tab

        val homeTab = findViewById<ConstraintLayout>(R.id.home_tab)
        val salesTab = findViewById<ConstraintLayout>(R.id.sales_tab)
        val customersTab = findViewById<ConstraintLayout>(R.id.customers_tab)
        val earningsTab = findViewById<ConstraintLayout>(R.id.earnings_tab)
        val contactTab = findViewById<ConstraintLayout>(R.id.contact_tab)

        BottomBarHelper.setupTabs(
            ctx = this,
            home = homeTab,
            sales = salesTab,
            customers = customersTab,
            earnings = earningsTab,
            contact = contactTab
        )


    }

    /**
     * With network, clears isLoading, resets the scroll listener and reloads from page 0. Without
     * it, the spinner started by the swipe is stopped here, since no load will follow to end it,
     * and the network dialog is shown.
     */
    override fun onRefresh() {
        if (isNetworkAvailable(this)) {
            isLoading = false
            scrollListener?.resetState()
            loadModules()
        } else {
            findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
            networkErrorHelper.show()
        }
    }

    /**
     * Request code 501 is what onActivityResult matches to trigger a reload when this screen
     * returns.
     */
    override fun onItemClick(moduleId: Int, moduleName: String?) {
        val intent = Intent(this, TrainingListActivity::class.java)
        intent.putExtra("MODULE_NAME", moduleName)
        intent.putExtra("MODULE_ID", moduleId)
        startActivityForResult(intent, 501)
        overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
    }

    /**
     * postValue applies the value on the main thread afterwards, so pageSelection observers see
     * page 0 after this method returns.
     */
    fun loadModules() {
        if (isNetworkAvailable(this)) {
            viewModel.pageSelection?.postValue(0)
        } else {
            networkErrorHelper.show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 501 reloads; cancelled returns and other request codes are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                501 -> {
                    onRefresh()
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        // Runs after super.onBackPressed, so the slide animation applies to this activity as it
        // finishes.
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow goes through onBackPressed to get the same exit animation; the result
            // of super is still returned.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        val NO_SELECTION = 0
    }
}
