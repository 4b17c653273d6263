/*
 * Click handler for the home dashboard tiles. invoke receives the clicked tile's index and opens
 * the matching screen from HomeDashboardFragment. Most tiles first check the user status and roles
 * stored in UserPrefs. A user who fails the check gets an AccessDeniedDialog with the
 * access-restricted title and message instead of navigation. Several tiles send a tracking event
 * before the check, so denied clicks are tracked as well. invoke returns Unit.INSTANCE on every
 * path, so the caller learns nothing about what happened.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltenor.brigade.ui.brokerage.BrokerageActivity;
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity;
import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.brigade.ui.project_list.ProjectListingActivity;
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

public final class FragmentClickHandler extends Lambda implements Function1 {
    /**
     * Supplies the Context, strings and startActivity. Each requireContext call throws
     * IllegalStateException if the fragment is no longer attached when a tile is clicked.
     */
    public final HomeDashboardFragment fragment;

    public FragmentClickHandler(HomeDashboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Number, and any other type throws ClassCastException. Indexes 3
        // and 5, and any value outside 0 to 8, do nothing.
        int it = ((Number) obj).intValue();
        HomeDashboardFragment fragment = this.fragment;
        Intent addTeamMemberActivity;
        Context requireContext;
        Intent intent;
        String title;
        String message;

        switch (it) {
            case 0:
                // Projects tile: opens ProjectListingActivity for every user with no access check.
                // A second analytics event is sent after the activity starts.
                Object tracker = WebEngageTracker.INSTANCE;
                WebEngageTracker.trackEvent("ProjectDetailsClicked");
                requireContext = fragment.requireContext();
                intent = new Intent(requireContext, ProjectListingActivity.class);
                fragment.startActivity(intent);
                WingmanApp app = WingmanApp.instance;
                AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "Projects", "Projects");
                break;
            case 1:
                // Customers tile: CustomerManagementActivity opens for a user whose status is
                // "REGISTERED" or who is a sales manager or employee; both cases reach the launch
                // further down. Any other user gets through only when the status is null or empty
                // and the role list contains "SALES".
                Object tracker2 = WebEngageTracker.INSTANCE;
                WebEngageTracker.trackEvent("MyCustomersClicked");
                requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // The status is read from UserPrefs on every click, so a change in stored status
                // takes effect without recreating this handler.
                if (!Intrinsics.areEqual(UserPrefs.getUserStatus(requireContext), "REGISTERED")) {
                    requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    if (!AppUtilsKt.isSalesManagerOrEmployee(requireContext)) {
                        requireContext = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        String userStatus = UserPrefs.getUserStatus(requireContext);
                        if (userStatus == null || userStatus.length() == 0) {
                            requireContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            List roles = UserPrefs.getUserRole(requireContext);
                            // A null role list throws NullPointerException here instead of being
                            // treated as empty.
                            Intrinsics.checkNotNull(roles);
                            if (roles.contains("SALES")) {
                                requireContext = fragment.requireContext();
                                intent = new Intent(requireContext, CustomerManagementActivity.class);
                                fragment.startActivity(intent);
                                break;
                            }
                        }
                        // Both sides are fixed string literals that differ, so this test is false
                        // and a user who matched nothing above sees the access-denied dialog.
                        if (Intrinsics.areEqual("LandT", "HappiEdge")) {
                            requireContext = fragment.requireContext();
                            intent = new Intent(requireContext, CustomerManagementActivity.class);
                        } else {
                            requireContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            AccessDeniedDialog dialogAccessDenied = new AccessDeniedDialog(requireContext);
                            String string = fragment.getString(R.string.access_restricted);
                            Intrinsics.checkNotNullExpressionValue(string, "this.getString(R.string.access_restricted)");
                            String string2 = fragment.getString(R.string.you_dont_have_access);
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.you_dont_have_access)");
                            dialogAccessDenied.show(string, string2);
                            break;
                        }
                        fragment.startActivity(intent);
                        break;
                    }
                }
                // Reached when the status is "REGISTERED" or the user is a sales manager or
                // employee.
                requireContext = fragment.requireContext();
                intent = new Intent(requireContext, CustomerManagementActivity.class);
                fragment.startActivity(intent);
                break;
            case 2:
                // Brokerage tile: only "REGISTERED" users get through. overridePendingTransition
                // is called right after startActivity, which is when it must run for the custom
                // enter and exit animations to apply to this launch.
                Object tracker3 = WebEngageTracker.INSTANCE;
                WebEngageTracker.trackEvent("LaddersClicked");
                requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                if (Intrinsics.areEqual(UserPrefs.getUserStatus(requireContext), "REGISTERED")) {
                    requireContext = fragment.requireContext();
                    intent = new Intent(requireContext, BrokerageActivity.class);
                    fragment.startActivity(intent);
                    Activity activity = fragment.requireActivity();
                    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                } else {
                    requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    AccessDeniedDialog accessDeniedDialog = new AccessDeniedDialog(requireContext);
                    title = fragment.getString(R.string.access_restricted);
                    Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.string.access_restricted)");
                    message = fragment.getString(R.string.you_dont_have_access);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.you_dont_have_access)");
                    accessDeniedDialog.show(title, message);
                    // The early return gives the same Unit.INSTANCE as the break path, so it only
                    // skips the shared exit.
                    return Unit.INSTANCE;
                }
                break;
            case 3:
            case 5:
            default:
                break;
            case 4:
                // Invoice tile: opens HappinestInvoiceListActivity directly for "REGISTERED"
                // users. Sales managers, employees and finance roles are sent to the launch at the
                // end of this case. Anyone else meets the same comparison of two differing
                // literals and sees the dialog. No tracking event is sent for this tile.
                requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                if (Intrinsics.areEqual(UserPrefs.getUserStatus(requireContext), "REGISTERED")) {
                    requireContext = fragment.requireContext();
                    intent = new Intent(requireContext, HappinestInvoiceListActivity.class);
                    fragment.startActivity(intent);
                    break;
                }
                requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                if (!AppUtilsKt.isSalesManagerOrEmployee(requireContext)) {
                    requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    if (!AppUtilsKt.isFinanceRole(requireContext)) {
                        if (Intrinsics.areEqual("LandT", "HappiEdge")) {
                            requireContext = fragment.requireContext();
                            intent = new Intent(requireContext, HappinestInvoiceListActivity.class);
                            fragment.startActivity(intent);
                            break;
                        } else {
                            requireContext = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            AccessDeniedDialog accessDeniedDialog = new AccessDeniedDialog(requireContext);
                            title = fragment.getString(R.string.access_restricted);
                            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.access_restricted)");
                            message = fragment.getString(R.string.you_dont_have_access);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.you_dont_have_access)");
                            accessDeniedDialog.show(title, message);
                            return Unit.INSTANCE;
                        }
                    }
                }
                // The shared launch for sales managers, employees and finance roles whose status
                // is not "REGISTERED".
                requireContext = fragment.requireContext();
                intent = new Intent(requireContext, HappinestInvoiceListActivity.class);
                fragment.startActivity(intent);
                break;
            case 6:
                // Training tile: the click is tracked and then handed to
                // HomeDashboardFragment.openELearning, with no status check in this handler.
                Object tracker6 = WebEngageTracker.INSTANCE;
                WebEngageTracker.trackEvent("TeamTrainingClicked");
                HomeDashboardFragment.openELearning(fragment);
                break;
            case 7:
                // Events tile: the same "REGISTERED" gate and transition animations as the
                // brokerage tile, but no tracking event.
                requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                if (Intrinsics.areEqual(UserPrefs.getUserStatus(requireContext), "REGISTERED")) {
                    requireContext = fragment.requireContext();
                    intent = new Intent(requireContext, EventsActivity.class);
                    fragment.startActivity(intent);
                    Activity activity = fragment.requireActivity();
                    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                } else {
                    requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                    AccessDeniedDialog accessDeniedDialog = new AccessDeniedDialog(requireContext);
                    title = fragment.getString(R.string.access_restricted);
                    Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.string.access_restricted)");
                    message = fragment.getString(R.string.you_dont_have_access);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.you_dont_have_access)");
                    accessDeniedDialog.show(title, message);
                    return Unit.INSTANCE;
                }
                break;
            case 8:
                // Add-team-member tile: the click is tracked, then AddTeamMemberActivity opens
                // only for "REGISTERED" users.
                Object tracker8 = WebEngageTracker.INSTANCE;
                WebEngageTracker.trackEvent("AddTeamMemberClicked");
                requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                if (Intrinsics.areEqual(UserPrefs.getUserStatus(requireContext), "REGISTERED")) {
                    requireContext = fragment.requireContext();
                    addTeamMemberActivity = new Intent(requireContext, AddTeamMemberActivity.class);
                    fragment.startActivity(addTeamMemberActivity);
                    break;
                }
                requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                AccessDeniedDialog accessDeniedDialog = new AccessDeniedDialog(requireContext);
                title = fragment.getString(R.string.access_restricted);
                Intrinsics.checkNotNullExpressionValue(title, "this.getString(R.string.access_restricted)");
                message = fragment.getString(R.string.you_dont_have_access);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.you_dont_have_access)");
                // The denied branch has no break or return. Because this is the last case, control
                // leaves the switch and returns Unit.INSTANCE like the other cases.
                accessDeniedDialog.show(title, message);
        }
        return Unit.INSTANCE;
    }
}
