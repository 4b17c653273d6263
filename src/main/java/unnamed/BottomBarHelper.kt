/*
 * Every tab click builds its Intent from a class-name string and starts it from the host activity.
 * The customers and earnings tabs check the user status, roles and type in UserPrefs at click
 * time, so changes made after setup take effect, and show the access-denied dialog when the check
 * fails. Each @JvmStatic alias forwards unchanged to createHomeIntent, setupBottomBar or
 * setupOldBottomBar, so any change in behaviour belongs in those three.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.beltenor.winnre.larsentoubro.R

/**
 * The two bottom bars the screens carry, and the intent for the home screen. The new bar (config
 * enableHomeV2) has home, sales, customers, earnings and contact tabs; the old bar's icons are
 * handled by the activity itself as its View.OnClickListener. Screens are named by class name so
 * that this helper does not depend on the screens that use it.
 */
object BottomBarHelper {

    /**
     * Names are appended with no separator, so each relative name such as
     * "home.NewDashboardActivity" must start right after this trailing dot.
     */
    private const val UI = "com.beltenor.brigade.ui."

    /**
     * The class is resolved in the context's own package. A name that matches no declared activity
     * makes startActivity throw ActivityNotFoundException.
     */
    private fun screen(context: Context, name: String): Intent = Intent().setClassName(context, UI + name)

    /** NewDashboardActivity when the config enables home v2, else DashboardActivity. */
    @JvmStatic
    fun createHomeIntent(context: Context): Intent {
        // A missing config, a missing jsonConfig or an unset flag all count as false and lead to
        // DashboardActivity.
        val homeV2 = UserPrefs.getConfig(context)?.jsonConfig?.enableHomeV2 == true
        return screen(context, if (homeV2) "home.NewDashboardActivity" else "home.dashboard.DashboardActivity")
    }

    /**
     * This and the next two aliases return exactly what createHomeIntent returns.
     */
    @JvmStatic
    fun dashboardIntent(context: Context): Intent = createHomeIntent(context)

    @JvmStatic
    fun getMainIntent(context: Context): Intent = createHomeIntent(context)

    @JvmStatic
    fun createIntent(context: Context): Intent = createHomeIntent(context)

    /**
     * The dialog shows the access_restricted title and the you_dont_have_access message from
     * string resources.
     */
    private fun showAccessDenied(activity: Activity) =
        AccessDeniedDialog(activity).show(
            activity.getString(R.string.access_restricted),
            activity.getString(R.string.you_dont_have_access)
        )

    /** Wires the five tabs of the new bar. */
    @JvmStatic
    fun setupBottomBar(ctx: Activity, home: View?, sales: View?, customers: View?, earnings: View?, contact: View?) {
        home?.setOnClickListener {
            // If the home screen is already in the back stack, the activities above it are
            // finished and the existing instance gets the intent through onNewIntent, so no second
            // copy is created.
            ctx.startActivity(createHomeIntent(ctx).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
        sales?.setOnClickListener {
            ctx.startActivity(screen(ctx, "happinest_bank.invoice_upload.HappinestInvoiceListActivity").putExtra("isAccountSummary", true))
        }
        customers?.setOnClickListener {
            // REGISTERED partners, sales managers and employees get in; with no status, the SALES
            // role does.
            val status = UserPrefs.getUserStatus(ctx)
            val roles = UserPrefs.getEligibleRoles(ctx)
            val salesManagerOrEmployee = roles.isNullOrEmpty() || roles.contains("SALES_MANAGER") ||
                UserPrefs.getUserType(ctx) == "EMPLOYEE"
            // Worked cases: status "PENDING", roles ["SALES"] and a user type other than EMPLOYEE
            // fail every test and are denied. A null status with roles ["SALES"] passes the last
            // test and gets in.
            if (status == "REGISTERED" || salesManagerOrEmployee ||
                (status.isNullOrEmpty() && roles?.contains("SALES") == true)
            ) {
                ctx.startActivity(screen(ctx, "customers.cm.CustomerManagementActivity"))
            } else {
                showAccessDenied(ctx)
            }
        }
        earnings?.setOnClickListener {
            // Only a REGISTERED status opens earnings. Sales managers and employees get no
            // exemption here, unlike on the customers tab.
            if (UserPrefs.getUserStatus(ctx) == "REGISTERED") {
                ctx.startActivity(screen(ctx, "brokerage.BrokerageActivity"))
                // Called right after startActivity, so the enter_final/exit_final animation
                // applies to this transition.
                ctx.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
            } else {
                showAccessDenied(ctx)
            }
        }
        contact?.setOnClickListener {
            // The contact tab has no access check.
            ctx.startActivity(screen(ctx, "contact_sm.ContactSMActivity"))
        }
    }

    @JvmStatic
    fun setupHomeTabs(ctx: Activity, home: View?, sales: View?, customers: View?, earnings: View?, contact: View?) =
        setupBottomBar(ctx, home, sales, customers, earnings, contact)

    @JvmStatic
    fun setupBottomBarV2(ctx: Activity, home: View?, sales: View?, customers: View?, earnings: View?, contact: View?) =
        setupBottomBar(ctx, home, sales, customers, earnings, contact)

    @JvmStatic
    fun setupNewBottomBar(ctx: Activity, home: View?, sales: View?, customers: View?, earnings: View?, contact: View?) =
        setupBottomBar(ctx, home, sales, customers, earnings, contact)

    @JvmStatic
    fun setupBottomTabs(ctx: Activity, home: View?, sales: View?, customers: View?, earnings: View?, contact: View?) =
        setupBottomBar(ctx, home, sales, customers, earnings, contact)

    @JvmStatic
    fun setupHomeV2(ctx: Activity, home: View?, sales: View?, customers: View?, earnings: View?, contact: View?) =
        setupBottomBar(ctx, home, sales, customers, earnings, contact)

    @JvmStatic
    fun setupTabs(ctx: Activity, home: View?, sales: View?, customers: View?, earnings: View?, contact: View?) =
        setupBottomBar(ctx, home, sales, customers, earnings, contact)

    @JvmStatic
    fun setupLayoutClickListeners(ctx: Activity, home: View?, sales: View?, customers: View?, earnings: View?, contact: View?) =
        setupBottomBar(ctx, home, sales, customers, earnings, contact)

    /** The old bar: each icon goes to the activity's own onClick. */
    @JvmStatic
    fun setupOldBottomBar(ctx: Activity, home: View?, profile: View?, phone: View?, about: View?, sideMenu: View?) {
        // If the host does not implement View.OnClickListener, this is null, and setting a null
        // listener clears any listener those views had.
        val listener = ctx as? View.OnClickListener
        // Views passed as null are skipped.
        listOf(home, profile, phone, about, sideMenu).forEach { it?.setOnClickListener(listener) }
    }

    /**
     * This and the later aliases forward unchanged to setupOldBottomBar.
     */
    @JvmStatic
    fun setupLegacyBottomBar(ctx: Activity, home: View?, profile: View?, phone: View?, about: View?, sideMenu: View?) =
        setupOldBottomBar(ctx, home, profile, phone, about, sideMenu)

    @JvmStatic
    fun setupBottomBarOld(ctx: Activity, home: View?, profile: View?, phone: View?, about: View?, sideMenu: View?) =
        setupOldBottomBar(ctx, home, profile, phone, about, sideMenu)

    @JvmStatic
    fun setupLegacy(ctx: Activity, home: View?, profile: View?, phone: View?, about: View?, sideMenu: View?) =
        setupOldBottomBar(ctx, home, profile, phone, about, sideMenu)

    @JvmStatic
    fun setupLegacyBar(ctx: Activity, home: View?, profile: View?, phone: View?, about: View?, sideMenu: View?) =
        setupOldBottomBar(ctx, home, profile, phone, about, sideMenu)

    @JvmStatic
    fun setupImageClickListeners(ctx: Activity, home: View?, profile: View?, phone: View?, about: View?, sideMenu: View?) =
        setupOldBottomBar(ctx, home, profile, phone, about, sideMenu)
}
