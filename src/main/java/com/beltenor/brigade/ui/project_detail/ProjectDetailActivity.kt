/*
 * Shows one project's details as a tabbed pager and lets the user share content from whichever tab
 * is open. onCreate picks a bottom bar from the config and registers observers on three view
 * models. On a fresh start it also requests the project detail, through the employee or the
 * regular endpoint, and the towers. When the detail arrives as a success, handleLoginState stores
 * it in projectUiModel and setupViewPager builds the fragments from it. Incentive and construction
 * results are copied into that same projectUiModel, so they land only once the detail is there,
 * and an error from detail or construction makes loadAPI re-request everything once. The share
 * menu item is shown or hidden per page, onOptionsItemSelected builds a share from the current tab
 * by its pager position, and the lifecycle hooks report time spent and swipe counts to analytics.
 */
package com.beltenor.brigade.ui.project_detail

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.beltenor.brigade.data.models.AmenitiesData
import com.beltenor.brigade.data.models.ArVrResponse
import com.beltenor.brigade.data.models.CostructionModel
import com.beltenor.brigade.data.models.IncentiveResponse
import com.beltenor.brigade.data.models.ProjectLocation
import com.beltenor.brigade.data.models.ProjectUiModel
import com.beltenor.brigade.data.models.ShareConstructionItem
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.TowerModel
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.project_detail.amenities.ShareAmenitiesActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_project_detail.*

import org.json.JSONObject

import unnamed.AdapterHolder
import unnamed.AmenitiesFragment
import unnamed.AppUsageCallback
import unnamed.ArVrFragment
import unnamed.ArVrViewModel
import unnamed.BackgroundExecutor
import unnamed.BottomBarHelper
import unnamed.CollateralFragment
import unnamed.ConstructionProgressFragment
import unnamed.EmpProjectDetailCallback
import unnamed.FaqFragment
import unnamed.FontLoader
import unnamed.IncentiveController
import unnamed.LoadingDialog
import unnamed.LocationFragment
import unnamed.PollingViewModel
import unnamed.ProjectDetailCallback
import unnamed.ProjectGalleryFragment
import unnamed.ProjectIncentivesFragment
import unnamed.ProjectIncentivesListFragment
import unnamed.ProjectIncentivesListViewModel
import unnamed.ProjectOverviewFragment
import unnamed.RequestMultiplePermissionsContract
import unnamed.SectionPagerAdapter
import unnamed.ShareDispatchTask
import unnamed.ShareDocumentHelper
import unnamed.ShareGalleryTask
import unnamed.ShareImagesTask
import unnamed.TabPostRunnable
import unnamed.TowerListViewModel
import unnamed.UserPrefs
import unnamed.WebEngageTracker
import unnamed.getThemedString
import unnamed.setupToolbar
import unnamed.showShortToast
import unnamed.showToast
import unnamed.styleTab

/**
 * Activity that owns the pager, the share menu and the analytics timing for one project; each
 * share path reads its data back from the fragment instance at a fixed pager position.
 */
class ProjectDetailActivity: BaseActivity() {
    /**
     * Process-wide flags that every instance reads in setupViewPager to pick one of four tab
     * lists. Nothing in this class writes them, and both start false.
     */
    companion object{
        var isProjectDataLoaded = false
        var isExtendedTabsEnabled = false
    }
    /**
     * Used only by the AR/VR share on pager position 4.
     */
    private var projectViewModel : ArVrViewModel? = null
    /**
     * Passed to PollingViewModel.startPolling as the polling interval, in milliseconds.
     */
    private val POLL_INTERVAL_MS = 2000L
    /**
     * Passed to startPolling as the delay before a retry, in milliseconds.
     */
    private val RETRY_DELAY_MS = 2000L
    private var delayMillis: Long = 0
    /** Set once an error has re-requested everything through loadAPI. */
    private var reloadedAfterError = false
    @JvmField var lastShareTime: Long = 0
    @JvmField val shareThrottleMs = 1000L
    @JvmField val shareEnableDelayMs = 1000L
    private val collateralLink = ""
    /**
     * Must be registered in onCreate before requestStoragePermissions can launch it, because
     * registerForActivityResult has to run before the activity is started.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>

    /**
     * Rebuilt on every requestStoragePermissions call, so it holds only what is still missing at
     * that moment.
     */
    @JvmField var permissionsToRequest = mutableListOf<String>()
    @JvmField var hasReadStoragePermission: Boolean = false
    @JvmField var hasWriteStoragePermission: Boolean = false
    @JvmField var progressDialog: LoadingDialog? = null

    /**
     * Returns true when both storage permissions count as held. Otherwise it launches the system
     * request and returns false, so the caller drops this tap and the user must tap share again
     * after granting; the launcher callback only reports a denial. For example, on API 33 both
     * checks pass on version alone, the list stays empty and the result is true at once.
     */
    private fun requestStoragePermissions(): Boolean {
        val readPermission = hasReadPermission()
        val writePermission = hasWritePermission()

        hasReadStoragePermission = readPermission
        hasWriteStoragePermission = writePermission
        // Cleared first so that a permission granted since the last call is not asked for again.
        permissionsToRequest.clear()

        if (!hasReadStoragePermission) {
            permissionsToRequest.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!hasWriteStoragePermission) {
            permissionsToRequest.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // A non-empty list means at least one permission is missing: the request is launched and
        // false tells the share path to stop.
        if (permissionsToRequest.isNotEmpty()) {
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
            return false
        }
        return true
    }

    private fun hasReadPermission(): Boolean {
        // From API 33 (TIRAMISU) on, read access counts as held without a runtime check; below
        // that, the real grant decides.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    private fun hasWritePermission(): Boolean {
        // Write access counts as held either when it is granted or on API 29 (Q) and above,
        // whichever check succeeds first.
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED ||
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }


    /**
     * Set in onCreate; onDestroy subtracts it from the current time to get the seconds spent on
     * the screen.
     */
    private var startTimeMillis: Long = 0
    /**
     * Its towerState carries the project detail into handleLoginState, and its repository is also
     * used for the direct detail request and the usage report.
     */
    private var projectDetailViewModel: TowerListViewModel? = null
    private var constructionViewModel: IncentiveController? = null
    lateinit var viewModelSchemes : ProjectIncentivesListViewModel
    val amenitiesList = arrayListOf<AmenitiesData>()
    /**
     * Read from the intent only when onCreate fetches data, and 0 when the extra is missing. It
     * stays null after a recreation that skips that read, in which case loadAPI requests nothing
     * and the AR/VR share only logs.
     */
    var projectId: Int? = null
    var projectName: String = ""
    /**
     * Sent with the time-spent report in onDestroy; nothing in this class changes it from 0.
     */
    var projectSessionId = 0
    var projectNameLabel   =  ""
    var projectLocation : ProjectLocation? = null
    /**
     * Null until setupViewPager runs; the page listener and every share path read fragments back
     * from it by position.
     */
    private var sectionPagerAdapter: SectionPagerAdapter? = null
    /**
     * Replaced on each detail success. The incentive and construction handlers write into it, so
     * their results are dropped while it is null.
     */
    var projectUiModel: ProjectUiModel? = null
    /**
     * Toggled by the page listener and read when the menu is rebuilt after invalidateOptionsMenu.
     */
    private var isShareMenuVisible = false
    /**
     * Counts page selections since the last pause; onPause reports it and resets it to 0.
     */
    private var swipeCount = 0
    /**
     * Filled from the polling response just before the AR/VR share intent is built.
     */
    var shareText : String?=null
    val shareTitle = ""
    private val shareDescription = ""
    /**
     * Wires the views, view models and observers; requests data only when there is no detail
     * already cached for this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_project_detail)
        val config = UserPrefs.getConfig(this)
        // A null config or a false enableHomeV2 both select the old bottom bar.
        if (config?.jsonConfig?.enableHomeV2 == true) {
            bottomBar.visibility = View.VISIBLE
            val fabOfficial = findViewById<ConstraintLayout>(R.id.home_tab)
            val btnScansampark = findViewById<ConstraintLayout>(R.id.sales_tab)
            val fabFaq = findViewById<ConstraintLayout>(R.id.customers_tab)
            val sideMenuIC = findViewById<ConstraintLayout>(R.id.earnings_tab)
            val callBricks =findViewById<ConstraintLayout>(R.id.contact_tab)
            BottomBarHelper.setupLayoutClickListeners(this, fabOfficial, btnScansampark, fabFaq, sideMenuIC, callBricks)
        } else {
            bottomBarOld.visibility = View.VISIBLE
            val homeIC = findViewById<ImageView>(R.id.homeIC)
            val profileIC = findViewById<ImageView>(R.id.profileIC)
            val phoneFab = findViewById<LinearLayout>(R.id.phoneFab)
            val edelflowerIC = findViewById<ImageView>(R.id.edelflowerIC)
            val sideMenuIC = findViewById<ImageView>(R.id.sideMenuIC)
            BottomBarHelper.setupImageClickListeners(this, homeIC, profileIC, phoneFab, edelflowerIC, sideMenuIC)
        }
        WebEngageTracker.trackScreen("projects")
        projectViewModel = ViewModelProvider(this).get(ArVrViewModel::class.java)
        // The toolbar and the tab strip take the same themed colour string, so they always match.
        findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(Color.parseColor(getThemedString(this, 222)))

        findViewById<TabLayout>(R.id.tabLayout).setBackgroundColor(Color.parseColor(getThemedString(this, 222)))
        // The callback only toasts when some permission is denied; it does not resume the share
        // that triggered the request.
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val granted = permissions.entries.all { it.value }
            if (!granted) {
                showShortToast(this, "Permissions denied")
            }
        }
        startTimeMillis = System.currentTimeMillis()
        // Replaces the process-wide VM policy with an empty builder's policy, which turns on no VM
        // checks.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        setupToolbar(this, "Project Details")
        progressDialog = LoadingDialog(this)
        // ViewModelProvider(this) returns the same instances across configuration changes, so the
        // observers below attach to LiveData that has survived and get its last value again.
        projectDetailViewModel = ViewModelProvider(this).get(TowerListViewModel::class.java)
        constructionViewModel = ViewModelProvider(this).get(IncentiveController::class.java)
        viewModelSchemes = ViewModelProvider(this).get(ProjectIncentivesListViewModel::class.java)
        // The detail result drives the tab setup, so every success delivered here rebuilds the
        // pager.
        projectDetailViewModel!!.towerState.observe(this, Observer { state ->
            handleLoginState(state)
        })
        constructionViewModel?.incentiveLiveData?.observe(this, Observer {
            handleConstrutionState(it)
        })
        viewModelSchemes.schemesState.observe(this, Observer {
            handleSchemesState(it)
        })
        // Fetches on a fresh start, or after a recreation where the detail never arrived.
        // Otherwise the cached state is delivered again to the observers and nothing is requested.
        if (savedInstanceState == null || projectDetailViewModel!!.towerState.value == null) {
            // Missing extras give 0 for the id and an empty string for the name.
            projectId = intent.getIntExtra(
                "PROJECT_ID_EXTRA",
                0
            )
            projectName = intent.getStringExtra(
                "PROJECT_NAME_EXTRA"
            ) ?: ""
            projectDetailViewModel?.let { viewModel ->
                val projectIdExtra = intent.getIntExtra("PROJECT_ID_EXTRA", 0)
                // An id of 0 means no project, so the detail request is skipped; loadTowers below
                // still runs with whatever the extra holds.
                if (projectIdExtra != 0) {
                    val repository = viewModel.repository
                    // LOADING is posted before the call is enqueued, so observers see it ahead of
                    // the callback's result.
                    repository.projectUiState.value = ViewState.loading()
                    // Employees load the project through their own endpoint
                    if (UserPrefs.isEmpType(this)) {
                        WingmanApp.ServiceLocator.headerService().getEmpProjectDetail(projectIdExtra, 2)
                            .enqueue(EmpProjectDetailCallback(repository))
                    } else {
                        WingmanApp.ServiceLocator.headerService().getProjectDetail(projectIdExtra)
                            .enqueue(ProjectDetailCallback(repository))
                    }
                }
            }
            // Towers are requested for the intent's id whether or not the detail request above was
            // sent.
            projectDetailViewModel?.loadTowers(intent.getIntExtra(
                "PROJECT_ID_EXTRA",
                0
            ))
        }

        // Sent on every onCreate, recreations included, with an empty ProjectName when the intent
        // read was skipped.
        val data = HashMap<String, Any?>()
        data["ProjectName"] = projectName
        WebEngageTracker.trackEventWithData("ProjectViewed", data)
    }


    /**
     * Success is copied only into an existing projectUiModel; when it is null the data is dropped.
     * Error re-runs every request through loadAPI, once.
     */
    private fun handleConstrutionState(state: ViewState<CostructionModel>?) {
        when (state?.status) {
            Status.SUCCESS -> {
                // A success whose construction list is null stores an empty list rather than null.
                projectUiModel?.costructionModel = state.data?.construction ?: arrayListOf()
                Log.e("API_RES:", "construction initialised: ${projectUiModel?.costructionModel} " )
            }

            Status.LOADING -> {

            }

            Status.ERROR -> {
                // Only the first error after creation actually re-requests; loadAPI is a no-op
                // after that.
                loadAPI()
            }

            null -> {

            }

        }
    }

    /**
     * Copies incentives into the current projectUiModel on success, with an empty list for a null
     * payload. An error is only logged and, unlike the other handlers, does not call loadAPI.
     */
    private fun handleSchemesState(state: ViewState<IncentiveResponse>?) {
        when (state?.status) {
            Status.SUCCESS -> {
                projectUiModel?.incentives = state.data?.data ?: arrayListOf()
            }

            Status.LOADING -> {
            }

            Status.ERROR -> {
                Log.e("API_RES:", "handleSchemesState2:" )
            }

            null -> {
            }
        }
    }

    /**
     * Same pattern for towers: a success is stored in the existing model, and an error goes
     * through the one-shot loadAPI.
     */
    private fun handleTowers(state: ViewState<TowerModel>?) {
        when (state?.status) {
            Status.SUCCESS -> {

                projectUiModel?.towerlist = state.data?.data ?: arrayListOf()
            }

            Status.LOADING -> {
            }

            Status.ERROR -> {
                loadAPI()
            }

            null -> {

            }
        }
    }

    /**
     * Handles the project detail. A success replaces projectUiModel and rebuilds all tabs, and an
     * error starts the one-shot reload.
     */
    private fun handleLoginState(state: ViewState<*>?) {
        when (state?.status) {
            Status.SUCCESS -> {
               // The detail arrives as the screen's model; the tabs are built from it.
               projectUiModel = state.data as ProjectUiModel?
               setupViewPager()
            }

            Status.LOADING -> {
            }

            Status.ERROR -> {
                loadAPI()
            }

            null -> {

            }
        }
    }

    /**
     * The first call re-requests project detail, incentives, towers and construction progress;
     * later calls request nothing, so a server that keeps failing is not asked again and again.
     * All four are skipped when projectId is null.
     */
    private fun loadAPI() {
        if (reloadedAfterError) return
        // The flag is set before any request goes out, so errors coming back from these very
        // requests find it set and return at once.
        reloadedAfterError = true
        // Each request is guarded on its own by projectId; the construction request passes the
        // fixed argument 3 to getConstructionProgress.
        projectId?.let { projectDetailViewModel?.repository?.getProjectDetail(it) }
        projectId?.let { viewModelSchemes.fetchIncentives(it) }
        projectId?.let { projectDetailViewModel?.loadTowers(it) }
        projectId?.let { constructionViewModel?.getConstructionProgress(it, 3) }
    }


    @Suppress("DEPRECATION")
    private fun setupViewPager() {
        val fragments: List<Fragment?>
        Log.e("API_RES:", "setupPager124:  $isProjectDataLoaded  $isExtendedTabsEnabled ")
        // Both flags true gives 8 tabs with FAQ at 7. Loaded without extended gives 9 tabs: the
        // incentives list at 7 and FAQ at 8. Extended without loaded gives 9 tabs: incentives at 7
        // and FAQ at 8. Both false gives 10 tabs: incentives at 7, the list at 8 and FAQ at 9.
        fragments = if(isProjectDataLoaded){
            if(isExtendedTabsEnabled){
                listOf(
                    ProjectOverviewFragment.newInstance(projectUiModel?.projectDetailFragItem!!),
                    LocationFragment.LocationFragmentFactory.newInstance(projectUiModel?.locationItem!!),
                    AmenitiesFragment(),
                    ProjectGalleryFragment(),
                    ArVrFragment(),
                    run {
                        // The construction data must be present before the tab is built
                        projectUiModel?.costructionModel!!
                        projectUiModel?.construction!!
                        ConstructionProgressFragment()
                    },
                    CollateralFragment(),
                    FaqFragment.Factory.newInstance(projectUiModel?.faqList?: arrayListOf())
                )
            }
            else{
                listOf(
                    ProjectOverviewFragment.newInstance(projectUiModel?.projectDetailFragItem!!),
                    LocationFragment.LocationFragmentFactory.newInstance(projectUiModel?.locationItem!!),
                    AmenitiesFragment(),
                    ProjectGalleryFragment(),
                    ArVrFragment(),
                    run {
                        projectUiModel?.costructionModel!!
                        projectUiModel?.construction!!
                        ConstructionProgressFragment()
                    },
                    CollateralFragment(),
                    ProjectIncentivesListFragment().apply {
                        // The list fragment receives the project id under the key projectID, or 0
                        // when projectId is null.
                        arguments = Bundle().apply { putInt("projectID", projectId ?: 0) }
                    },
                    FaqFragment.Factory.newInstance(projectUiModel?.faqList?: arrayListOf())
                )

            }
        }
        else {
            if(isExtendedTabsEnabled){
                listOf(
                    ProjectOverviewFragment.newInstance(projectUiModel?.projectDetailFragItem!!),
                    LocationFragment.LocationFragmentFactory.newInstance(projectUiModel?.locationItem!!),
                    AmenitiesFragment(),
                    ProjectGalleryFragment(),
                    ArVrFragment(),
                    run {
                        projectUiModel?.costructionModel!!
                        projectUiModel?.construction!!
                        ConstructionProgressFragment()
                    },
                    CollateralFragment(),
                    ProjectIncentivesFragment().apply {
                        arguments = Bundle().apply { putInt("projectID", projectId ?: 0) }
                    },
                    FaqFragment.Factory.newInstance(projectUiModel?.faqList?: arrayListOf())
                )
            }
            else{
                listOf(
                    ProjectOverviewFragment.newInstance(projectUiModel?.projectDetailFragItem!!),
                    LocationFragment.LocationFragmentFactory.newInstance(projectUiModel?.locationItem!!),
                    AmenitiesFragment(),
                    ProjectGalleryFragment(),
                    ArVrFragment(),
                    run {
                        projectUiModel?.costructionModel!!
                        projectUiModel?.construction!!
                        ConstructionProgressFragment()
                    },
                    CollateralFragment(),
                    ProjectIncentivesFragment().apply {
                        arguments = Bundle().apply { putInt("projectID", projectId ?: 0) }
                    },
                    ProjectIncentivesListFragment().apply {
                        arguments = Bundle().apply { putInt("projectID", projectId ?: 0) }
                    },
                    FaqFragment.Factory.newInstance(projectUiModel?.faqList?: arrayListOf())
                )
            }

        }
        // The adapter keeps these exact instances, and the share paths cast getItem(position) back
        // to the type expected at that position.
        sectionPagerAdapter = SectionPagerAdapter(supportFragmentManager, fragments)
        projectVP.adapter = sectionPagerAdapter


        // Rebuilds the tabs from the adapter's titles.
        tabLayout.setupWithViewPager(projectVP)
        // Posted so that it runs after the tab strip has been laid out.
        tabLayout.post(TabPostRunnable(4,this))
        // A selected tab is styled at 18f in bold and an unselected one at 15f in regular. This
        // listener is added each time setupViewPager runs.
        tabLayout.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    styleTab(tabLayout, it.position, 18f, FontLoader.getFont(this@ProjectDetailActivity, R.font.nunito_sans_bold)!!)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                styleTab(tabLayout, tab.position, 15f, FontLoader.getFont(this@ProjectDetailActivity, R.font.nunito_sans)!!)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        projectVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Fires for swipes, tab taps and the deep-link jump below, and every one of them
            // increments swipeCount.
            override fun onPageSelected(position: Int) {
                swipeCount++
                // Hide menu items based on the position
                if (position == 0 || position == 6 || position == 7 || position == 8) {
                    isShareMenuVisible = false
                    invalidateOptionsMenu()
                } else {
                    isShareMenuVisible = true
                    invalidateOptionsMenu()
                }

                val data = hashMapOf<String, Any?>()
                data["ProjectName"] = projectName
                // The section name is the adapter's title at the selected position.
                data["SectionName"] = sectionPagerAdapter!!.tabTitles[position]
                WebEngageTracker.trackEventWithData("ProjectSectionViewed", data)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // A deep link opens position 6, which is the collateral tab in all four layouts; the
        // change also goes through onPageSelected.
        if (intent.hasExtra("deeplink_navigation")) {
            projectVP.currentItem = 6
        }
    }



    @Throws(IOException::class)
    fun saveBitmapAsJpeg(bitmap: Bitmap?): File {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val secureImageFolder = File(filesDir, "secureimages/")
        // mkdirs also creates any missing parent folders.
        if (!secureImageFolder.exists()) {
            secureImageFolder.mkdirs()
        }

        val imageFileName = "${UUID.randomUUID()}.jpg"
        val file = File(secureImageFolder, imageFileName)
        val fileOutputStream = FileOutputStream(file)
        fileOutputStream.write(byteArray)
        fileOutputStream.flush()
        fileOutputStream.close()
        return file
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Applies the exit animation once super has started closing the activity.
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    /**
     * Runs again after each invalidateOptionsMenu, so the share item follows the page listener's
     * flag.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.project_detail_menu, menu)
        val shareItem = menu?.findItem(R.id.share)
        // Set visibility based on the selected page
        shareItem?.isVisible = isShareMenuVisible

        return super.onCreateOptionsMenu(menu)
    }
    /**
     * Home goes back. Share builds its content from the current pager position, and every other
     * case, share included, returns super's result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        if (item.itemId == R.id.share) {
            // The local name shadows the property and takes projectNameLabel.
            val projectName = projectNameLabel
            if (projectVP.currentItem == 2) {
                // Amenities tab: buildShareItems is called twice, once for the analytics event and
                // once for the extra sent to ShareAmenitiesActivity.
                val fragment = sectionPagerAdapter?.getItem(projectVP.currentItem) as AmenitiesFragment
                val data = hashMapOf<String, Any?>()
                data["AmenityNames"] = fragment.buildShareItems()
                data["ProjectName"] = projectName
                WebEngageTracker.trackEventWithData("AmenitiesShared", data)
                val intent = Intent(this, ShareAmenitiesActivity::class.java)
                intent.putExtra("amenities", fragment.buildShareItems())
                startActivity(intent)
            } else if (projectVP.currentItem == 3) {
                // Gallery tab: if a permission request was launched, nothing else happens on this
                // tap.
                if (requestStoragePermissions()) {
                    val imageList = AdapterHolder<ArrayList<String>>()
                    imageList.value = arrayListOf()

                    val position = projectVP.currentItem
                    val multimediaData = AdapterHolder<ArrayList<String>>()
                    multimediaData.value = arrayListOf()
                    // Null when the adapter or the fragment's shareHelper is null, and then the
                    // tap does nothing, not even a toast.
                    val shareItems = sectionPagerAdapter?.let { (it.getItem(position) as ProjectGalleryFragment).shareHelper?.getShareItem() }
                    if(shareItems!=null){
                        // A blank YouTube URL together with no selected images counts as nothing
                        // to share.
                        if(shareItems.youtubeUrl.trim().isEmpty() && shareItems.imageArray.isEmpty()){
                            showShortToast(this,"Please select files to share")
                        }
                        else{
                            val youtubeUrl = shareItems.youtubeUrl
                            multimediaData.value = shareItems.imageArray
                            // The dialog stays up after this method returns; onPause closes it.
                            progressDialog!!.show()
                            var share: String = ""
                            // Joins the URLs for analytics with a comma after each, so ["a","b"]
                            // becomes "a,b,".
                            multimediaData.value?.forEach {
                                share += "$it,"
                            }
                            val data = hashMapOf<String, Any?>()
                            data["imageURL"] = share
                            data["ProjectName"] = projectName
                            WebEngageTracker.trackEventWithData("GalleryImagesShared", data)
                            try {
                                // The task runs later on the shared executor; the catch covers
                                // only exceptions thrown while submitting it, not failures while
                                // it runs.
                                BackgroundExecutor.getSharedExecutor().executor.execute(ShareGalleryTask(multimediaData, this, imageList, youtubeUrl))
                            } catch (e: Exception) {
                                showToast(this, "Unable to share image")
                            }
                        }
                    }
                }
            } else if (projectVP.currentItem == 5) {

                // Construction tab: unlike the gallery path, a fragment of another type or a
                // missing share item shows the toast.
                if (requestStoragePermissions()) {
                    val position = projectVP.currentItem
                    val imageList = arrayListOf<String>()
                    val imgurls = arrayListOf<String>()

                    val fragment = sectionPagerAdapter?.getItem(position)
                    if (fragment != null) {
                        val shareItems = if (fragment is ConstructionProgressFragment) {
                            fragment.shareHelper?.getShareItem()
                        } else {
                            null
                        }
                        if(shareItems!=null){
                            if(shareItems.youtubeUrl.trim().isEmpty() && shareItems.imageArray.isEmpty()){
                                showShortToast(this,"Please select files to share")
                            }
                            else{
                                val youtubeUrl = shareItems.youtubeUrl
                                imgurls.addAll(shareItems.imageArray)
                                progressDialog?.show()
                                val data = hashMapOf<String, Any?>("ProjectName" to projectName)
                                WebEngageTracker.trackEventWithData("ConstructionProgressShared", data)
                                try {
                                    BackgroundExecutor.getSharedExecutor().executor.execute(ShareImagesTask(imgurls, this, imageList, youtubeUrl))
                                } catch (e: Exception) {
                                    showToast(this, "Unable to share the file")
                                }
                            }
                        }
                        else{
                            showShortToast(this,"Please select files to share")
                        }
                    }
                }

            } else if (projectVP.currentItem == 4) {

                // AR/VR tab: the fetch is started first and the observer is attached at most once,
                // so repeated taps do not stack handlers.
                if (requestStoragePermissions()) {
                    val id = projectId
                    if (id != null) {
                        projectViewModel?.fetchArVr(id)
                        if (projectViewModel?.arVrState?.hasObservers() != true) projectViewModel?.arVrState?.observe(this, Observer {
                            handleArVrState(it)
                        })
                    } else {
                        Log.e("API_RES:", "Project ID is null")
                    }

                }


            } else if (projectVP.currentItem == 6) {
                // Logic for share document
                val position = projectVP.currentItem
                val currentFragment = sectionPagerAdapter?.let { it.getItem(position) as CollateralFragment }
                if (collateralLink.trim().isEmpty()) {
                    showShortToast(this, "Please select files to share")
                } else {
                    if (requestStoragePermissions()) {
                        // The shared text is projectNameLabel, then shareDescription, then a short
                        // prompt line.
                        var share = projectNameLabel + " \n"
                        share += shareDescription
                        share += "\n Please check this\n "
                        ShareDocumentHelper(this, collateralLink, share)
                    }
                }
            }
            else if(projectVP.currentItem == 1){
                val position = projectVP.currentItem
                // The location fragment's locationItem must be non-null here, and latitude and
                // longitude are read as strings.
                val locationLat = sectionPagerAdapter?.let { (it.getItem(position) as LocationFragment).locationItem!! }
                val lat = locationLat?.location?.latitude
                val lon = locationLat?.location?.longitude

                if(lat.isNullOrEmpty() || lon.isNullOrEmpty()){
                    showShortToast(this,"No data found to share")
                }
                else{
                    // A coordinate holding the literal text "null" is treated like a missing one.
                    if(lat=="null" || lon=="null"){
                        showShortToast(this,"No data found to share")
                    }
                    else{
                        val data = hashMapOf<String, Any?>()
                        data["ProjectName"] = projectName
                        WebEngageTracker.trackEventWithData("LocationShared", data)
                        progressDialog!!.show()
                        // Create the Google Maps URL with the project's location
                        val shareLink = "https://www.google.com/maps/search/?api=1&query=$lat,$lon"

                        // Create the share intent
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "text/plain"
                        intent.putExtra(
                            Intent.EXTRA_SUBJECT,
                            "${locationLat?.projectName} location \n"
                        )  // Project name as subject
                        intent.putExtra(
                            Intent.EXTRA_TEXT,
                            "${locationLat?.projectName} location \n" + shareLink
                        )
                        // The dialog is dismissed before the chooser opens.
                        progressDialog!!.dismiss()
                        startActivity(
                            Intent.createChooser(
                                intent,
                                "Share via"
                            )
                        )  // Open share sheet
                    }

                }



            }
            else if(projectVP.currentItem==6 || projectVP.currentItem ==7){
                val position = projectVP.currentItem
                val imageList = AdapterHolder<ArrayList<String>>()
                imageList.value = arrayListOf()
                var shareItems: ShareConstructionItem? =null
                val multimediaData = AdapterHolder<ArrayList<String>>()
                multimediaData.value = arrayListOf()
                if( this.sectionPagerAdapter!=null){
                    if (projectVP.currentItem == 6) {
                    val incentivesFragment = sectionPagerAdapter?.getItem(position) as ProjectIncentivesFragment
                    incentivesFragment.incentives?.let {
                        if(it.isNotEmpty()) {
                            // Reading the adapter fails fast if the fragment has not set it up yet
                            val imgUrl = arrayListOf<String>()
                            it.forEachIndexed { index, item ->
                                if(item.isSelected){
                                    imgUrl.add(item.imageLink!!)
                                }
                            }
                            shareItems = ShareConstructionItem("", imgUrl)
                        }
                    }
                }else if (projectVP.currentItem == 7) {
                        val schemesFragment = sectionPagerAdapter?.getItem(position) as ProjectIncentivesListFragment
                        schemesFragment.incentives?.let {
                            if(it.isNotEmpty()) {
                                val imgUrl = arrayListOf<String>()
                                it.forEachIndexed { index, item ->
                                    if(item.isSelected){
                                        imgUrl.add(item.imageLink!!)
                                    }
                                }
                                shareItems = ShareConstructionItem("", imgUrl)
                            }
                        }
                    }
                }
                // shareItems is assigned inside a lambda, so Kotlin won't smart-cast it and !! is
                // used after the null check.
                if(shareItems!=null){
                    if(shareItems!!.imageArray.isEmpty()){
                        showShortToast(this,"Please select files to share")
                    }
                    else{
                        multimediaData.value = shareItems!!.imageArray
                        progressDialog!!.show()
                        try {
                            // The fixed first argument 3 is passed unchanged to ShareDispatchTask.
                            BackgroundExecutor.getSharedExecutor().executor.execute(ShareDispatchTask(3, multimediaData, this, imageList))
                        } catch (e: Exception) {
                            showToast(this, "Unable to share image")
                        }
                    }
                }
                else{
                    showShortToast(this,"Please select files to share")
                }

            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * An AR/VR success with data starts polling on its vrId, or on an empty string when vrId is
     * null. A polling success loads the thumbnail as a bitmap, saves it as a JPEG, exposes it
     * through FileProvider and opens a chooser. Every error or null state dismisses the dialog and
     * shows the same toast.
     */
    private fun handleArVrState(it: ViewState<ArVrResponse?>?) {
        when (it?.status) {
            Status.SUCCESS -> {
                if (it.data != null) {
                    val pollingViewModel = ViewModelProvider(this).get(PollingViewModel::class.java)
                    // Each AR/VR success starts polling again with the class's interval and retry
                    // delay.
                    pollingViewModel.startPolling(it.data.vrId?:"", POLL_INTERVAL_MS, RETRY_DELAY_MS)
                    // The observer is attached only while the LiveData has none, and each state is
                    // handled inside the block given to getDebounced.
                    if (!pollingViewModel.pollingState.hasObservers()) pollingViewModel.pollingState.observe(this, Observer {
                        pollingViewModel.getDebounced(it) {
                            when (it?.status) {
                                Status.SUCCESS -> {
                                    progressDialog?.dismiss()
                                    if (it.data != null) {
                                        Log.e(
                                            "API_RES:",
                                            "handleArVrState ,${it.data.pollingResponse?.articleUrl} "
                                        )
                                        // Kotlin turns a null here into the text "null" when it is
                                        // appended for EXTRA_TEXT below.
                                        shareText = it.data.pollingResponse?.shortAppUrl

                                        Glide.with(this).asBitmap()
                                            .load(it.data.pollingResponse?.thumb).into(object : CustomTarget<Bitmap?>() {
                                                override fun onResourceReady(
                                                    resource: Bitmap,
                                                    transition: Transition<in Bitmap?>?
                                                ) {
                                                    val bitmap = resource
                                                    var file: File? = null
                                                    try {
                                                        file = saveBitmapAsJpeg(bitmap)
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }

                                                    var fileUri: Uri? = null
                                                    // When saving failed, fileUri stays null and is
                                                    // still put as the stream extra.
                                                    if (file != null) {
                                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                                            val packageName = this@ProjectDetailActivity.packageName
                                                            // The authority is the package name plus ".provider"
                                                            // and has to match a declared FileProvider, or
                                                            // getUriForFile throws.
                                                            val authority: String =
                                                                "$packageName.provider"
                                                            fileUri = FileProvider.getUriForFile(
                                                                this@ProjectDetailActivity,
                                                                authority, file
                                                            )
                                                        } else {
                                                            fileUri = Uri.fromFile(file)
                                                        }
                                                    }
                                                    val intent = Intent(Intent.ACTION_SEND)
                                                    intent.type = "image/jpg"
                                                    intent.putExtra(
                                                        Intent.EXTRA_SUBJECT,
                                                        it.data.pollingResponse?.title ?: ""
                                                    ) // Project name as subject

                                                    intent.putExtra(
                                                        Intent.EXTRA_TEXT,
                                                        ""+shareText
                                                    )
                                                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                                    intent.putExtra(Intent.EXTRA_STREAM, fileUri)
                                                    // Shown just before the chooser opens; onPause
                                                    // closes it once the chooser takes over.
                                                    progressDialog?.show()
                                                    showToast(
                                                        this@ProjectDetailActivity,
                                                        "Sharing Overview Image and link for Home tour "
                                                    )
                                                    startActivity(
                                                        Intent.createChooser(
                                                            intent,
                                                            "Share File"
                                                        )
                                                    )
                                                }

                                                override fun onLoadCleared(placeholder: Drawable?) {
                                                }
                                            })

                                    }
                                }

                                Status.LOADING -> {
                                    // A polling LOADING state only toasts; the dialog keeps
                                    // whatever state it already has.
                                    showToast(this, "Please wait fetching data for share")


                                }

                                Status.ERROR -> {
                                    progressDialog?.dismiss()
                                    showToast(this, "Error while fetching AR and VR data")


                                }

                                null -> {
                                    progressDialog?.dismiss()
                                    showToast(this, "Error while fetching AR and VR data")

                                }
                            }
                        }
                    })
                } else {
                    // A success without data is reported the same way as an error.
                    progressDialog?.dismiss()
                    showToast(this, "Error while fetching AR and VR data")
                }


            }

            Status.LOADING -> {
                // The outer LOADING state both toasts and shows the dialog while the AR/VR lookup
                // runs.
                showToast(this, "Please wait fetching data for share")
                progressDialog?.show()

            }

            Status.ERROR -> {
                progressDialog?.dismiss()
                showToast(this, "Error while fetching AR and VR data")


            }

            null -> {
                progressDialog?.dismiss()
                showToast(this, "Error while fetching AR and VR data")

            }
        }


    }

    /**
     * Legacy permission callback. Only request code 1 whose first result is granted repeats the
     * collateral share; other codes and denials do nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 1) {
                if (collateralLink.trim().isEmpty()) {
                    showShortToast(this, "Please select files to share")
                } else {
                    var rrr = "$projectNameLabel \n"
                    rrr += shareDescription
                    rrr += "\n Please check this\n "
                    ShareDocumentHelper(this, collateralLink, rrr)
                }
            }
        }
    }



    override fun onDestroy() {
        if(!UserPrefs.isEmpType(this)){
            // Non-employees report whole seconds spent: 95,400 ms becomes 95, because toSeconds
            // truncates. This also runs when the activity is destroyed for recreation.
            val endTimeMillis = System.currentTimeMillis()
            val elapsedTimeMillis = endTimeMillis - startTimeMillis
            val elapsedTimeSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTimeMillis)
            projectDetailViewModel?.let { viewModel ->
                val repository = viewModel.repository
                // LOADING is set on appUsageState before the report is enqueued, and
                // AppUsageCallback handles its result.
                repository.appUsageState.value = ViewState.loading()
                WingmanApp.ServiceLocator.headerService()
                    .appUsage("PROJECT_DETAILS_TIME_SPENT", elapsedTimeSeconds.toInt(), projectSessionId)
                    .enqueue(AppUsageCallback(repository))
            }

        }
        super.onDestroy()
    }
    /**
     * Starts the mixpanel timer for "Spent on project details page", which is closed by the track
     * call with the same name in onPause, and logs a VIEW_ITEM screen event to Firebase Analytics.
     */
    override fun onResume() {
        val mixpanel = WingmanApp.ServiceLocator.mixpanel()
        mixpanel?.timeEvent("Spent on project details page")


        val mFirebaseAnalytics = WingmanApp.ServiceLocator.analytics()

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "screen")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Spent_on_project_details_page")
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        super.onResume()
    }
    /**
     * Reports the project name and this visit's swipe count to both trackers, then resets the
     * count so each resume-to-pause visit is counted separately.
     */
    override fun onPause() {
        val mixpanel = WingmanApp.ServiceLocator.mixpanel()
        val pName = projectNameLabel
        val swipes = swipeCount
        val props = JSONObject()
        props.put("Project Name", pName)
        props.put("Number of Swipes made", swipes)
        mixpanel?.track("Spent on project details page",props)




        val mFirebaseAnalytics = WingmanApp.ServiceLocator.analytics()
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY,"screen")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME,"Spent_on_project_details_page")

        // Firebase gets the swipe count as a string under a custom key, next to the standard
        // category and name parameters.
        bundle.putString("Project_Name", pName)
        bundle.putString("Number_of_Swipes_made", swipes.toString())
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        swipeCount = 0
        // Opening a share chooser pauses this activity, so this is where dialogs left showing by
        // the share paths are closed.
        progressDialog?.dismiss()

        super.onPause()
    }
}
