/*
 * Shows the About Us screen: a tutorial list, a horizontal list of builders and a summary text,
 * each filled from its own AboutUsViewModel LiveData. onCreate registers every observer before it
 * starts the loads, so no result is missed. List taps are routed by the item's contentType to a
 * web view, a details screen, the video player or openContent, which separates YouTube links from
 * other URLs. aboutUsList and builderList are filled in place and handed to the adapters. One lazy
 * LoadingDialog is shown on LOADING and closed on SUCCESS, on ERROR and in onPause.
 */
package com.beltenor.brigade.ui.about_us

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.AboutUs
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.ui.player.PlayerActivity
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

import unnamed.AboutUsViewModel
import unnamed.BottomBarHelper
import unnamed.BuilderAdapter
import unnamed.CustomerActionListener
import unnamed.LoadingDialog
import unnamed.UserPrefs
import unnamed.WebEngageTracker
import unnamed.isNetworkAvailable
import unnamed.setupToolbarWithHomeButton
import unnamed.showSnackbar

class AboutUsNewActivity: BaseActivity() {
    companion object{
        /**
         * Sends a WEBSITE item to the right screen. YouTube watch links and youtu.be links open
         * VideoPlayerActivity with only the video id. Every other URL opens in WebViewActivity for
         * a result, using request code 101.
         */
        @JvmStatic
        fun openContent(mContext: AboutUsNewActivity, detail: AboutUs) {
            when {
                detail.contentUrl?.startsWith("https://www.youtube.com/") == true -> {
                    val videoId = detail.contentUrl?.replace("https://www.youtube.com/watch?v=", "")?.substringBefore('&')
                    val intent = Intent(mContext, VideoPlayerActivity::class.java)
                    intent.putExtra("VIDEO_ID", videoId)
                    mContext.startActivity(intent)
                }
                detail.contentUrl?.startsWith("https://youtu.be/") == true -> {
                    val videoId = detail.contentUrl?.replace("https://youtu.be/", "")?.substringBefore('?')
                    val intent = Intent(mContext, VideoPlayerActivity::class.java)
                    intent.putExtra("VIDEO_ID", videoId)
                    mContext.startActivity(intent)
                }
                else -> {
                    // A null URL or title becomes an empty string, so the web view always receives
                    // String extras.
                    val contentUrl = detail.contentUrl ?: ""
                    val contentName = detail.title ?: ""

                    val intent = Intent(mContext, WebViewActivity::class.java).apply{
                        putExtra("WEB_VIEW_TITLE", contentName)
                        putExtra("WEB_VIEW_URL", contentUrl)
                        putExtra("WEB_VIEW_ID", 0)
                        putExtra("TYPE", "Url") }

                    mContext.startActivityForResult(intent, 101)
                    // Called right after the activity is started, so the animation applies to that
                    // transition.
                    mContext.overridePendingTransition(
                        R.anim.enter_final,
                        R.anim.exit_final
                    )
                }
            }
        }
    }
    /**
     * viewModel is null until onCreate assigns it, so the calls on it below use safe calls.
     */
    private var viewModel: AboutUsViewModel? = null
    /**
     * Adapter for the tutorial list, backed by aboutUsList. It is created again on each successful
     * list load.
     */
    var adapter: BuilderAdapter? = null
    /**
     * Adapter for the builders list, backed by builderList. setupBuilderList replaces it.
     */
    private var builderAdapter: BuilderAdapter? = null
    /**
     * These lists are cleared and refilled rather than reassigned, so an adapter built on one
     * still sees the current items.
     */
    val aboutUsList: ArrayList<AboutUs> = ArrayList()
    private val builderList: ArrayList<AboutUs> = ArrayList()

    /**
     * Created the first time it is used. The dataState and listState observers share this one
     * instance.
     */
    val dialog by lazy { LoadingDialog(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us_new)

        val configData = UserPrefs.getConfig( this )
        // The enableHomeV2 config flag chooses between the five-tab bottom bar and the legacy bar.
        // Only the chosen bar is made visible.
        if(configData?.jsonConfig?.enableHomeV2 == true){
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            BottomBarHelper.setupHomeTabs(
                this,
                findViewById(R.id.home_tab),
                findViewById(R.id.sales_tab),
                findViewById(R.id.customers_tab),
                findViewById(R.id.earnings_tab),
                findViewById(R.id.contact_tab)
            )
        }else{
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            BottomBarHelper.setupLegacyBar(
                this,
                findViewById(R.id.homeIC),
                findViewById(R.id.profileIC),
                findViewById(R.id.phoneFab),
                findViewById(R.id.edelflowerIC),
                findViewById(R.id.sideMenuIC)
            )
        }
        setupToolbarWithHomeButton(this, "About Us", true)
        WebEngageTracker.trackEvent("AboutUsViewed")
        // The ViewModel is scoped to this activity, so after a configuration change the observers
        // below receive the last state again.
        viewModel = ViewModelProvider(this)[AboutUsViewModel::class.java]

        // dataState only controls the loading dialog.
        viewModel?.dataState?.observe(this){ viewState ->
            when(viewState.status){
                null -> {}
                Status.LOADING -> {
                    dialog.show()
                }
                Status.SUCCESS -> {
                    dialog.dismiss()
                }
                Status.ERROR -> {
                    dialog.dismiss()
                }
            }
        }

        viewModel?.listState?.observe(this){ listViewState ->
            when(listViewState.status){
                null -> {}
                Status.SUCCESS -> {
                    // Null data keeps the previous items. An adapter is still built below from
                    // whatever aboutUsList holds.
                    listViewState.data?.let {
                        aboutUsList.clear()
                        aboutUsList.addAll(it)
                    }
                    adapter = BuilderAdapter(this, CustomerActionListener { type, position, value ->
                        val item = value as AboutUs
                        when (item.contentType) {
                            "LINK" -> {
                                // LINK items with a null or empty URL do nothing.
                                if (!item.contentUrl.isNullOrEmpty()) {
                                    WebViewActivity.Launcher.launch(this, item.contentUrl.orEmpty(), item.title.orEmpty(), "Url", 0)
                                }
                            }
                            "IMAGE" -> {
                                // IMAGE and PDF items open the same details screen, which receives
                                // the whole item as an extra.
                                startActivity(Intent(this, AboutUsDetailsActivity::class.java).apply {
                                    putExtra("details", item)
                                    putExtra("title", "Builders details")
                                })
                            }
                            "PDF" -> {
                                startActivity(Intent(this, AboutUsDetailsActivity::class.java).apply {
                                    putExtra("details", item)
                                    putExtra("title", "Builders details")
                                })
                            }
                            "VIDEO" -> {
                                if (!item.contentUrl.isNullOrEmpty()) {
                                    // PlayerActivity reads its URL from a static field, so the
                                    // field is set before the activity starts.
                                    PlayerActivity.videoUrl = item.contentUrl!!
                                    startActivity(Intent(this, PlayerActivity::class.java))
                                }
                            }
                            "WEBSITE" -> {
                                openContent(this, item)
                            }
                        }
                    }, aboutUsList)
                    findViewById<RecyclerView>(R.id.tutorialRV).adapter = adapter
                }
                Status.LOADING -> {
                    dialog.show()
                }
                Status.ERROR -> {
                    dialog.dismiss()
                    // Shows the error message from the list state as a short toast.
                    Toast.makeText(this, listViewState.error, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Only SUCCESS changes the description text. LOADING and ERROR leave the current text as
        // it is.
        viewModel?.summaryState?.observe(this){ listViewState ->
            when(listViewState.status){
                null -> {}
                Status.SUCCESS -> {
                    listViewState.data?.let {
                        findViewById<TextView>(R.id.aboutDescription).text = it
                    }
                }
                Status.LOADING -> {

                }
                Status.ERROR -> {

                }
            }
        }
        viewModel?.buildersState?.observe(this){ listViewState ->
            when(listViewState.status){
                null -> {}
                Status.SUCCESS -> {
                    listViewState.data?.let {
                        builderList.clear()
                        builderList.addAll(it)
                        // The builders adapter is rebuilt whenever new data arrives.
                        setupBuilderList()
                    }


                    // The builders section is shown or hidden from builderList after this update.
                    // With null data, the earlier contents decide.
                    if(builderList.isEmpty()){
                        findViewById<ConstraintLayout>(R.id.builderConstraintLayout).visibility = View.GONE
                        findViewById<View>(R.id.builderView).visibility = View.GONE
                    } else{
                        findViewById<ConstraintLayout>(R.id.builderConstraintLayout).visibility = View.VISIBLE
                        findViewById<View>(R.id.builderView).visibility = View.VISIBLE
                    }
                }
                Status.LOADING -> {

                }
                Status.ERROR -> {

                }
            }
        }

        // The load and the no-internet check run only when WingmanApp.about is null. The three
        // loads below run whatever the network state.
        if (WingmanApp.about == null) {
            if (isNetworkAvailable(this)) {
                viewModel?.homeViewModel?.load()
            } else {
                showSnackbar(this, getString(R.string.no_internet))
            }
        }




        viewModel?.homeViewModel?.loadTutorialVideos()
        viewModel?.homeViewModel?.loadBuildersDetails()
        viewModel?.homeViewModel?.loadAboutSummary()


        // Attaches a layout manager and an adapter over the still empty builderList before any
        // data arrives.
        setupBuilderList()

        intent.getBooleanExtra("from_discover_wingman", false)
    }

    /**
     * Sets a horizontal layout manager and a new adapter over builderList each time it is called.
     */
    private fun setupBuilderList() {
        // --- Builders horizontal list ---
        findViewById<RecyclerView>(R.id.builderRV).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        builderAdapter = BuilderAdapter(this, CustomerActionListener { _, _, value ->
            val item = value as com.beltenor.brigade.data.models.AboutUs
            when (item.contentType) {
                "LINK" -> {
                    // Unlike the tutorial list, this branch has no empty check, so a null URL is
                    // launched as an empty string.
                    WebViewActivity.Launcher.launch(this, item.contentUrl ?: "", item.title ?: "", "Url", 0)
                }
                "IMAGE" -> {
                    startActivity(Intent(this, AboutUsDetailsActivity::class.java).apply {
                        putExtra("details", item)
                        putExtra("title", "Builders details")
                    })
                }
                "PDF" -> {
                    startActivity(Intent(this, AboutUsDetailsActivity::class.java).apply {
                        putExtra("details", item)
                        putExtra("title", "Builders details")
                    })
                }
                "VIDEO" -> {
                    // Only a null URL is skipped here. An empty string is still passed to the
                    // player.
                    if (item.contentUrl != null) {
                        PlayerActivity.videoUrl = item.contentUrl!!
                        startActivity(Intent(this, PlayerActivity::class.java))
                    }
                }
                "WEBSITE" -> {
                    AboutUsNewActivity.openContent(this, item)
                }
            }
        }, builderList)


        findViewById<RecyclerView>(R.id.builderRV).adapter = builderAdapter
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar home button goes back the same way as the system back button. The result
            // still comes from super.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Closes the loading dialog whenever the activity leaves the foreground.
        dialog?.dismiss()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Called after super, so the fade and slide-down animation applies to this activity's
        // exit.
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_bottom)
    }

    override fun onResume() {
        super.onResume()
        // Returns both lists to their first item each time the screen comes back to the front.
        findViewById<RecyclerView>(R.id.tutorialRV).scrollToPosition(0)
        findViewById<RecyclerView>(R.id.builderRV).scrollToPosition(0)
    }
}
