/*
 * Runs the home screen and checks the installed app version. onCreate sets the header colour and,
 * on Android 13 and later, asks for notification permission. It builds the menu list and a
 * profile-icon tutorial, starts loads on a LogoutViewModel and a ProfileDocumentsViewModel,
 * attaches observers to their live data, and wires the bottom bar. The installed versionName is
 * compared with the required version from config in onCreate and again in every onResume. Whenever
 * the installed one is older, a dialog that cannot be cancelled is shown. Back presses open an
 * exit confirmation instead of finishing the activity, and findCachedView keeps the views it finds
 * in viewCache.
 */
package com.beltenor.brigade.ui.home

import android.Manifest
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.brigade.data.models.BannerContent
import com.beltenor.brigade.data.models.ProjectGalleryData
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R

import java.security.SecureRandom

import unnamed.getGreeting
import unnamed.getThemedString
import unnamed.isChannelPartner
import unnamed.isNetworkAvailable
import unnamed.AccessDeniedDialog
import unnamed.ActionCallback
import unnamed.BannerPagerAdapter
import unnamed.BottomBarHelper
import unnamed.ConfigLoader
import unnamed.DialogClickListener
import unnamed.DialogHelper
import unnamed.InfoDialog
import unnamed.FilterAdapter
import unnamed.GlobalLayoutListener
import unnamed.HomeActivityHolder
import unnamed.HomeListener
import unnamed.HomeMenuAdapter
import unnamed.LoadingDialog
import unnamed.LogoutViewModel
import unnamed.MapPoint
import unnamed.NavClickListener
import unnamed.ProfileObserver
import unnamed.ProfileTutorialListener
import unnamed.ProfileDocumentsViewModel
import unnamed.RunnableDispatcher
import unnamed.StateDispatcher
import unnamed.StateObserver
import unnamed.ViewClickHandler
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver5
import unnamed.ActionClickListener9

class HomeActivity : BaseActivity(), HomeListener {

    /**
     * A null message is shown as empty text, with a fixed icon and a Dismiss button.
     */
    override fun showErrorMessage(message: String?) {
        InfoDialog(
            R.drawable.ic_exclamation_white,
            this,
            message ?: "",
            "Dismiss"
        ).showWithListener(ViewClickHandler(14, this))
    }

    /**
     * Returns the view from viewCache when present, otherwise looks it up and stores only non-null
     * results, so ids missing from the layout stay uncached and return null.
     */
    fun findCachedView(resId: Int): View? {
        val u = viewCache
        var v = u.get(resId)
        if (v == null) {
            val v0 = findViewById<View?>(resId)
            if (v0 == null) v = null
            else {
                u.put(resId, v0)
                v = v0
            }
        }
        return v
    }

    private fun getHelper(): LoadingDialog {
        return helper.value
    }

    /**
     * setCancelable(false) means back presses and outside taps do not close the dialog, so the
     * Update button is the only way out of it.
     */
    private fun showUpdateDialog() {

        val alertDialog = AlertDialog.Builder(this, R.style.MyDialogTheme)


        alertDialog.setTitle("Update")
        alertDialog.setMessage("There is a new version available for download ,please update the app by visiting playstore")

        alertDialog.setPositiveButton("Update", DialogClickListener(this, 0))
        alertDialog.setCancelable(false)
        alertDialog.show()

    }

    /**
     * Splits both strings on dots and compares the parts as numbers from the left, returning the
     * sign of the first difference. Only the leading digits of each part count, and missing or
     * non-numeric parts count as 0. So "1.2" equals "1.2.0", "1.10" is newer than "1.9", and
     * "2.3-beta" is read as 2.3.
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.takeWhile { it.isDigit() }?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /**
     * Assigned only on Android 13 and later, so reading it on older versions throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Only updated on Android 13 and later, and stays false on older versions.
     */
    var notificationsGranted: Boolean = false
    private var homeViewModel: LogoutViewModel? = null
    private lateinit var profVm: ProfileDocumentsViewModel
    private var tickCount = 0
    private val viewCache =
        LinkedHashMap<Int, View>()
    @JvmField var dataAdapter: BannerPagerAdapter? = null
    /**
     * Collects the permissions still missing; the launcher runs only when this list is non-empty.
     */
    private val pendingPermissions = ArrayList<String>()
    private val handler = Handler()
    /**
     * JvmField exposes these lists as plain fields to Java callers, with no getter.
     */
    @JvmField val bannerList = ArrayList<BannerContent>()
    @JvmField val projectGalleryList = ArrayList<ProjectGalleryData>()


    /**
     * The dialog is created on the first read of value, which getHelper performs.
     */
    val helper = lazy {
        LoadingDialog(this@HomeActivity)
    }
    private val dialogHelper: DialogHelper by lazy { DialogHelper(this@HomeActivity) }

    /**
     * Removed from handler in onDestroy, so a pending run cannot fire after the activity is gone.
     */
    private val dismissRunnable: Runnable = RunnableDispatcher(5, this)

    /**
     * Stays empty when config has no required version, and the version check is then skipped.
     */
    private var requiredVersion = ""
    private var currentVersion = ""

    private val secureRandom = SecureRandom()
    @JvmField val shortDelay = 650L
    @JvmField val longDelay = 3000L

    /**
     * HomeListener's refresh callback is deliberately empty here.
     */
    override fun onRefresh() {}

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_happinest_home)
        findCachedView(R.id.home_activity_header)!!
            .setBackgroundColor(
                Color.parseColor(
                    getThemedString(
                        this@HomeActivity,
                        222
                    )
                )
            )
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). The launcher
        // is registered in onCreate because registerForActivityResult must run before the activity
        // is started.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                ActionCallback(9, this)
            )
            notificationsGranted =
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            if (!notificationsGranted) pendingPermissions.add(Manifest.permission.POST_NOTIFICATIONS)
            if (pendingPermissions.isNotEmpty()) {
                permissionLauncher.launch(pendingPermissions.toTypedArray())
            }
        }
        homeViewModel = ViewModelProvider(this).get(LogoutViewModel::class.java)
        profVm = ViewModelProvider(this).get(ProfileDocumentsViewModel::class.java)
        // Logs only that a token exists, never the token itself.
        ConfigLoader.getFcmToken(this)?.let { Log.d("FCM Token", "token available") }

        (findCachedView(R.id.homeRV) as RecyclerView).isNestedScrollingEnabled = false
        (findCachedView(R.id.homeRV) as RecyclerView).layoutManager =
            LinearLayoutManager(this@HomeActivity)
        (findCachedView(R.id.homeRV) as RecyclerView).adapter =
            HomeMenuAdapter(this@HomeActivity)
        val homeActivityHolder = HomeActivityHolder(this@HomeActivity)
        val adapter = FilterAdapter<HomeActivityHolder>()
        adapter.holder = homeActivityHolder
        (findCachedView(R.id.homeRV) as RecyclerView).viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(adapter)
        )

        // The tutorial targets the profile icon and is given its title, colours and background. A
        // listener is added before show() is called.
        val b = MapPoint.TutorialBuilder(this@HomeActivity)
        b.setTarget(findCachedView(R.id.homeProfileIV) as AppCompatImageView)
        val tutorial = b.getTutorial()
        tutorial.setTitle("Profile Section")
        tutorial.setDescription("Update your information for collateral here")
        tutorial.setTitleColor(
            ContextCompat.getColor(
                this@HomeActivity,
                R.color.on_boarding_tutorial_title
            )
        )
        tutorial.setContentColor(
            ContextCompat.getColor(
                this@HomeActivity,
                R.color.on_boarding_tutorial_content
            )
        )
        b.prepare()
        b.setId("HOME_PROFILE_ICON")
        tutorial.start()
        tutorial.setBackgroundColor(
            Color.parseColor(
                resources.getString(
                    R.color.day_night_app_tutorial_background
                )
            )
        )
        tutorial.listeners?.add(ProfileTutorialListener(this))
        b.show()
        homeViewModel?.load()
        // A NameNotFoundException leaves pInfo null instead of throwing.
        val pInfo: PackageInfo? = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        currentVersion = pInfo!!.versionName
        // isChannelPartner decides which of the two profile loads runs.
        if (isChannelPartner(this)) profVm.loadProfile()
        else profVm.loadCachedProfile()
        (findCachedView(R.id.homeProfileIV) as AppCompatImageView).setOnClickListener(
            NavClickListener(
                this,
                1,
            )
        )
        (findCachedView(R.id.homeTitleTV) as TextView).setOnClickListener(ActionClickListener9(this, 18))
        // A null version from config becomes "", which disables the check below.
        requiredVersion = ConfigLoader.getVersionAndroid(this) ?: ""
        if (requiredVersion != "") {
            // Versions compare part by part as numbers: for "2.3.1" against
            // "2.4", 3 < 4, so the current one counts as older.
            if (compareVersions(currentVersion, requiredVersion) < 0) {

                if (!isFinishing) {
                    showUpdateDialog()
                }
            }
        }
        (findCachedView(R.id.subtitleTV) as TextView).text = getGreeting()
        (findCachedView(R.id.homeTitleTV) as TextView).text =
            ConfigLoader.getCpFirstName(this)
        // LiveData delivers its latest value when an observer becomes active, so results from the
        // loads started above still reach these observers.
        profVm.profileLiveData.observe(this, ViewStateObserver3(12, this))
        profVm.profileDetailsLiveData.observe(this, StateObserver(16, this))
        homeViewModel?.bannerLiveData?.observe(this, ViewStateObserver(10, this))
        homeViewModel?.customerCountLiveData?.observe(this, ProfileObserver(13, this))

        homeViewModel?.dashboardLiveData?.observe(this, ViewStateObserver5(this, 13))


        homeViewModel?.logoutLiveData?.observe(this, StateDispatcher(12, this))


        // Without a network the refresh is skipped, and observers get only what the view models
        // already hold.
        if (isNetworkAvailable(this))
            homeViewModel?.repository?.refresh()
        val homeTabCon = findCachedView(R.id.home_tab) as ConstraintLayout
        val salesTabCon = findCachedView(R.id.sales_tab) as ConstraintLayout
        val customersTabCon = findCachedView(R.id.customers_tab) as ConstraintLayout
        val earningsTabCon = findCachedView(R.id.earnings_tab) as ConstraintLayout
        val contactTabCon = findCachedView(R.id.contact_tab) as ConstraintLayout
        BottomBarHelper.setupBottomBar(
            this,
            homeTabCon,
            salesTabCon,
            customersTabCon,
            earningsTabCon,
            contactTabCon
        )
    }

    override fun onDestroy() {
        handler.removeCallbacks(dismissRunnable)
        super.onDestroy()
    }


    /**
     * Replaces the default back behaviour. The screen stays open unless the confirmation's
     * positive button is used.
     */
    override fun onBackPressed() {
        val exitDialog = AccessDeniedDialog(
            this,
            getString(R.string.exit_app),
            getString(R.string.exit_confirm)
        )
        exitDialog.setPositiveListener(NavClickListener(this, 0))
        exitDialog.show()
    }

    /**
     * The up button is consumed with no navigation, while other items fall through to the base
     * class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Repeats the version check on every return to the screen, so the update dialog comes back if
     * it was left without updating. The greeting name is also reloaded from config.
     */
    override fun onResume() {
        super.onResume()
        if ((requiredVersion != "")) {
            if (compareVersions(currentVersion, requiredVersion) < 0) {
                if (!isFinishing) {
                    showUpdateDialog()
                }
            }
        }
        (findCachedView(R.id.homeTitleTV) as TextView).text =
            ConfigLoader.getCpFirstName(this)
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }
}
