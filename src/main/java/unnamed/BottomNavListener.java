/*
 * Handles item selection from a bottom navigation menu by routing each tab id to a screen of the
 * dashboard activity that the navigation host's listener holds. The listener must be an
 * ActivityHolder whose activity is a NewDashboardActivity; any other listener type throws a
 * ClassCastException. The customers and earnings tabs are gated on the user's stored status or
 * roles, and show an access-denied dialog to users who do not qualify.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.beltenor.brigade.ui.brokerage.BrokerageActivity;
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity;
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.brigade.ui.home.NewDashboardActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

public final class BottomNavListener implements androidx.appcompat.view.menu.f.a {
    /**
     * Holds the view passed to the constructor; its listener field supplies the activity used for
     * every navigation.
     */
    public final NavHost navigationView;

    public BottomNavListener(BottomNavigationView view) {
        this.navigationView = view;
    }

    @Override
    public final boolean a(androidx.appcompat.view.menu.f menu, MenuItem item) {
        // handled starts true and only the default case clears it, while result stays false when
        // no listener is set.
        boolean handled = true;
        boolean result = false;
        NavHost this_ = navigationView;
        // getClass() throws a NullPointerException when the field is null, so this acts as a null
        // check before the listener is read.
        this_.getClass();
        NavHost.Listener listener = this_.listener;
        if (listener != null) {
            NewDashboardActivity activity = (NewDashboardActivity) ((ActivityHolder) listener).activity;
            int code = NewDashboardActivity.DEFAULT_CODE;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(item, "it");
            switch (item.getItemId()) {
                case R.id.contact_tab:
                    activity.startActivity(new Intent(activity, ContactSMActivity.class));
                    break;
                case R.id.customers_tab:
                    // The customers tab opens directly for a REGISTERED status or for a sales
                    // manager or employee.
                    if (Intrinsics.areEqual(UserPrefs.getUserStatus(activity), "REGISTERED") ||
                            AppUtilsKt.isSalesManagerOrEmployee(activity)) {
                        activity.startActivity(new Intent(activity, CustomerManagementActivity.class));
                        break;
                    }
                    // Otherwise a null or empty status falls back to the eligible roles: a null
                    // roles list throws at the next check, and a list containing SALES opens the
                    // screen.
                    String e = UserPrefs.getUserStatus(activity);
                    if (e == null || e.length() == 0) {
                        List<String> lt = UserPrefs.getEligibleRoles(activity);
                        Intrinsics.checkNotNull(lt);
                        if (lt.contains("SALES")) {
                            activity.startActivity(new Intent(activity, CustomerManagementActivity.class));
                            break;
                        }
                    }
                    if (Intrinsics.areEqual("LandT", "HappiEdge")) {
                        activity.startActivity(new Intent(activity, CustomerManagementActivity.class));
                    } else {
                        // A user not admitted above gets an access-denied dialog with the
                        // restricted-access title and message.
                        AccessDeniedDialog dialog = new AccessDeniedDialog(activity);
                        String string = activity.getString(R.string.access_restricted);
                        Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.access_restricted)");
                        String string2 = activity.getString(R.string.you_dont_have_access);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.you_dont_have_access)");
                        dialog.show(string, string2);
                    }
                    break;
                case R.id.earnings_tab:
                    // The click is tracked before the status check, so it is recorded whether or
                    // not access is granted.
                    Object tracker = WebEngageTracker.INSTANCE;
                    WebEngageTracker.trackEvent("LaddersClicked");
                    if (Intrinsics.areEqual(UserPrefs.getUserStatus(activity), "REGISTERED")) {
                        activity.startActivity(new Intent(activity, BrokerageActivity.class));
                        // Only a REGISTERED status reaches here, and opening the brokerage screen
                        // applies the enter and exit animations.
                        activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    } else {
                        AccessDeniedDialog dialog2 = new AccessDeniedDialog(activity);
                        String string3 = activity.getString(R.string.access_restricted);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.access_restricted)");
                        String string4 = activity.getString(R.string.you_dont_have_access);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.you_dont_have_access)");
                        dialog2.show(string3, string4);
                    }
                    break;
                case R.id.home_tab: {
                    // binding must be set before the home tab is used; an unset binding throws an
                    // uninitialized-property exception.
                    if (activity.binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // A new dashboard fragment is built on every home-tab selection and passed,
                    // with the frame container's id, to a transaction created on the support
                    // fragment manager.
                    int id = ((FrameLayout) activity.binding.frameContainer).getId();
                    HomeDashboardFragment fm = new HomeDashboardFragment();
                    androidx.fragment.app.l fragmentManager = activity.getSupportFragmentManager();
                    androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
                    transaction.d(fm, id);
                    transaction.f();
                    break;
                }
                case R.id.sales_tab: {
                    Intent intent = new Intent(activity, HappinestInvoiceListActivity.class);
                    // This extra tells the invoice list to open as an account summary.
                    intent.putExtra("isAccountSummary", true);
                    activity.startActivity(intent);
                    break;
                }
                default:
                    handled = false;
            }
            // Inverting handled means a recognized tab returns false and an unrecognized item id
            // returns true.
            result = !handled;
        }
        return result;
    }

    @Override
    public final void b(androidx.appcompat.view.menu.f menu) {
    }

}
