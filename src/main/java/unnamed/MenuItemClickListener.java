/*
 * Handles a tap on a home-dashboard menu item as a Kotlin one-argument function. It identifies the
 * item by comparing its display text, in order, against localized strings from the fragment. The
 * first match decides the action: record an analytics event, open the matching screen, or show an
 * access-denied dialog. Several items are gated by the stored user status and by role checks from
 * AppUtilsKt, and are tried in a fixed order until one grants access. Every path returns
 * Unit.INSTANCE. Text that matches nothing, or the earn-more label, causes no action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.beltenor.brigade.data.models.MenuItems;
import com.beltenor.brigade.ui.brokerage.BrokerageActivity;
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct;
import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.brigade.ui.loan.LoanApplicationActivity;
import com.beltenor.brigade.ui.meetings.MeetingsActivity;
import com.beltenor.brigade.ui.my_cp.CpListActivity;
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity;
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuItemClickListener extends Lambda implements Function1 {
    public final HomeDashboardFragment fragment;

    /**
     * The value 1 passed to the Lambda superclass is the arity, matching Function1's single
     * argument.
     */
    public MenuItemClickListener(HomeDashboardFragment homeDashboardFragment) {
        super(1);
        this.fragment = homeDashboardFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MenuItems menuItems = (MenuItems) obj;
        // A null item fails here with a NullPointerException naming "item" before any text is
        // read.
        Intrinsics.checkNotNullParameter(menuItems, "item");
        String text = menuItems.getText();
        HomeDashboardFragment homeDashboardFragment = this.fragment;
        // Items are told apart only by their visible text, so each label must come from the same
        // string resources used for these comparisons. Two items with the same text would both
        // take the first matching branch.
        if (Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.bookings))) {
            // The bookings event is recorded before any access check, so it is logged even when
            // the user is later shown the denied dialog.
            WebEngageTracker.INSTANCE.trackEventUser("RegisteredLeadsClicked");
            if (Intrinsics.areEqual("AcmeHomes", "Contoso_Channel")) {
                Context requireContext = homeDashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                if (AppUtilsKt.isChannelPartner(requireContext)) {
                    Context requireContext2 = homeDashboardFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
                    // The status must equal "REGISTERED" exactly; a null or differently cased
                    // status fails this check.
                    if (Intrinsics.areEqual(UserPrefs.getUserStatus(requireContext2), "REGISTERED")) {
                        homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), ProspectManagementActivity.class));
                    } else if (Intrinsics.areEqual("AcmeHomes", "Fabrikam")) {
                        homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), ProspectManagementActivity.class));
                    } else {
                        Context requireContext3 = homeDashboardFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
                        AccessDeniedDialog accessDeniedDialog = new AccessDeniedDialog(requireContext3);
                        String string = homeDashboardFragment.getString(R.string.access_restricted);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.access_restricted)");
                        String string2 = homeDashboardFragment.getString(R.string.you_dont_have_access);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.you_dont_have_access)");
                        accessDeniedDialog.show(string, string2);
                    }
                    // Returning here stops control from reaching the unconditional prospect-screen
                    // launch that follows the channel-partner block.
                    return Unit.INSTANCE;
                }
            }
            // Reached when the channel-partner block above does not return early; opens the
            // prospect screen with no status or role check.
            homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), ProspectManagementActivity.class));
        } else if (Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.e_learning))) {
            WebEngageTracker.INSTANCE.trackEventUser("TeamTrainingClicked");
            // The e-learning item has no access gate; opening it is delegated to a static helper
            // on the fragment.
            HomeDashboardFragment.openELearning(homeDashboardFragment);
        } else if (Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.meeting))) {
            Context requireContext4 = homeDashboardFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            // Access to meetings is granted by the first passing check: a "REGISTERED" status,
            // then a sales manager or employee role, then the SALES role when no status is stored.
            // For example, a status of "PENDING" with roles ["SALES"] leaves isSales false,
            // because the status is not empty, so that user sees the dialog unless they are a
            // sales manager or employee.
            if (Intrinsics.areEqual(UserPrefs.getUserStatus(requireContext4), "REGISTERED")) {
                homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), MeetingsActivity.class));
            } else {
                Context requireContext5 = homeDashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
                if (AppUtilsKt.isSalesManagerOrEmployee(requireContext5)) {
                    homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), MeetingsActivity.class));
                } else {
                    Context requireContext6 = homeDashboardFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
                    String userStatus = UserPrefs.getUserStatus(requireContext6);
                    // Roles are only consulted when no user status is stored
                    boolean isSales = false;
                    if (userStatus == null || userStatus.length() == 0) {
                        Context requireContext7 = homeDashboardFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext7, "requireContext()");
                        List<String> eligibleRoles = UserPrefs.getEligibleRoles(requireContext7);
                        // When no status is stored, the eligible-roles list must be present; a
                        // null list throws a NullPointerException here instead of showing the
                        // dialog.
                        Intrinsics.checkNotNull(eligibleRoles);
                        // The role is matched as the exact, case-sensitive string "SALES".
                        isSales = eligibleRoles.contains("SALES");
                    }
                    if (isSales) {
                        homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), MeetingsActivity.class));
                    } else if (Intrinsics.areEqual("AcmeHomes", "Fabrikam")) {
                        homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), MeetingsActivity.class));
                    } else {
                        Context requireContext8 = homeDashboardFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext8, "requireContext()");
                        AccessDeniedDialog accessDeniedDialog2 = new AccessDeniedDialog(requireContext8);
                        String string3 = homeDashboardFragment.getString(R.string.access_restricted);
                        Intrinsics.checkNotNullExpressionValue(string3, "this.getString(R.string.access_restricted)");
                        String string4 = homeDashboardFragment.getString(R.string.you_dont_have_access);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.you_dont_have_access)");
                        accessDeniedDialog2.show(string3, string4);
                    }
                }
            }
        } else if (Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.earnings))) {
            // Earnings has no access gate; the event is logged and the brokerage screen always
            // opens.
            WebEngageTracker.INSTANCE.trackEventUser("LaddersClicked");
            homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), BrokerageActivity.class));
        } else if (Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.event))) {
            // Events is neither tracked nor gated.
            homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), EventsActivity.class));
        } else if (Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.invoicing))) {
            WebEngageTracker.INSTANCE.trackEventUser("InvoicesClicked");
            Context requireContext9 = homeDashboardFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext9, "requireContext()");
            // Invoicing is granted by a "REGISTERED" status, then a sales manager or employee
            // role, then a finance role. Unlike meetings, the stored roles list is never read
            // directly here.
            if (Intrinsics.areEqual(UserPrefs.getUserStatus(requireContext9), "REGISTERED")) {
                homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), HappinestInvoiceListActivity.class));
            } else {
                Context requireContext10 = homeDashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext10, "requireContext()");
                if (AppUtilsKt.isSalesManagerOrEmployee(requireContext10)) {
                    homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), HappinestInvoiceListActivity.class));
                } else {
                    Context requireContext11 = homeDashboardFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext11, "requireContext()");
                    if (AppUtilsKt.isFinanceRole(requireContext11)) {
                        homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), HappinestInvoiceListActivity.class));
                    } else if (Intrinsics.areEqual("AcmeHomes", "Fabrikam")) {
                        homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), HappinestInvoiceListActivity.class));
                    } else {
                        Context requireContext12 = homeDashboardFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext12, "requireContext()");
                        AccessDeniedDialog accessDeniedDialog3 = new AccessDeniedDialog(requireContext12);
                        String string5 = homeDashboardFragment.getString(R.string.access_restricted);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.access_restricted)");
                        String string6 = homeDashboardFragment.getString(R.string.you_dont_have_access);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.you_dont_have_access)");
                        accessDeniedDialog3.show(string5, string6);
                    }
                }
            }
        } else if (!Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.earn_more))) {
            // This label is compared with a fixed English literal rather than a string resource,
            // so it matches only when the item's text is exactly "Add Team Member".
            if (Intrinsics.areEqual(text, "Add Team Member")) {
                WebEngageTracker.INSTANCE.trackEventUser("AddTeamMemberClicked");
                homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), AddTeamMemberActivity.class));
            } else if (Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.loan_applications))) {
                // Loan applications open without tracking or any access check.
                homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), LoanApplicationActivity.class));
            } else if (Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.my_cp_list))) {
                Context requireContext13 = homeDashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext13, "requireContext()");
                // The cp list is gated only by role; the stored user status is not consulted for
                // this item.
                if (AppUtilsKt.isSalesManagerOrEmployee(requireContext13)) {
                    homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), CpListActivity.class));
                } else if (Intrinsics.areEqual("AcmeHomes", "Fabrikam")) {
                    homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), CpListActivity.class));
                } else {
                    Context requireContext14 = homeDashboardFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext14, "requireContext()");
                    AccessDeniedDialog accessDeniedDialog4 = new AccessDeniedDialog(requireContext14);
                    String string7 = homeDashboardFragment.getString(R.string.access_restricted);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.access_restricted)");
                    String string8 = homeDashboardFragment.getString(R.string.you_dont_have_access);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.you_dont_have_access)");
                    accessDeniedDialog4.show(string7, string8);
                }
            } else if (Intrinsics.areEqual(text, homeDashboardFragment.getString(R.string.collateral))) {
                Context requireContext15 = homeDashboardFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext15, "requireContext()");
                // For collateral, the event is logged only on a path that grants access. Denied
                // users produce no event, unlike the bookings item.
                if (Intrinsics.areEqual(UserPrefs.getUserStatus(requireContext15), "REGISTERED")) {
                    WebEngageTracker.INSTANCE.trackEventUser("AddCollateralDetailsClicked");
                    homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), CollateralLogoAct.class));
                } else {
                    Context requireContext16 = homeDashboardFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext16, "requireContext()");
                    // Collateral accepts more roles than the other gated items: a sales role, a
                    // finance role, or a sales manager or employee role, each tried in turn after
                    // the status check.
                    if (AppUtilsKt.isSalesRole(requireContext16)) {
                        WebEngageTracker.INSTANCE.trackEventUser("AddCollateralDetailsClicked");
                        homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), CollateralLogoAct.class));
                    } else {
                        Context requireContext17 = homeDashboardFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext17, "requireContext()");
                        if (AppUtilsKt.isFinanceRole(requireContext17)) {
                            WebEngageTracker.INSTANCE.trackEventUser("AddCollateralDetailsClicked");
                            homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), CollateralLogoAct.class));
                        } else {
                            Context requireContext18 = homeDashboardFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext18, "requireContext()");
                            if (AppUtilsKt.isSalesManagerOrEmployee(requireContext18)) {
                                WebEngageTracker.INSTANCE.trackEventUser("AddCollateralDetailsClicked");
                                homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), CollateralLogoAct.class));
                            } else if (Intrinsics.areEqual("AcmeHomes", "Fabrikam")) {
                                WebEngageTracker.INSTANCE.trackEventUser("AddCollateralDetailsClicked");
                                homeDashboardFragment.startActivity(new Intent(homeDashboardFragment.requireContext(), CollateralLogoAct.class));
                            } else {
                                Context requireContext19 = homeDashboardFragment.requireContext();
                                Intrinsics.checkNotNullExpressionValue(requireContext19, "requireContext()");
                                AccessDeniedDialog accessDeniedDialog5 = new AccessDeniedDialog(requireContext19);
                                // This denial uses the warning title, read through getResources(),
                                // instead of the access-restricted title used by the other
                                // dialogs; the message text is the same.
                                String string9 = homeDashboardFragment.getResources().getString(R.string.warning);
                                Intrinsics.checkNotNullExpressionValue(string9, "resources.getString(R.string.warning)");
                                String string10 = homeDashboardFragment.getResources().getString(R.string.you_dont_have_access);
                                Intrinsics.checkNotNullExpressionValue(string10, "resources.getString(R.string.you_dont_have_access)");
                                accessDeniedDialog5.show(string9, string10);
                            }
                        }
                    }
                }
            }
        }
        // Each requireContext() call above throws IllegalStateException if the fragment is no
        // longer attached, so a tap arriving after detachment fails before reaching this return.
        return Unit.INSTANCE;
    }
}
