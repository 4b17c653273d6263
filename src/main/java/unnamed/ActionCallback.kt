/*
 * Routes two kinds of events to screens chosen by code. Code 9 is a permission-request result that
 * sets HomeActivity's notificationsGranted. Code 10 is a bottom-navigation tap, which swaps the
 * home fragment, starts another activity or shows an access-denied dialog, depending on the stored
 * user status and roles. For any other code both callbacks do nothing, and a tap returns false.
 */
package unnamed

import android.content.Intent
import android.view.MenuItem

import androidx.activity.result.ActivityResultCallback

import com.google.android.material.navigation.NavigationBarView
import com.beltenor.brigade.ui.brokerage.BrokerageActivity
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.brigade.ui.home.HomeActivity
import com.beltenor.brigade.ui.home.NewDashboardActivity
import com.beltenor.winnre.larsentoubro.R

/**
 * Callback dispatcher; code selects the screen. 9: HomeActivity's notification-permission result.
 * 10: the v2 home's bottom navigation (home, sales summary, customers, earnings, contact).
 */
class ActionCallback(private val code: Int, private val target: Any) :
    NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Map<String, Boolean>> {

    override fun onActivityResult(result: Map<String, Boolean>) {
        when (code) {
            // Permission counts as granted only when no entry came back false. An empty map counts
            // as granted, and a map with one false entry gives false.
            9 -> (target as HomeActivity).notificationsGranted = !result.containsValue(false)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        if (code != 10) return false
        val activity = target as NewDashboardActivity
        // Read once per tap, and both the customers and earnings tabs check it.
        val registered = UserPrefs.getUserStatus(activity) == "REGISTERED"
        when (item.itemId) {
            R.id.home_tab -> activity.supportFragmentManager.beginTransaction()
                .replace(R.id.navHostFragment, HomeDashboardFragment()).commit()
            R.id.sales_tab -> activity.startActivity(
                Intent(activity, HappinestInvoiceListActivity::class.java).putExtra("isAccountSummary", true)
            )
            R.id.customers_tab -> {
                // A user with no stored status counts as sales only when SALES is among the
                // eligible roles. A null role list fails this test.
                val sales = UserPrefs.getUserStatus(activity).isNullOrEmpty() &&
                    UserPrefs.getEligibleRoles(activity)?.contains("SALES") == true
                // Any one of the three conditions opens the screen. Otherwise a dialog explains
                // the restriction instead.
                if (registered || isSalesManagerOrEmployee(activity) || sales) {
                    activity.startActivity(Intent(activity, CustomerManagementActivity::class.java))
                } else {
                    AccessDeniedDialog(activity).show(
                        activity.getString(R.string.access_restricted), activity.getString(R.string.you_dont_have_access)
                    )
                }
            }
            R.id.earnings_tab -> {
                // The event is tracked before the access check, so denied taps are counted too.
                WebEngageTracker.trackEvent("LaddersClicked")
                if (registered) {
                    activity.startActivity(Intent(activity, BrokerageActivity::class.java))
                    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final)
                } else {
                    AccessDeniedDialog(activity).show(
                        activity.getString(R.string.access_restricted), activity.getString(R.string.you_dont_have_access)
                    )
                }
            }
            R.id.contact_tab -> activity.startActivity(Intent(activity, ContactSMActivity::class.java))
            else -> return false
        }
        // Reached for every handled tab, including denied ones, so the tapped item is marked
        // selected.
        return true
    }
}
