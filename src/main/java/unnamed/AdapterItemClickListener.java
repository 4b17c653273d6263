/*
 * Routes a click on a RecyclerView row to one of three adapters, chosen by the kind code fixed at
 * construction: 0 for the home menu, 1 for the channel-partner presenter, and any other value for
 * the document upload list. Each instance is bound to one adapter and one row position. onClick
 * casts the owner to the adapter type its kind implies, so a mismatched pair fails with
 * ClassCastException. Home menu clicks compare the row label with localized strings and open the
 * matching screen, checking the user's status and roles first for gated entries. Document clicks
 * either hand the row to the adapter's listener or show a toast.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.ui.brokerage.BrokerageActivity;
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity;
import com.beltenor.brigade.ui.e_learning.ELearningActivity;
import com.beltenor.brigade.ui.events.EventsActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.brigade.ui.my_cp.CpListActivity;
import com.beltenor.brigade.ui.notification.NotificationActivity;
import com.beltenor.brigade.ui.project_list.ProjectListingActivity;
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity;
import com.beltenor.brigade.ui.uploaddoc.model.DocumentUploadData;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

/**
 * One listener object per bound row; its three final fields are set once in the constructor and
 * read only by onClick.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or anything else for the document branch.
     */
    public final int kind;
    /**
     * Adapter index captured at bind time and used directly to index labels or documents, so it
     * does not follow the row if items move afterwards.
     */
    public final int position;
    public final RecyclerView.Adapter<?> owner;

    public AdapterItemClickListener(RecyclerView.Adapter<?> adapter, int position, int kind) {
        this.kind = kind;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Menu branch: the label text at this position decides the destination. Matching
                // is by text rather than by index, so the label order can change without touching
                // this code, and a label matching none of the strings does nothing.
                HomeMenuAdapter this$0 = (HomeMenuAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String[] strArr = this$0.labels;
                // labels is a late-initialised property; reading it before the adapter sets it
                // throws UninitializedPropertyAccessException rather than a NullPointerException.
                if (strArr == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("labels");
                    throw null;
                }
                String str = strArr[this.position];
                com.beltenor.brigade.utils.BaseActivity activity = this$0.activity;
                // Every destination follows the same pattern: startActivity, then
                // overridePendingTransition with the enter/exit animations, which has to come
                // right after startActivity to apply to that transition.
                if (Intrinsics.areEqual(str, activity != null ? activity.getString(R.string.project_details) : null)) {
                    Intent intent = new Intent(activity, ProjectListingActivity.class);
                    if (activity != null) {
                        activity.startActivity(intent);
                    }
                    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    WingmanApp app = WingmanApp.instance;
                    // Only the Projects and E-Learning openings are reported to AnalyticsTracker;
                    // the other destinations record nothing.
                    AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "Projects", "Projects");
                } else if (Intrinsics.areEqual(str, activity != null ? activity.getString(R.string.earnings) : null)) {
                    Intent intent2 = new Intent(activity, BrokerageActivity.class);
                    if (activity != null) {
                        activity.startActivity(intent2);
                    }
                    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                } else if (Intrinsics.areEqual(str, activity.getString(R.string.e_learning))) {
                    // E-learning gate: a REGISTERED status or a sales manager/employee role opens
                    // the screen directly.
                    if (Intrinsics.areEqual(UserPrefs.getUserStatus(activity), "REGISTERED") || AppUtilsKt.isSalesManagerOrEmployee(activity)) {
                        activity.startActivity(new Intent(activity, ELearningActivity.class));
                        activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                        WingmanApp app = WingmanApp.instance;
                        AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "E-Learning", "E-Learning");
                    } else {
                        String userStatus = UserPrefs.getUserStatus(activity);
                        // A null or empty status falls back to the eligible-roles list, where
                        // containing SALES grants access; checkNotNull throws if that list itself
                        // is null.
                        if (userStatus == null || userStatus.length() == 0) {
                            List<String> eligibleRoles = UserPrefs.getEligibleRoles(activity);
                            Intrinsics.checkNotNull(eligibleRoles);
                            if (eligibleRoles.contains("SALES")) {
                                activity.startActivity(new Intent(activity, ELearningActivity.class));
                                activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                WingmanApp app = WingmanApp.instance;
                                AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "E-Learning", "E-Learning");
                            } else if (!Intrinsics.areEqual("LandT", "HappiEdge")) {
                                AccessDeniedDialog accessDeniedDialog = new AccessDeniedDialog(activity);
                                String string = activity.getString(R.string.access_restricted);
                                Intrinsics.checkNotNullExpressionValue(string, "activity.getString(R.string.access_restricted)");
                                String string2 = activity.getString(R.string.you_dont_have_access);
                                Intrinsics.checkNotNullExpressionValue(string2, "activity.getString(R.string.you_dont_have_access)");
                                accessDeniedDialog.show(string, string2);
                            } else {
                                activity.startActivity(new Intent(activity, ELearningActivity.class));
                                activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                                WingmanApp app = WingmanApp.instance;
                                AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "E-Learning", "E-Learning");
                            }
                        } else if (!Intrinsics.areEqual("LandT", "HappiEdge")) {
                            AccessDeniedDialog accessDeniedDialog2 = new AccessDeniedDialog(activity);
                            String string3 = activity.getString(R.string.access_restricted);
                            Intrinsics.checkNotNullExpressionValue(string3, "activity.getString(R.string.access_restricted)");
                            String string4 = activity.getString(R.string.you_dont_have_access);
                            Intrinsics.checkNotNullExpressionValue(string4, "activity.getString(R.string.you_dont_have_access)");
                            accessDeniedDialog2.show(string3, string4);
                        } else {
                            activity.startActivity(new Intent(activity, ELearningActivity.class));
                            activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                            WingmanApp app = WingmanApp.instance;
                            AnalyticsTracker.trackEvent("WingmanApp.getMixPanel()", "E-Learning", "E-Learning");
                        }
                    }
                } else if (Intrinsics.areEqual(str, activity.getString(R.string.bookings))) {
                    // Because the literals compared here differ, the condition is false without
                    // isChannelPartner being called, so the else branch opens prospect management
                    // for every user.
                    if (Intrinsics.areEqual("LandT", "Brigade_Partner") && AppUtilsKt.isChannelPartner(activity)) {
                        if (Intrinsics.areEqual(UserPrefs.getUserStatus(activity), "REGISTERED")) {
                            activity.startActivity(new Intent(activity, ProspectManagementActivity.class));
                            activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                        } else if (!Intrinsics.areEqual("LandT", "HappiEdge")) {
                            AccessDeniedDialog accessDeniedDialog3 = new AccessDeniedDialog(activity);
                            String string5 = activity.getString(R.string.access_restricted);
                            Intrinsics.checkNotNullExpressionValue(string5, "activity.getString(R.string.access_restricted)");
                            String string6 = activity.getString(R.string.you_dont_have_access);
                            Intrinsics.checkNotNullExpressionValue(string6, "activity.getString(R.string.you_dont_have_access)");
                            accessDeniedDialog3.show(string5, string6);
                        } else {
                            activity.startActivity(new Intent(activity, ProspectManagementActivity.class));
                            activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                        }
                    } else {
                        activity.startActivity(new Intent(activity, ProspectManagementActivity.class));
                        activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    }
                } else if (Intrinsics.areEqual(str, activity.getString(R.string.customer_management))) {
                    // Customer management applies the e-learning rule: REGISTERED or a sales
                    // manager/employee role first, then SALES among the eligible roles when the
                    // status is empty, otherwise the dialog.
                    if (Intrinsics.areEqual(UserPrefs.getUserStatus(activity), "REGISTERED") || AppUtilsKt.isSalesManagerOrEmployee(activity)) {
                        activity.startActivity(new Intent(activity, CustomerManagementActivity.class));
                        activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    } else {
                        String userStatus2 = UserPrefs.getUserStatus(activity);
                        if (userStatus2 == null || userStatus2.length() == 0) {
                            List<String> eligibleRoles2 = UserPrefs.getEligibleRoles(activity);
                            Intrinsics.checkNotNull(eligibleRoles2);
                            if (eligibleRoles2.contains("SALES")) {
                                activity.startActivity(new Intent(activity, CustomerManagementActivity.class));
                                activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                            } else if (Intrinsics.areEqual("LandT", "HappiEdge")) {
                                activity.startActivity(new Intent(activity, CustomerManagementActivity.class));
                                activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                            } else {
                                AccessDeniedDialog accessDeniedDialog4 = new AccessDeniedDialog(activity);
                                String string7 = activity.getString(R.string.access_restricted);
                                Intrinsics.checkNotNullExpressionValue(string7, "activity.getString(R.string.access_restricted)");
                                String string8 = activity.getString(R.string.you_dont_have_access);
                                Intrinsics.checkNotNullExpressionValue(string8, "activity.getString(R.string.you_dont_have_access)");
                                accessDeniedDialog4.show(string7, string8);
                            }
                        } else if (Intrinsics.areEqual("LandT", "HappiEdge")) {
                            activity.startActivity(new Intent(activity, CustomerManagementActivity.class));
                            activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                        } else {
                            AccessDeniedDialog accessDeniedDialog5 = new AccessDeniedDialog(activity);
                            String string9 = activity.getString(R.string.access_restricted);
                            Intrinsics.checkNotNullExpressionValue(string9, "activity.getString(R.string.access_restricted)");
                            String string10 = activity.getString(R.string.you_dont_have_access);
                            Intrinsics.checkNotNullExpressionValue(string10, "activity.getString(R.string.you_dont_have_access)");
                            accessDeniedDialog5.show(string9, string10);
                        }
                    }
                } else if (Intrinsics.areEqual(str, activity.getString(R.string.invoicing))) {
                    // The status is logged with null replaced by an empty string, and the gate
                    // below then reads it again.
                    String userStatus3 = UserPrefs.getUserStatus(activity);
                    if (userStatus3 == null) {
                        userStatus3 = "";
                    }
                    Log.e("User Status", userStatus3);
                    // Invoicing also admits finance roles, on top of a REGISTERED status and the
                    // sales manager/employee role.
                    if (Intrinsics.areEqual(UserPrefs.getUserStatus(activity), "REGISTERED") || AppUtilsKt.isSalesManagerOrEmployee(activity) || AppUtilsKt.isFinanceRole(activity)) {
                        activity.startActivity(new Intent(activity, HappinestInvoiceListActivity.class));
                        activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    } else if (Intrinsics.areEqual("LandT", "HappiEdge")) {
                        activity.startActivity(new Intent(activity, HappinestInvoiceListActivity.class));
                        activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    } else {
                        AccessDeniedDialog accessDeniedDialog6 = new AccessDeniedDialog(activity);
                        String string11 = activity.getString(R.string.access_restricted);
                        Intrinsics.checkNotNullExpressionValue(string11, "activity.getString(R.string.access_restricted)");
                        String string12 = activity.getString(R.string.you_dont_have_access);
                        Intrinsics.checkNotNullExpressionValue(string12, "activity.getString(R.string.you_dont_have_access)");
                        accessDeniedDialog6.show(string11, string12);
                    }
                } else if (Intrinsics.areEqual(str, activity.getString(R.string.my_cp_list))) {
                    // The CP list depends on role alone; the user status is not consulted.
                    if (AppUtilsKt.isSalesManagerOrEmployee(activity)) {
                        activity.startActivity(new Intent(activity, CpListActivity.class));
                        activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    } else if (Intrinsics.areEqual("LandT", "HappiEdge")) {
                        activity.startActivity(new Intent(activity, CpListActivity.class));
                        activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                    } else {
                        AccessDeniedDialog accessDeniedDialog7 = new AccessDeniedDialog(activity);
                        String string13 = activity.getString(R.string.access_restricted);
                        Intrinsics.checkNotNullExpressionValue(string13, "activity.getString(R.string.access_restricted)");
                        String string14 = activity.getString(R.string.you_dont_have_access);
                        Intrinsics.checkNotNullExpressionValue(string14, "activity.getString(R.string.you_dont_have_access)");
                        accessDeniedDialog7.show(string13, string14);
                    }
                } else if (Intrinsics.areEqual(str, activity.getString(R.string.notifications))) {
                    // Notifications and events have no gate and open for every user.
                    activity.startActivity(new Intent(activity, NotificationActivity.class));
                    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                } else if (Intrinsics.areEqual(str, activity.getString(R.string.event))) {
                    activity.startActivity(new Intent(activity, EventsActivity.class));
                    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                }
                return;
            case 1:
                // Presenter branch: forwards the position with action code 2 and FALSE to the
                // presenter's listener, which decides what they mean.
                CpPresenter this$02 = (CpPresenter) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getListener().onAction(this.position, 2, Boolean.FALSE);
                return;
            default:
                DocumentUploadAdapter this$03 = (DocumentUploadAdapter) this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                List<DocumentUploadData> documents = this$03.documents;
                // Document branch: a pending document with no file URL yet is passed to the
                // listener together with its doc type and the item itself.
                if (StringsKt.equals(documents.get(this.position).getStatus(), "pending", true)) {
                    String fileUrl = documents.get(this.position).getFileUrl();
                    if (fileUrl == null || fileUrl.length() == 0) {
                        this$03.listener.onAction(this.position, documents.get(this.position).getDocType(), documents.get(this.position));
                        return;
                    }
                }
                // Only rejected documents are handed on again. Approved ones get an
                // already-approved toast. Every other case, including pending with a file URL or a
                // null status (Kotlin's equals returns false for null), gets the pending-approval
                // toast.
                if (!StringsKt.equals(documents.get(this.position).getStatus(), "rejected", true)) {
                    if (StringsKt.equals(documents.get(this.position).getStatus(), "approved", true)) {
                        AppUtilsKt.showShortToast(this$03.context, "This file Already Approved");
                    } else {
                        AppUtilsKt.showShortToast(this$03.context, "This file Already Uploaded and Pending for Approval");
                    }
                    return;
                }
                this$03.listener.onAction(this.position, documents.get(this.position).getDocType(), documents.get(this.position));
                return;
        }
    }
}
