/*
 * Serves as the home screen. It builds a dashboard that depends on the user's role, and it routes
 * deep links and menu taps to other screens, many of them behind checks on registration status and
 * role. When the build flag JAIL_BREAK_ENABLED is set, it runs root, SafetyNet, tamper and
 * signing-certificate checks before any home data is requested. onCreate works in a fixed order:
 * layout and bottom bar, view models, notification permission, deep link, and then either the
 * check chain or the direct load. The load step starts requests on five view models whose LiveData
 * this activity observes, then sets up the feed, the menu chips and the sales list. Most access
 * gates read the same stored user status and role helpers, so changing one gate usually means
 * matching the others.
 */
package com.beltenor.brigade.ui.home.dashboard

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.beltenor.brigade.data.models.BannerContent
import com.beltenor.brigade.data.models.DashBoardAccountSummaryItems
import com.beltenor.brigade.data.models.MenuItems
import com.beltenor.brigade.data.models.ProjectGalleryData
import com.beltenor.brigade.data.models.RegisteredEvents
import com.beltenor.brigade.misc.TamperCheckException
import com.beltenor.brigade.ui.brokerage.BrokerageActivity
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.e_learning.ELearningActivity
import com.beltenor.brigade.ui.events.EventsActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.loan.LoanApplicationActivity
import com.beltenor.brigade.ui.meetings.MeetingsActivity
import com.beltenor.brigade.ui.my_cp.CpListActivity
import com.beltenor.brigade.ui.profile.ProfileActivity
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.brigade.ui.project_list.ProjectListingActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity
import com.beltenor.brigade.ui.team_members.TeamMembersActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Calendar
import unnamed.AccessDeniedDialog
import unnamed.AccountSummaryObserver
import unnamed.AccountSummaryViewModel
import unnamed.ActionClickListener10
import unnamed.ActionClickListener7
import unnamed.ActionClickListener9
import com.google.android.gms.safetynet.SafetyNet
import unnamed.AttestationFailureListener
import unnamed.AttestationSuccessListener
import unnamed.BannerPagerAdapter
import unnamed.BottomBarHelper
import com.beltenor.winnre.larsentoubro.BuildConfig
import unnamed.ClickDispatcher3
import unnamed.ClickDispatcher6
import unnamed.ClickHandler2
import unnamed.ClickRouter
import unnamed.ClickListener
import androidx.core.content.ContextCompat
import unnamed.CryptoUtil
import unnamed.DialogHelper
import unnamed.DispatchRunnable
import unnamed.DeviceIntegrity
import unnamed.SecurityCheckListener
import unnamed.EventsViewModel
import unnamed.InfoDialog
import unnamed.LoadingDialog
import unnamed.launchAct
import unnamed.LogoutViewModel
import unnamed.MenuAdapter
import unnamed.HomeMenu
import unnamed.AnalyticsTracker
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.RootChecker
import unnamed.NotificationViewModel
import unnamed.NotificationsObserver
import com.beltenor.brigade.utils.PaginatingScrollListener
import androidx.activity.result.ActivityResultLauncher
import unnamed.PermissionResultCallback
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtilLight
import unnamed.ProfileObserver
import unnamed.ProfileDocumentsViewModel
import unnamed.RootDialogListener
import unnamed.SafetyNetListener
import unnamed.SalesAdapter
import unnamed.StateObserver
import unnamed.DashboardEarningsClickListener
import unnamed.RootDetector
import unnamed.TamperChecks
import unnamed.TamperChecker
import unnamed.TamperDialogListener
import com.google.android.gms.tasks.TaskExecutors
import unnamed.UpdateClickListener
import unnamed.UserPrefs
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver5
import unnamed.ViewStateObserver6
import unnamed.ViewStateObserver7
import unnamed.WebEngageTracker
import unnamed.getGreeting
import unnamed.getThemedString
import unnamed.isChannelPartner
import unnamed.isFinanceRole
import unnamed.isNetworkAvailable
import unnamed.isSalesManagerOrEmployee
import unnamed.isSalesRole

class DashboardActivity : BaseActivity(), SecurityCheckListener, MenuAdapter.Listener {
    /**
     * Backing store for findCachedView, keyed by view id. Only non-null lookups are stored, so a
     * missing view is never cached and is looked up again on the next call.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    var retryCount = 0

    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set only on Android 13 and later, from the current grant state. On older versions it stays
     * false, because the permission block in onCreate is skipped.
     */
    var notificationPermissionGranted = false

    private var homeViewModel: LogoutViewModel? = null
    var bannerController: BannerPagerAdapter? = null
    private lateinit var profVm: ProfileDocumentsViewModel
    private lateinit var accountSummaryVM: AccountSummaryViewModel
    lateinit var salesAdapter: SalesAdapter
    private lateinit var notificationViewModel: NotificationViewModel
    private lateinit var eventsViewModel: EventsViewModel
    private var feedScrollListener: FeedPaginationListener? = null
    @JvmField var registeredEvents: RegisteredEvents? = null
    /**
     * Permissions still to request. onCreate fills it and hands it to permissionLauncher only when
     * it is not empty, so no empty request is ever launched.
     */
    private val pendingPermissions = mutableListOf<String>()

    /**
     * Runs on the main looper. onDestroy removes refreshTask from this handler, so a post still
     * queued does not run after the activity is gone.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField val banners = ArrayList<BannerContent>()
    @JvmField val projectGallery = ArrayList<ProjectGalleryData>()

    /**
     * Built on first access through getSessionHelper, so no dialog object is created unless some
     * caller needs one.
     */
    private val sessionHelperLazy: Lazy<LoadingDialog> = lazy { LoadingDialog(this) }

    val refreshTask = DispatchRunnable(7, this)
    private var minVersion: String = ""
    private val notificationType: String = "PUSH"
    @JvmField val registeredEventsList = ArrayList<RegisteredEvents>()
    @JvmField
    val accountSummaryItems = ArrayList<DashBoardAccountSummaryItems>()
    /**
     * Enabled from creation, so back presses never fall through to the default finish. Each press
     * asks for confirmation in a dialog instead. It is registered at the end of onCreate with this
     * activity as lifecycle owner, so the dispatcher drops it when the activity is destroyed.
     */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activity = this@DashboardActivity
                val title = activity.getString(R.string.exit_app)
                val message = activity.getString(R.string.exit_confirm)
                val dialog = AccessDeniedDialog(activity, title, message)
                dialog.setPositiveListener(ActionClickListener7(activity, 14))
                dialog.show()
            }
        }
    private var currentVersion: String = ""
    /**
     * Dialog that fetchNotifications shows when there is no network, created lazily on the first
     * offline call.
     */
    private val rootCheckLazy: Lazy<DialogHelper> = lazy { DialogHelper(this) }
    private val secureRandom = SecureRandom()
    val shortDelayMs = 1000L
    val longDelayMs = 3000L

    /**
     * Callback from the security checker started in onCreate. Its message is shown as-is in a
     * dialog whose only button is Dismiss.
     */
    override fun onCheckFailed(s: String) {
        InfoDialog(R.drawable.ic_exclamation_white, this, s, "Dismiss")
            .showWithListener(ClickDispatcher3(10, this))
    }

    // Looks a view up once and serves later lookups from the cache.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // Nulls are skipped here, so asking for an id that is not in the layout costs a fresh
            // findViewById every time.
            if (view != null) viewCache[id] = view
        }
        // The cast is unchecked. Asking for the wrong view type fails with ClassCastException
        // where the caller uses the result, not inside this method.
        return view as T
    }

    /**
     * Each observer is bound to this activity's lifecycle. LiveData hands an observer the latest
     * value once the activity is started, so responses that arrive before this call are still
     * delivered. homeViewModel is nullable, so its four streams are observed through safe calls.
     */
    private fun observeViewModels() {
        accountSummaryVM.accountSummaryData.observe(this, ViewStateObserver(11, this))
        accountSummaryVM.smSummaryData.observe(this, AccountSummaryObserver(11, this))
        profVm.profileData.observe(this, ProfileObserver(14, this))
        profVm.profileStatusData.observe(this, ViewStateObserver5(this, 14))
        homeViewModel?.bannerData?.observe(this, ViewStateObserver7(13, this))
        homeViewModel?.galleryData?.observe(this, ViewStateObserver6(9, this))
        homeViewModel?.feedData?.observe(this, ViewStateObserver4(14, this))
        homeViewModel?.logoutData?.observe(this, ViewStateObserver2(9, this))
        notificationViewModel.notificationsData.observe(this, NotificationsObserver(11, this))
        notificationViewModel.notificationCountData.observe(this, ViewStateObserver4(14, this))
        eventsViewModel.eventsData.observe(this, StateObserver(17, this))
    }

    // Uppercase hex without separators.
    private fun ByteArray.toHex(): String {
        val hexDigits = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F')
        val hexChars = CharArray(size * 2)
        for (i in indices) {
            // Masking with 0xff turns a negative byte into 0 to 255, so both nibble indexes stay
            // inside hexDigits. The high nibble is written first. Example: byte -1 becomes 255,
            // giving "FF"; byte 10 gives "0A".
            val value = this[i].toInt() and 0xff
            hexChars[i * 2] = hexDigits[value ushr 4]
            hexChars[i * 2 + 1] = hexDigits[value and 0x0f]
        }
        return String(hexChars)
    }

    /**
     * The list runs horizontally. salesAdapter is lateinit and exists only after this runs, and it
     * is handed the accountSummaryItems list itself, which the class exposes as a public field.
     */
    private fun setupSalesRecycler() {
        findCachedView<RecyclerView>(R.id.cfyRV).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        salesAdapter = SalesAdapter(this, accountSummaryItems)
        findCachedView<RecyclerView>(R.id.cfyRV).adapter = salesAdapter
    }

    private fun fetchNotifications() {
        // A request is made only when the network is available. Otherwise the rootCheckLazy dialog
        // is shown and nothing is fetched, so there is no offline retry here.
        if (isNetworkAvailable(this)) notificationViewModel.getNotifications(6, notificationType, null, null, null) else rootCheckLazy.value?.show()
    }

    fun getSessionHelper(): LoadingDialog = sessionHelperLazy.value

    override fun onDefaultAction() {}

    /**
     * Roles are tested in a fixed order: finance, then sales manager or employee, then sales, then
     * the cpHomeScreens list for everyone else. The first match picks the list that is read. A
     * missing config, jsonConfig or list yields null, which the elvis turns into false, so events
     * are requested only when the chosen list contains "events".
     */
    private fun loadEventsIfEnabled() {
        val showEvents =
            when {
                isFinanceRole(this) -> UserPrefs.getConfig(this)?.jsonConfig?.financeHomeScreens?.contains("events")
                isSalesManagerOrEmployee(this) -> UserPrefs.getConfig(this)?.jsonConfig?.smHomeScreens?.contains("events")
                isSalesRole(this) -> UserPrefs.getConfig(this)?.jsonConfig?.salesHomeScreens?.contains("events")
                else -> UserPrefs.getConfig(this)?.jsonConfig?.cpHomeScreens?.contains("events")
            }
                ?: false
        if (showEvents) eventsViewModel.getRegisteredEvents()
    }

    private fun loadAccountSummary() {
        // The sales role gets no account summary request at all. Sales managers or employees get
        // the manager summary, and every other role gets the summary for a financial year.
        if (isSalesRole(this)) return
        if (isSalesManagerOrEmployee(this)) {
            accountSummaryVM.getSmAccountSummary(null, null, null, "Contoso" == "Fabrikam_Agents")
        } else {
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            // Calendar.MONTH is zero-based, so the +1 gives 1 to 12.
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            // From month 4 on, the following year is passed. Example: in month 5 of year Y this
            // sends Y+1, and in month 3 it sends Y.
            val financialYearStart = if (currentMonth >= 4) currentYear + 1 else currentYear
            accountSummaryVM.getAccountSummary(null, financialYearStart, "Contoso" == "Fabrikam_Agents")
        }
    }

    private fun setupFeedPagination() {
        // The feed list is vertical, and the pagination listener is built on this same layout
        // manager instance.
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findCachedView<RecyclerView>(R.id.feedRV).layoutManager = layoutManager
        feedScrollListener = FeedPaginationListener(layoutManager)
        // The cast only turns the nullable field into a non-null value. The field was assigned on
        // the line above.
        findCachedView<RecyclerView>(R.id.feedRV).addOnScrollListener(
            feedScrollListener as PaginatingScrollListener
        )
    }

    /**
     * Sets the visibility of the sales, customers and earnings tiles from the role's home-screen
     * list in the stored config, using the same role order as loadEventsIfEnabled, and attaches
     * their click handlers.
     */
    private fun setupHomeScreenSections() {
        // showSales is a nullable Boolean. A missing config or list leaves it null, and only an
        // explicit true shows the tile.
        val showSales =
            if (isFinanceRole(this)) UserPrefs.getConfig(this)?.jsonConfig?.financeHomeScreens?.contains("projects")
            else if (isSalesManagerOrEmployee(this)) UserPrefs.getConfig(this)?.jsonConfig?.smHomeScreens?.contains("projects")
            else if (isSalesRole(this)) UserPrefs.getConfig(this)?.jsonConfig?.salesHomeScreens?.contains("projects")
            else UserPrefs.getConfig(this)?.jsonConfig?.cpHomeScreens?.contains("projects")
        // Either spelling counts: "customermanagement" or "customerManagement" in the role's list
        // shows the customers tile. A missing list hides it.
        val showCustomers: Boolean = if (isFinanceRole(this)) UserPrefs.getConfig(
            this
        )?.jsonConfig?.financeHomeScreens?.contains(
            "customermanagement"
        ) == true || UserPrefs.getConfig(this)?.jsonConfig?.financeHomeScreens?.contains("customerManagement") == true
        else if (isSalesManagerOrEmployee(this)) UserPrefs.getConfig(this)?.jsonConfig?.smHomeScreens?.contains(
            "customermanagement"
        ) == true || UserPrefs.getConfig(this)?.jsonConfig?.smHomeScreens?.contains("customerManagement") == true
        else if (isSalesRole(this)) UserPrefs.getConfig(this)?.jsonConfig?.salesHomeScreens?.contains(
            "customermanagement"
        ) == true || UserPrefs.getConfig(this)?.jsonConfig?.salesHomeScreens?.contains("customerManagement") == true
        else UserPrefs.getConfig(this)?.jsonConfig?.cpHomeScreens?.contains("customermanagement") == true || UserPrefs.getConfig(
            this
        )?.jsonConfig?.cpHomeScreens?.contains("customerManagement") == true

        // The earnings tile shows if the role's list holds any of "earnings", "revenueManagement"
        // or "happibank".
        val showEarnings: Boolean = if (isFinanceRole(this)) UserPrefs.getConfig(this)?.jsonConfig?.financeHomeScreens?.contains(
            "earnings"
        ) == true || UserPrefs.getConfig(
            this
        )?.jsonConfig?.financeHomeScreens?.contains(
            "revenueManagement"
        ) == true || UserPrefs.getConfig(this)?.jsonConfig?.financeHomeScreens?.contains("happibank") == true
        else if (isSalesManagerOrEmployee(this)) UserPrefs.getConfig(this)?.jsonConfig?.smHomeScreens?.contains(
            "earnings"
        ) == true || UserPrefs.getConfig(
            this
        )?.jsonConfig?.smHomeScreens?.contains(
            "revenueManagement"
        ) == true || UserPrefs.getConfig(this)?.jsonConfig?.smHomeScreens?.contains("happibank") == true
        else if (isSalesRole(this)) UserPrefs.getConfig(this)?.jsonConfig?.salesHomeScreens?.contains(
            "earnings"
        ) == true || UserPrefs.getConfig(
            this
        )?.jsonConfig?.salesHomeScreens?.contains(
            "revenueManagement"
        ) == true || UserPrefs.getConfig(this)?.jsonConfig?.salesHomeScreens?.contains("happibank") == true
        else UserPrefs.getConfig(this)?.jsonConfig?.cpHomeScreens?.contains("earnings") == true || UserPrefs.getConfig(
            this
        )?.jsonConfig?.cpHomeScreens?.contains("revenueManagement") == true || UserPrefs.getConfig(
            this
        )?.jsonConfig?.cpHomeScreens?.contains("happibank") == true

        if (showSales == true) findCachedView<LinearLayout>(R.id.salesCL).visibility =
            View.VISIBLE else findCachedView<LinearLayout>(R.id.salesCL).visibility = View.GONE
        // The summary group is always hidden for the sales role. For other roles it follows the
        // salesSummary config flag, and a missing flag hides it.
        if (!isSalesRole(this)) {
            if (UserPrefs.getConfig(this)?.jsonConfig?.salesSummary?.equals(
                    true
                ) == true
            ) findCachedView<Group>(R.id.salesSummaryGroup).visibility =
                View.VISIBLE else findCachedView<Group>(R.id.salesSummaryGroup).visibility =
                View.GONE
        } else {
            findCachedView<Group>(R.id.salesSummaryGroup).visibility = View.GONE
        }
        if (showCustomers) findCachedView<LinearLayout>(R.id.customerCL).visibility =
            View.VISIBLE else findCachedView<LinearLayout>(R.id.customerCL).visibility = View.GONE
        if (showEarnings) findCachedView<LinearLayout>(R.id.earnCL).visibility =
            View.VISIBLE else findCachedView<LinearLayout>(R.id.earnCL).visibility = View.GONE
        // Listeners are attached whether or not a tile is visible. A view set to GONE receives no
        // clicks, so hidden tiles stay inert.
        findCachedView<LinearLayout>(R.id.salesCL).setOnClickListener(ClickHandler2(7, this))
        findCachedView<LinearLayout>(R.id.customerCL).setOnClickListener { openCustomers() }

        findCachedView<LinearLayout>(R.id.earnCL).setOnClickListener(DashboardEarningsClickListener(15, this))
        findCachedView<AppCompatTextView>(R.id.feeds_view_all_TV).setOnClickListener(
            ClickRouter(14, this)
        )
        findCachedView<AppCompatTextView>(R.id.sales_view_all_TV).setOnClickListener(
            ClickDispatcher6(20, this, null)
        )
    }

    /**
     * Open to status REGISTERED, to sales managers or employees, and to the finance role. Any
     * other user gets the access-restricted dialog.
     */
    fun openInvoices() {
        if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(
                this
            ) || isFinanceRole(this)
        ) {
            launchAct(this, HappinestInvoiceListActivity::class.java)
        } else if ("Contoso" == "Northwind") launchAct(this, HappinestInvoiceListActivity::class.java) else {
            val dialog = AccessDeniedDialog(this)
            val title = getString(R.string.access_restricted)
            val message = getString(R.string.you_dont_have_access)
            dialog.showMessage(title, message)
        }
    }

    /**
     * Open to status REGISTERED and to sales managers or employees. A user whose status is missing
     * or empty passes only if the eligible roles contain "SALES". In that case getEligibleRoles is
     * asserted with !!, so a null there throws. Unlike openInvoices, finance has no direct pass
     * here.
     */
    fun openCustomers() {
        if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(
                this
            )
        ) {
            launchAct(this, CustomerManagementActivity::class.java)
        } else if (UserPrefs.getUserStatus(this).isNullOrEmpty() && UserPrefs.getEligibleRoles(this)!!
                .contains("SALES")
        ) launchAct(this, CustomerManagementActivity::class.java) else if ("Contoso" == "Northwind") launchAct(this, CustomerManagementActivity::class.java) else {
            val dialog = AccessDeniedDialog(this)
            val title = getString(R.string.access_restricted)
            val message = getString(R.string.you_dont_have_access)
            dialog.showMessage(title, message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // A missing config counts as off. On, the five-tab bottom bar is shown. Off, the legacy
        // icon bar is shown.
        val homeV2Enabled = UserPrefs.getConfig(this)?.jsonConfig?.enableHomeV2 == true
        if (homeV2Enabled) {
            findCachedView<View>(R.id.bottomBar).visibility = View.VISIBLE

            BottomBarHelper.setupBottomBar(
                this,
                findCachedView<ConstraintLayout>(R.id.home_tab),
                findCachedView<ConstraintLayout>(R.id.sales_tab),
                findCachedView<ConstraintLayout>(R.id.customers_tab),
                findCachedView<ConstraintLayout>(R.id.earnings_tab),
                findCachedView<ConstraintLayout>(R.id.contact_tab),
            )
        } else {
            findCachedView<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            BottomBarHelper.setupLegacyBottomBar(
                this,
                findCachedView<ImageView>(R.id.homeIC),
                findCachedView<ImageView>(R.id.profileIC),
                findCachedView<LinearLayout>(R.id.phoneFab),
                findCachedView<ImageView>(R.id.edelflowerIC),
                findCachedView<ImageView>(R.id.sideMenuIC)
            )
        }
        // Color.parseColor throws IllegalArgumentException if the themed string is not a valid
        // colour, which would stop onCreate here.
        findCachedView<ConstraintLayout>(R.id.home_activity_header1).setBackgroundColor(
            Color.parseColor(getThemedString(this, 222))
        )
        WebEngageTracker.trackScreen("home")
        WebEngageTracker.trackEvent("HomeScreen")
        // The view models are created before any request or observer below touches them. profVm,
        // accountSummaryVM, notificationViewModel and eventsViewModel are lateinit and throw if
        // used earlier.
        homeViewModel = ViewModelProvider(this).get(LogoutViewModel::class.java)
        profVm = ViewModelProvider(this).get(ProfileDocumentsViewModel::class.java)
        accountSummaryVM = ViewModelProvider(this).get(AccountSummaryViewModel::class.java)
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        eventsViewModel = ViewModelProvider(this).get(EventsViewModel::class.java)
        // POST_NOTIFICATIONS is a runtime permission only from Android 13.
        // registerForActivityResult must be called before the activity is started, which is why it
        // sits in onCreate. On older versions permissionLauncher is never initialised.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher =
                registerForActivityResult(
                    ActivityResultContracts.RequestMultiplePermissions(),
                    PermissionResultCallback(14, this)
                )
            notificationPermissionGranted =
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                        PackageManager.PERMISSION_GRANTED
            if (!notificationPermissionGranted) pendingPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            if (pendingPermissions.isNotEmpty()) permissionLauncher.launch(pendingPermissions.toTypedArray())
        }
        // The deeplink_navigation extra names the target screen. A missing extra or an unknown
        // value leaves the user on the dashboard.
        if (intent.hasExtra("deeplink_navigation")) {
            when (intent.getStringExtra("deeplink_navigation")) {
                "projects" -> openProjects()
                "projects-detail" -> {
                    // A missing PROJECT_ID_EXTRA becomes 0, and that 0 is still passed on to the
                    // detail screen.
                    val projectId =
                        if (intent.hasExtra("PROJECT_ID_EXTRA")) {
                            intent.getIntExtra(
                                "PROJECT_ID_EXTRA",
                                0
                            )
                        } else 0
                    val detailIntent = Intent(this, ProjectDetailActivity::class.java).apply { putExtra("PROJECT_ID_EXTRA", projectId) }
                    startActivity(detailIntent)
                    overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                }

                "project-sales-kit" -> {
                    Log.e("FROM DEEPLINK", intent.getIntExtra("PROJECT_ID_EXTRA", 0).toString())
                    val projectId =
                        if (intent.hasExtra("PROJECT_ID_EXTRA")) {
                            intent.getIntExtra(
                                "PROJECT_ID_EXTRA",
                                0
                            )
                        } else 0
                    val detailIntent = Intent(this, ProjectDetailActivity::class.java).apply {
                        putExtra("PROJECT_ID_EXTRA", projectId)
                        putExtra("deeplink_navigation", "project-sales-kit")
                    }
                    startActivity(detailIntent)
                    overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                }
                "collateral-details" -> {
                    // Open to registered users and to the sales, finance and
                    // sales-manager-or-employee roles. Others see the warning-titled dialog, not
                    // the access-restricted one.
                    if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesRole(this) || isFinanceRole(
                            this
                        ) || isSalesManagerOrEmployee(this)
                    ) {
                        launchAct(this, CollateralLogoAct::class.java)
                    } else if ("Contoso" == "Northwind") launchAct(this, CollateralLogoAct::class.java) else {
                        val dialog = AccessDeniedDialog(this)
                        val title = resources.getString(R.string.warning)
                        val message = resources.getString(R.string.you_dont_have_access)
                        dialog.showMessage(title, message)
                    }
                }
                "team-training" -> openELearning()
                "account-summary" -> {
                    val detailIntent = Intent(this, HappinestInvoiceListActivity::class.java).apply { putExtra("isAccountSummary", true) }
                    startActivity(detailIntent)
                    overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                }
                "add-team-member" -> {
                    launchAct(this, AddTeamMemberActivity::class.java)
                }
                "invoices" -> openInvoices()
                "profile-docs" -> {
                    val detailIntent = Intent(this, DocListingActivity::class.java).apply { putExtra("isFromProfile", true) }
                    startActivity(detailIntent)
                    overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                }
                "my-profile" -> {
                    // Employee-type users get nothing from this link. Others open the profile for
                    // a result with request code 211.
                    if (!UserPrefs.isEmpType(this)) {
                        startActivityForResult(
                            Intent(
                                this,
                                ProfileActivity::class.java
                            ), 211
                        )
                        overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                        AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(), "Profile", "Profile")
                    }
                }
                "customers" -> openCustomers()
                "team-members" -> {
                    // Team members need status REGISTERED or the sales-manager-or-employee role.
                    // Unlike openCustomers, an empty status with the SALES role does not pass.
                    if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(
                            this
                        )
                    ) {
                        launchAct(this, TeamMembersActivity::class.java)
                    } else if ("Contoso" == "Northwind") launchAct(this, TeamMembersActivity::class.java) else {
                        val dialog = AccessDeniedDialog(this)
                        val title = resources.getString(R.string.warning)
                        val message = resources.getString(R.string.you_dont_have_access)
                        dialog.showMessage(title, message)
                    }
                }
            }
        }

        // With the flag on, home data is requested only after every device check below passes.
        // Without it, the final else branch loads directly.
        if (BuildConfig.JAIL_BREAK_ENABLED) {
            // A new value is generated only when "otpCount" is missing or empty in the user_data
            // preferences, so an existing value is kept across launches.
            if (getSharedPreferences(
                    getString(R.string.user_data),
                    Context.MODE_PRIVATE
                ).getString("otpCount", "") == ""
            ) {
                val wingmanApp = WingmanApp.instance
                // CryptoUtil is held in a static instance, created here with the application
                // object if nothing has set it yet.
                if (CryptoUtil.instance == null) {
                    CryptoUtil.instance = CryptoUtil(wingmanApp)
                }
                val bytes = ByteArray(256)
                SecureRandom().nextBytes(bytes)
                // The random bytes are decoded as UTF-8, and only ASCII letters and digits are
                // kept, up to 12. Invalid byte sequences decode to replacement characters that the
                // filter drops, so the result can be shorter than 12.
                val randomString = String(bytes, Charset.forName("UTF-8"))
                val stringBuffer = StringBuffer()
                var remaining = 12
                for (element in randomString) {
                    if (((element in 'a'..'z') || (element in 'A'..'Z') || (element in '0'..'9'))
                        && (remaining > 0)
                    ) {
                        stringBuffer.append(element)
                        remaining--
                    }
                }

                val otpCount: String = stringBuffer.toString()

                // NO_WRAP keeps the Base64 text on one line before it is saved.
                val encodedOtpCount: String? =
                    Base64.encodeToString(otpCount.toByteArray(Charset.forName("UTF-8")), Base64.NO_WRAP)
                UserPrefs.saveOtpCount(this, encodedOtpCount ?: "")
            }
            val safetyNetListener: SafetyNetListener = SafetyNetListener(this)
            // The same stored hamaraKing value is read again later and compared with the first
            // certificate digest.
            val hamaraKing = UserPrefs.getHamaraKing(
                this
            ) ?: ""
            RootChecker(
                this,
                this,
                false, false,
                hamaraKing,
                "com.beltenor.winnre.larsentoubro"
            ).runCheck()

            val mGoogleApiAvailability = GoogleApiAvailability.getInstance()
            // Attestation starts only when Play services report 0, the success result. Otherwise
            // an update notice is shown, along with the library's own error dialog using request
            // code 1.
            if (mGoogleApiAvailability.isGooglePlayServicesAvailable(applicationContext) == 0) {
                // Nonce: 24 random bytes followed by a timestamped label.
                val nonceLabel = "SafetyNetSample: " + System.currentTimeMillis()
                val outputStream = ByteArrayOutputStream()
                val noiseBytes = ByteArray(24)
                secureRandom.nextBytes(noiseBytes)
                var nonce: ByteArray? = null
                try {
                    outputStream.write(noiseBytes)
                    val nextBytes = nonceLabel.toByteArray(Charsets.UTF_8)
                    outputStream.write(nextBytes)
                    nonce = outputStream.toByteArray()
                } catch (ignored: IOException) {
                }

                val client = SafetyNet.getClient(this)
                val task = client.attest(
                    nonce!!,
                    getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
                        .getString("capr", "") ?: ""
                )
                val successListener = AttestationSuccessListener(11, this)
                // Both result listeners run on the main thread through TaskExecutors.MAIN_THREAD,
                // so they can touch views directly.
                val executor = TaskExecutors.MAIN_THREAD
                task.addOnSuccessListener(executor, successListener)
                task.addOnFailureListener(executor, AttestationFailureListener(12, this))
            } else {
                val infoDialog = InfoDialog(R.drawable.ic_exclamation_white, this, "Please Update Google Play Services", "Dismiss")
                infoDialog.showWithListener(ActionClickListener7(infoDialog, 13))
                val resultCode = mGoogleApiAvailability.isGooglePlayServicesAvailable(applicationContext)
                val errorDialog: Dialog? = mGoogleApiAvailability.getErrorDialog(
                    this,
                    if (GooglePlayServicesUtilLight.isPlayServicesPossiblyUpdating(this, resultCode)) 18 else resultCode,
                    1,
                    null
                )
                errorDialog?.show()
            }
            // Home content is reached only when none of the three root signals fires, the tamper
            // check passes and the first certificate digest matches. Each failure ends in its own
            // dismiss-only dialog instead.
            if (!RootDetector.isRooted(this) && !DeviceIntegrity.isCompromised() && !safetyNetListener.isRooted()) {
                var result: Boolean
                try {
                    // The installer and debuggable tests are switched off before the check runs,
                    // so only the checker's other tests can fail it.
                    TamperChecker(this).apply {
                        verifyInstaller = false
                        verifyDebuggable = false
                    }.checkTamper()
                    result = true
                } catch (ex: TamperCheckException) {
                    val cause: Int = ex.code
                    // Only codes 1 and 2 count as tampering, and any other code still passes.
                    // Example: an exception with code 3 leaves result true.
                    result = cause != 1 && cause != 2
                }

                // Runs on both outcomes, before the result is acted on.
                TamperChecks.clear(this)
                if (!result) {
                    val infoDialog = InfoDialog(
                        R.drawable.ic_exclamation_white,
                        this,
                        "Application Tampering detected. Please reinstall application from official source.",
                        "Dismiss"
                    )
                    infoDialog.showWithListener(TamperDialogListener(4, infoDialog, this))
                } else {
                    val savedHash = UserPrefs.getHamaraKing(this)
                    val appPackage: String = packageName
                    // SHA hex digests of the signing certificates.
                    val signatures: List<String> =
                        try {
                            // On Android 9 and later, apkContentsSigners is used when there are
                            // several signers and signingCertificateHistory otherwise. Older
                            // versions read the deprecated signatures field.
                            val signers: Array<Signature> =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                                    val signingInfo = packageManager.getPackageInfo(
                                        appPackage,
                                        PackageManager.GET_SIGNING_CERTIFICATES
                                    ).signingInfo
                                    if (signingInfo.hasMultipleSigners()) {
                                        signingInfo.apkContentsSigners
                                    } else {
                                        signingInfo.signingCertificateHistory
                                    }
                                } else {
                                    packageManager.getPackageInfo(
                                        appPackage,
                                        PackageManager.GET_SIGNATURES
                                    ).signatures
                                }
                            signers.map {
                                // The name "SHA" resolves to SHA-1 in the standard Java providers.
                                // That gives 20 bytes, which toHex renders as 40 uppercase
                                // characters per certificate.
                                val md = MessageDigest.getInstance("SHA")
                                md.update(it.toByteArray())
                                val digest = md.digest()

                                digest.toHex()
                            }
                        } catch (_: Exception) {
                            // Any failure while reading package info or hashing yields an empty
                            // list.
                            emptyList()
                        }

                    // Only the first digest is compared with the stored value. A mismatch shows the
                    // certificate dialog, and home data is not requested.
                    if (savedHash != signatures[0]) {
                        val infoDialog = InfoDialog(
                            R.drawable.ic_exclamation_white,
                            this,
                            "Invalid certificate is signed. Please reinstall application from official source.",
                            "Dismiss"
                        )
                        infoDialog.showWithListener(ActionClickListener10(7, infoDialog, this))
                    } else {
                        homeViewModel?.fetchHomeData()
                        var pInfo: PackageInfo? = null
                        try {
                            pInfo = packageManager.getPackageInfo(packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                        }
                        currentVersion = pInfo!!.versionName
                        // Channel partners get the partner profile. Every other user gets the
                        // employee profile.
                        if (isChannelPartner(this)) profVm.getCpProfile() else profVm.getEmployeeProfile()
                        minVersion = UserPrefs.getVersionAndroid(this) ?: ""
                        // Versions are compared part by part as numbers, so "2.3.1" sorts below
                        // "2.4.0". When no minimum is stored, the check is skipped.
                        if (minVersion != "" && isVersionBelow(currentVersion, minVersion)) {
                            if (!isFinishing) showUpdateDialog()
                        }
                        // These steps run after the requests above have started. Observers still
                        // receive early responses, because LiveData keeps the latest value.
                        setupHomeScreenSections()
                        observeViewModels()
                        // The feed is loaded only when online. Unlike fetchNotifications, nothing
                        // is shown to the user when offline.
                        if (isNetworkAvailable(this)) homeViewModel?.feedLoader?.load()
                        fetchNotifications()
                        setupFeedPagination()
                        setupTagList()
                        // Creates salesAdapter, ahead of loadAccountSummary on the next line.
                        setupSalesRecycler()
                        loadAccountSummary()
                        loadEventsIfEnabled()
                    }
                }
            } else {
                // Reached when any root signal fires. On this path no home data is requested and
                // no observers, lists or sections are set up.
                val infoDialog = InfoDialog(
                    R.drawable.ic_exclamation_white,
                    this,
                    "Device root suspected, Northwind doesn't support rooted devices, if your device is not rooted, please contact our customer care",
                    "Dismiss"
                )
                infoDialog.showWithListener(RootDialogListener(7, infoDialog, this))
            }
        } else {
            // Runs the same load sequence as the checked branch, with no device checks. Changes to
            // either sequence need to be made in both.
            homeViewModel?.fetchHomeData()
            var pInfo: PackageInfo? = null
            try {
                pInfo = packageManager.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
            }
            currentVersion = pInfo!!.versionName
            if (isChannelPartner(this))
                profVm.getCpProfile() else profVm.getEmployeeProfile()
            minVersion = UserPrefs.getVersionAndroid(this) ?: ""
            if (minVersion != "" && isVersionBelow(currentVersion, minVersion)) {
                if (!isFinishing) showUpdateDialog()
            }
            setupHomeScreenSections()
            observeViewModels()
            if (isNetworkAvailable(this)) homeViewModel?.feedLoader?.load()
            fetchNotifications()
            setupFeedPagination()
            setupTagList()
            setupSalesRecycler()
            loadAccountSummary()
            loadEventsIfEnabled()
        }
        BottomBarHelper.setupBottomBar(
            this,
            findCachedView<ConstraintLayout>(R.id.home_tab),
            findCachedView<ConstraintLayout>(R.id.sales_tab),
            findCachedView<ConstraintLayout>(R.id.customers_tab),
            findCachedView<ConstraintLayout>(R.id.earnings_tab),
            findCachedView<ConstraintLayout>(R.id.contact_tab),
        )
        // Added last, after every possible early dialog, with this activity as owner.
        onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroy() {
        // Removing the callback before super.onDestroy means a queued refreshTask cannot run on a
        // destroyed activity. Pending analytics events are flushed only when the client exists.
        mainHandler.removeCallbacks(refreshTask)
        if (WingmanApp.ServiceLocator.mixpanel() != null) WingmanApp.ServiceLocator.mixpanel()!!.flush()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button is consumed and does nothing on this screen.
        if (item.itemId == android.R.id.home) return true
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // minVersion stays empty when onCreate never reached the load step, and then this check is
        // skipped. Otherwise the update dialog reappears on every return to the screen while the
        // app is below the minimum.
        if (minVersion != "" && isVersionBelow(currentVersion, minVersion)) {
            if (!isFinishing) showUpdateDialog()
        }
        // The greeting and first name are refreshed on each resume, so changes made on other
        // screens show when the user comes back.
        findCachedView<AppCompatTextView>(R.id.subtitleTVD).text = getGreeting()
        findCachedView<AppCompatTextView>(R.id.homeTitleTVD).text = UserPrefs.getCpFirstName(this)
    }

    fun openProjects() {
        launchAct(this, ProjectListingActivity::class.java)
        AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(), "Projects", "Projects")
    }

    private fun openELearning() {
        if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(this)) {
            launchAct(this, ELearningActivity::class.java)
            AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(), "E-Learning", "E-Learning")
        } else if (UserPrefs.getUserStatus(this).isNullOrEmpty() && UserPrefs.getEligibleRoles(this)!!
                .contains("SALES")
        ) {
            launchAct(this, ELearningActivity::class.java)
            AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(), "E-Learning", "E-Learning")
        } else if ("Contoso" == "Northwind") {
            launchAct(this, ELearningActivity::class.java)
            AnalyticsTracker.logEvent(WingmanApp.ServiceLocator.mixpanel(), "E-Learning", "E-Learning")
        } else {
            val dialog = AccessDeniedDialog(this)
            val title = getString(R.string.access_restricted)
            val message = getString(R.string.you_dont_have_access)
            dialog.showMessage(title, message)
        }
    }

    /**
     * Each dot-separated part keeps only its leading digits, parsed as Long. A part with no
     * leading digits, or one too long for Long, counts as 0, and the shorter list is padded with
     * zeros. Examples: "2.10" against "2.9" compares 10 with 9 and returns false; "1.2" against
     * "1.2.0" is equal and returns false; "1.2-beta" reads as 1 and 2.
     */
    private fun isVersionBelow(current: String, minimum: String): Boolean {
        val a = current.split(".").map { p -> p.takeWhile { it.isDigit() }.toLongOrNull() ?: 0L }
        val b = minimum.split(".").map { p -> p.takeWhile { it.isDigit() }.toLongOrNull() ?: 0L }
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { 0L }
            val y = b.getOrElse(i) { 0L }
            if (x != y) return x < y
        }
        return false
    }

    /**
     * setCancelable(false) blocks back and outside taps, so the Update button is the only way to
     * close it.
     */
    private fun showUpdateDialog() {
        AlertDialog.Builder(
            this,
            R.style.MyDialogTheme
        ).setTitle("Update").setMessage("There is a new version available for download ,please update the app by visiting play store")
            .setPositiveButton(
                "Update",
                UpdateClickListener(0, this)
            ).setCancelable(false).show()
    }

    /**
     * The menu chips from HomeMenu are laid out in a single-row horizontal staggered grid. This
     * activity is passed as the adapter's listener, so taps come back through onMenuItemClicked.
     */
    private fun setupTagList() {
        val itemList = HomeMenu(this).getMenuList()
        findCachedView<RecyclerView>(R.id.tag_RV).layoutManager =
            StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        findCachedView<RecyclerView>(R.id.tag_RV).adapter =
            MenuAdapter(this, itemList, this)
    }

    /**
     * Matches the tapped item's text against labels in a fixed order, and the first equal one
     * decides the action. Items are told apart only by their label, so renaming a string resource
     * or the LeadTitle config changes which branch runs. Text that matches no branch does nothing.
     */
    override fun onMenuItemClicked(items: MenuItems) {
        val txt = items.text
        // Elvis binds tighter than ==, so the text is compared with LeadTitle from config, or with
        // the bookings string when that title is missing.
        if (txt == UserPrefs.getConfig(this)?.jsonConfig?.LeadTitle
                ?: getString(
                    R.string.bookings
                )
        ) {
            WebEngageTracker.trackEvent("RegisteredLeadsClicked")
            if ("Contoso" == "Fabrikam_Agents" && isChannelPartner(this)) {
                if (UserPrefs.getUserStatus(this) == "REGISTERED") {
                    launchAct(this, ProspectManagementActivity::class.java)
                } else if ("Contoso" == "Northwind") {
                    launchAct(this, ProspectManagementActivity::class.java)
                } else {
                    val dialog = AccessDeniedDialog(this)
                    val title = getString(R.string.access_restricted)
                    val message = getString(R.string.you_dont_have_access)
                    dialog.showMessage(title, message)
                }
            } else {
                launchAct(this, ProspectManagementActivity::class.java)
            }
        } else if (txt == getString(R.string.e_learning)) {
            WebEngageTracker.trackEvent("TeamTrainingClicked")
            openELearning()
        } else if (txt == getString(R.string.meeting)) {
            // Meetings use the same gate as openCustomers, including the !! on eligible roles when
            // the status is empty.
            if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesManagerOrEmployee(this)) {
                launchAct(this, MeetingsActivity::class.java)
            } else if (UserPrefs.getUserStatus(this).isNullOrEmpty() && UserPrefs.getEligibleRoles(
                    this
                )!!.contains("SALES")
            ) {
                launchAct(this, MeetingsActivity::class.java)
            } else if ("Contoso" == "Northwind") {
                launchAct(this, MeetingsActivity::class.java)
            } else {
                val dialog = AccessDeniedDialog(this)
                val title = getString(R.string.access_restricted)
                val message = getString(R.string.you_dont_have_access)
                dialog.showMessage(title, message)
            }
        } else if (txt == getString(R.string.earnings)) {
            WebEngageTracker.trackEvent("LaddersClicked")
            // Earnings require status REGISTERED, with no role exceptions. The events, team-member
            // and loan items below use the same strict gate.
            if (UserPrefs.getUserStatus(this) == "REGISTERED") {
                launchAct(this, BrokerageActivity::class.java)
            } else {
                val dialog = AccessDeniedDialog(this)
                val title = getString(R.string.access_restricted)
                val message = getString(R.string.you_dont_have_access)
                dialog.showMessage(title, message)
            }
        } else if (txt == getString(R.string.event)) {
            if (UserPrefs.getUserStatus(this) == "REGISTERED") {
                launchAct(this, EventsActivity::class.java)
            } else {
                val dialog = AccessDeniedDialog(this)
                val title = getString(R.string.access_restricted)
                val message = getString(R.string.you_dont_have_access)
                dialog.showMessage(title, message)
            }
        } else if (txt == getString(R.string.invoicing)) {
            WebEngageTracker.trackEvent("InvoicesClicked")
            openInvoices()
        } else if (txt == getString(R.string.earn_more)) {
        } else if (txt == "Add Team Member") {
            WebEngageTracker.trackEvent("AddTeamMemberClicked")
            if (UserPrefs.getUserStatus(this) == "REGISTERED") {
                launchAct(this, AddTeamMemberActivity::class.java)
            } else {
                val dialog = AccessDeniedDialog(this)
                val title = getString(R.string.access_restricted)
                val message = getString(R.string.you_dont_have_access)
                dialog.showMessage(title, message)
            }
        } else if (txt == getString(R.string.loan_applications)) {
            if (UserPrefs.getUserStatus(this) == "REGISTERED") {
                launchAct(this, LoanApplicationActivity::class.java)
            } else {
                val dialog = AccessDeniedDialog(this)
                val title = getString(R.string.access_restricted)
                val message = getString(R.string.you_dont_have_access)
                dialog.showMessage(title, message)
            }
        } else if (txt == getString(R.string.my_cp_list)) {
            // The my_cp_list item opens only for sales managers or employees.
            if (isSalesManagerOrEmployee(this)) {
                launchAct(this, CpListActivity::class.java)
            } else if ("Contoso" == "Northwind") {
                launchAct(this, CpListActivity::class.java)
            } else {
                val dialog = AccessDeniedDialog(this)
                val title = getString(R.string.access_restricted)
                val message = getString(R.string.you_dont_have_access)
                dialog.showMessage(title, message)
            }
        } else if (txt == getString(R.string.collateral)) {
            // Collateral uses the same gate as the collateral-details deep link and logs the click
            // only when access is granted.
            if (UserPrefs.getUserStatus(this) == "REGISTERED" || isSalesRole(this) || isFinanceRole(
                    this
                ) || isSalesManagerOrEmployee(this)
            ) {
                WebEngageTracker.trackEvent("AddCollateralDetailsClicked")
                startActivity(Intent(this, CollateralLogoAct::class.java))
                overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            } else if ("Contoso" == "Northwind") {
                WebEngageTracker.trackEvent("AddCollateralDetailsClicked")
                startActivity(Intent(this, CollateralLogoAct::class.java))
                overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            } else {
                val dialog = AccessDeniedDialog(this)
                val title = resources.getString(R.string.warning)
                val message = resources.getString(R.string.you_dont_have_access)
                dialog.showMessage(title, message)
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }
}
