/*
 * Turns LiveData emissions into screen updates: each instance holds an integer kind and a target
 * screen, and onChanged passes every value to the one handler that kind selects. A handler casts
 * the target to the screen class it expects. Apart from the share-count handler, it casts the
 * value to ViewState and maps its status through StatusCase.of to a code from 1 to 3, following
 * the order the statuses are passed, or -1 when no status is set. It then shows or dismisses a
 * progress dialog, toasts errors, copies data into the screen's lists and refreshes adapters, or
 * starts another screen. The only mutable field is the home banner Timer.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.beltenor.brigade.data.models.About;
import com.beltenor.brigade.data.models.AccountSummaryData;
import com.beltenor.brigade.data.models.BannerContent;
import com.beltenor.brigade.data.models.CPDetailsMeeting;
import com.beltenor.brigade.data.models.CPTeamMembersList;
import com.beltenor.brigade.data.models.CommonCPListForSMResponse;
import com.beltenor.brigade.data.models.DashBoardAccountSummaryItems;
import com.beltenor.brigade.data.models.DocumentsData;
import com.beltenor.brigade.data.models.FilterConstraintData;
import com.beltenor.brigade.data.models.FollowUpCollateral;
import com.beltenor.brigade.data.models.FollowUpCollateralBody;
import com.beltenor.brigade.data.models.FollowUpCollateralClassification;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.HappinestLoginResponse;
import com.beltenor.brigade.data.models.HappinestProfileResponse;
import com.beltenor.brigade.data.models.InvoiceList;
import com.beltenor.brigade.data.models.LaunchProjectContent;
import com.beltenor.brigade.data.models.LaunchedProjectResponse;
import com.beltenor.brigade.data.models.LoginResponse;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ProjectBrochureData;
import com.beltenor.brigade.data.models.ProjectContentForSearch;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.ReraDocContent;
import com.beltenor.brigade.data.models.ReraDocumentsResponse;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.data.models.UserItem;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.bannerRes;
import com.beltenor.brigade.data.models.cpTMList;
import com.beltenor.brigade.data.models.createCollateralPdfResponse;
import com.beltenor.brigade.ui.about_us.AboutUsActivity;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity;
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity;
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.followup_collaterals.FollowUpCollateralsActivity;
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity;
import com.beltenor.brigade.ui.meetings.MeetingsActivity;
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity;
import com.beltenor.brigade.ui.project_list.ProjectListingActivity;
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity;
import com.beltenor.brigade.ui.register.RegisterActivity;
import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.brigade.ui.sm_cp_meeting.MyMeetingsActivity;
import com.beltenor.brigade.ui.survey_form.SurveyStatusActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.ranges.IntRange;

/**
 * Implements Observer of Object so one class can observe LiveData of ViewState and of Integer
 * alike; the value is cast inside the chosen handler, so a value of another type throws
 * ClassCastException there rather than here.
 */
public final class ViewStateObserver implements Observer<Object> {
    /**
     * Selects the handler in onChanged: 0 to 27 each map to one handler, and any other value,
     * negative ones included, falls to the DocumentListActivity handler.
     */
    public final int kind;
    /**
     * The screen a handler drives; it is cast afresh on every emission, so a target of the wrong
     * class for the kind fails with ClassCastException at the first update, not at construction.
     */
    public final Object target;
    /**
     * Holds the Timer that slides the home banners; it lives on this observer instance, so only
     * the kind 10 handler sets it, and a later success that carries banners cancels the Timer the
     * previous one left.
     */
    private Timer bannerTimer;

    /**
     * Stores both values without checking them, so pairing is up to the caller: for example kind 0
     * needs an AboutUsActivity target, and kind 20 must observe an Integer count instead of a
     * ViewState.
     */
    public ViewStateObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // AboutUsActivity — ViewState updates
    private void handleAboutState(Object obj) {
        // With ERROR, LOADING and SUCCESS passed to StatusCase.of in that order, code 1 is the
        // error, 2 the loading state and 3 the success; a null value or a null status leaves -1
        // and nothing happens.
        AboutUsActivity this$0 = (AboutUsActivity) this.target;
        ViewState it = (ViewState) obj;
        // checkNotNullParameter throws if the target is null, before any status is read.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it != null) {
            int status = -1;
            Status currentStatus = it.getStatus();
            if (currentStatus != null) {
                status = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
            }
            switch (status) {
                case 1:
                    // The error path dismisses the dialog before toasting, so the spinner does not
                    // stay over the message; a null dialog is skipped.
                    LoadingDialog dialog = (LoadingDialog) this$0.getProgressDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    AppUtilsKt.showShortToast(this$0, String.valueOf(it.getError()));
                    break;
                case 2:
                    LoadingDialog dialog1 = (LoadingDialog) this$0.getProgressDialog();
                    if (dialog1 != null) {
                        dialog1.show();
                    }
                    break;
                case 3:
                    LoadingDialog dialog2 = (LoadingDialog) this$0.getProgressDialog();
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    // A success without data only dismisses the dialog; with data, an
                    // AboutUsRenderer is built from the data and the screen, and the instance
                    // itself is not stored anywhere.
                    About data = (About) it.getData();
                    if (data != null) {
                        new AboutUsRenderer(data, this$0);
                    }
                    break;
            }
        }
    }

    // AccountAgreementActivity — ViewState updates
    private void handleAAState(Object obj) {
        // The status is read through a null-safe call, so a null value gives -1 and no branch
        // runs; the error and success branches call methods on it directly and are reached only
        // when it is non-null.
        AccountAgreementActivity this$0 = (AccountAgreementActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int statusCode = -1;
        if (status != null) {
            statusCode = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }

        switch (statusCode) {
            case 1:
                // A null error message skips the toast, but the dialog from getFileHelper is still
                // dismissed.
                String error = it.getError();
                if (error != null) {
                    AppUtilsKt.showToast(this$0, error);
                }
                Dialog fileHelper2 = this$0.getFileHelper();
                if (fileHelper2 != null) {
                    fileHelper2.dismiss();
                }
                break;

            case 2:
                Dialog fileHelper3 = this$0.getFileHelper();
                if (fileHelper3 != null) {
                    fileHelper3.show();
                }
                break;
            case 3:
                // On success the screen finishes right after the dialog is dismissed, so the
                // screen beneath it shows next.
                Dialog fileHelper = this$0.getFileHelper();
                if (fileHelper != null) {
                    fileHelper.dismiss();
                }
                this$0.finish();
                break;
        }
    }

    // AddBookingActivity — ViewState updates
    private void handleABState(Object obj) {
        // Here the statuses are passed as ERROR, SUCCESS, LOADING, so code 2 is the success and 3
        // the loading state; the branches below follow that order, not the one most other handlers
        // use.
        AddBookingActivity this$0 = (AddBookingActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (it != null) {
            int statusCode = -1;
            Status status = it.getStatus();
            if (status != null) {
                statusCode = StatusCase.of(status, Status.ERROR, Status.SUCCESS, Status.LOADING);
            }
            switch (statusCode) {
                case 1:
                    // The error appears as a snackbar on the screen, after the dialog from
                    // getViewModelInstance is dismissed.
                    Dialog viewModelInstance = this$0.getViewModelInstance();
                    if (viewModelInstance != null) {
                        viewModelInstance.dismiss();
                    }
                    String error = it.getError();
                    if (error != null) {
                        AppUtilsKt.showSnackbar(this$0, error);
                    }
                    break;

                case 2:
                    Dialog viewModelInstance2 = this$0.getViewModelInstance();
                    if (viewModelInstance2 != null) {
                        viewModelInstance2.dismiss();
                    }

                    // A new bottom sheet with the AppBottomSheetDialogTheme style is built on each
                    // success; nothing here keeps a reference to an earlier one.
                    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetStatus =
                            new com.google.android.material.bottomsheet.BottomSheetDialog(this$0, R.style.AppBottomSheetDialogTheme);
                    View sheetView = this$0.getLayoutInflater().inflate(R.layout.btm_new_lead_status, null);
                    Intrinsics.checkNotNullExpressionValue(sheetView,
                            "layoutInflater.inflate(R\u2026tm_new_lead_status, null)");
                    // The inflated view is stored in the screen's contentView field first, and the
                    // steps after read it back from there; a null field at those points throws
                    // UninitializedPropertyAccessException naming bottomSheetDialogView.
                    this$0.contentView = sheetView;
                    ((TextView) sheetView.findViewById(R.id.noTV)).setOnClickListener(new DialogDismissListener(bottomSheetStatus, 0));

                    // noTV gets a DialogDismissListener and yesTV a
                    // BottomSheetDismissClickListener, both built with the sheet and 0.
                    View contentView2 = this$0.contentView;
                    if (contentView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    ((TextView) contentView2.findViewById(R.id.yesTV)).setOnClickListener(new BottomSheetDismissClickListener(bottomSheetStatus, 0));

                    // setCancelable(true) lets back press or an outside tap cancel the sheet, and
                    // that cancel goes to CancelFinishListener, which is given the screen.
                    bottomSheetStatus.setOnCancelListener(new CancelFinishListener(this$0));
                    bottomSheetStatus.setCancelable(true);
                    View view = this$0.contentView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }

                    // The content view is set before show so the sheet opens with the inflated
                    // layout.
                    bottomSheetStatus.setContentView(view);
                    bottomSheetStatus.show();
                    break;

                case 3:
                    Dialog viewModelInstance3 = this$0.getViewModelInstance();
                    if (viewModelInstance3 != null) {
                        viewModelInstance3.show();
                    }
                    break;
            }
        }
    }

    // BookaVisitActivity — ViewState updates
    private void handleBAVState(Object obj) {
        // Statuses are passed as ERROR, SUCCESS, LOADING, so only code 2, the success, is acted
        // on; error and loading emissions change nothing on this screen.
        BookaVisitActivity this$0 = (BookaVisitActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int statusCode = status != null
                ? StatusCase.of(status, Status.ERROR, Status.SUCCESS, Status.LOADING)
                : -1;
        if (statusCode == 2) {
            ArrayList<String> projectsNames = new ArrayList<>();
            List data = (List) it.getData();
            // checkNotNull throws if a success carries no list.
            Intrinsics.checkNotNull(data);
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ProjectContentForSearch project = (ProjectContentForSearch) data.get(i);
                // Each project is copied with only its id, name and logo into the screen's
                // projectList, which is appended to and not cleared here, while its name goes into
                // a fresh list for the dropdown; a null name throws at the next checkNotNull after
                // the copy was added.
                this$0.projectList.add(new ProjectContentForSearch(project.getId(), project.getProjectName(), project.getProjectLogo()));

                String projectName = project.getProjectName();
                Intrinsics.checkNotNull(projectName);
                projectsNames.add(projectName);
            }
            // The adapter is stored on the screen and then read back; setThreshold(1) makes the
            // search field offer suggestions after the first typed character.
            this$0.setSearchAdapter(new ArrayAdapter<>(this$0, android.R.layout.simple_dropdown_item_1line, projectsNames));
            ((AppCompatAutoCompleteTextView) this$0.findViewById(R.id.actv_search_project)).setThreshold(1);
            AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) this$0.findViewById(R.id.actv_search_project);
            ArrayAdapter arrayAdapter = this$0.getSearchAdapter();
            // A null adapter at this point throws UninitializedPropertyAccessException naming
            // projectNamesArrayAdapter.
            if (arrayAdapter != null) {
                autoCompleteTextView.setAdapter(arrayAdapter);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("projectNamesArrayAdapter");
                throw null;
            }
        }
    }

    // CustomerManagementActivity — ViewState updates
    private void handleCMState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS; the error path only dismisses the dialog from
        // getSearchHelper and shows no message.
        CustomerManagementActivity this$0 = (CustomerManagementActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int statusCode = -1;
        if (status != null) {
            statusCode = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        switch (statusCode) {
            case 1:
                Dialog searchHelper = this$0.getSearchHelper();
                if (searchHelper != null) {
                    searchHelper.dismiss();
                }
                break;
            case 2:
                Dialog searchHelper2 = this$0.getSearchHelper();
                if (searchHelper2 != null) {
                    searchHelper2.show();
                }
                break;
            case 3:
                Dialog searchHelper3 = this$0.getSearchHelper();
                if (searchHelper3 != null) {
                    searchHelper3.dismiss();
                }
                // The data is a list of raw status keys; checkNotNull throws when a success
                // carries no list.
                List it2 = (List) it.getData();
                Intrinsics.checkNotNull(it2);
                ArrayList<StatusFilterItem> arrayList = this$0.getStatusFilters();
                arrayList.clear();
                // The filter list is rebuilt from scratch, with an "All" entry first, selected,
                // and with a null status id.
                arrayList.add(new StatusFilterItem("All", null, true));
                // An empty key list leaves only "All" in the list: no adapter is set and
                // loadCustomers is not called for this update.
                if (!it2.isEmpty()) {
                    int size = it2.size();
                    for (int i = 0; i < size; i++) {
                        // Each key is turned into a label through the StatusLabels map; a key
                        // missing from the map gives a null label, while the key itself is kept as
                        // the status id.
                        String label = (String) ((HashMap) StatusLabels.labels.getValue()).get(it2.get(i));
                        arrayList.add(new StatusFilterItem(label, (String) it2.get(i), false));
                    }
                    // The screen is passed twice to the adapter, and the adapter is stored on the
                    // screen so the preselection below can reach it.
                    this$0.statusFilterAdapter = new StatusFilterAdapter(arrayList, this$0, this$0);
                    ((RecyclerView) this$0.findViewById(R.id.statusRV)).setAdapter(this$0.statusFilterAdapter);
                    // A filterType extra preselects one status chip; loadCustomers(0) runs after
                    // the preselection in both branches, so the first load sees any selection made
                    // here.
                    if (this$0.getIntent().hasExtra("filterType")) {
                        String stringExtra = this$0.getIntent().getStringExtra("filterType");
                        if (stringExtra != null) {
                            // Java's string switch: the hash picks a case and equals confirms it,
                            // so a colliding string does nothing, and any filterType other than
                            // the three names skips preselection.
                            switch (stringExtra.hashCode()) {
                                case -1345880248:
                                    if (stringExtra.equals("registration_done")) {
                                        // Every item whose status text is "Registered" is marked,
                                        // passed to the adapter and stored as
                                        // selectedStatusFilter; the loop goes on over the rest of
                                        // the list.
                                        for (StatusFilterItem statusFilterItem : arrayList) {
                                            if (Intrinsics.areEqual(statusFilterItem.getStatus(), "Registered")) {
                                                statusFilterItem.setSelected(true);
                                                StatusFilterAdapter statusFilterAdapter = this$0.statusFilterAdapter;
                                                if (statusFilterAdapter != null) {
                                                    statusFilterAdapter.selectStatus(statusFilterItem);
                                                }

                                                this$0.selectedStatusFilter = statusFilterItem;
                                                // The filter marker hides only when no filter at all is set
                                                if (statusFilterItem.getStatusId() == null && this$0.projectFilter == null && this$0.ratingFilter == null && this$0.searchQuery == null && this$0.location == null) {
                                                    // Beyond the checks above, the marker hides only
                                                    // when selectedRating is exactly 0; a null rating
                                                    // falls through and the marker is shown.
                                                    Integer selectedRating = this$0.selectedRating;
                                                    if (selectedRating != null && selectedRating.intValue() == 0) {
                                                        ((ImageView) this$0.findViewById(R.id.filterSelectedCM)).setVisibility(View.GONE);
                                                        // continue skips the line that shows the marker and
                                                        // moves to the next item.
                                                        continue;
                                                    }
                                                }
                                                ((ImageView) this$0.findViewById(R.id.filterSelectedCM)).setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    break;
                                case -256304658:
                                    // Same steps as the registration case, for items whose status
                                    // text is "Visited".
                                    if (stringExtra.equals("site_visit_done")) {
                                        for (StatusFilterItem statusFilterItem2 : arrayList) {
                                            if (Intrinsics.areEqual(statusFilterItem2.getStatus(), "Visited")) {
                                                statusFilterItem2.setSelected(true);
                                                StatusFilterAdapter statusFilterAdapter2 = this$0.statusFilterAdapter;
                                                if (statusFilterAdapter2 != null) {
                                                    statusFilterAdapter2.selectStatus(statusFilterItem2);
                                                }

                                                this$0.selectedStatusFilter = statusFilterItem2;
                                                if (statusFilterItem2.getStatusId() == null && this$0.projectFilter == null && this$0.ratingFilter == null && this$0.searchQuery == null && this$0.location == null) {
                                                    Integer selectedRating = this$0.selectedRating;
                                                    if (selectedRating != null && selectedRating.intValue() == 0) {
                                                        ((ImageView) this$0.findViewById(R.id.filterSelectedCM)).setVisibility(View.GONE);
                                                        continue;
                                                    }
                                                }
                                                ((ImageView) this$0.findViewById(R.id.filterSelectedCM)).setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    break;
                                case 1897079720:
                                    // Same steps again, for items whose status text is "Booked".
                                    if (stringExtra.equals("booking_done")) {
                                        for (StatusFilterItem statusFilterItem3 : arrayList) {
                                            if (Intrinsics.areEqual(statusFilterItem3.getStatus(), "Booked")) {
                                                statusFilterItem3.setSelected(true);
                                                StatusFilterAdapter statusFilterAdapter3 = this$0.statusFilterAdapter;
                                                if (statusFilterAdapter3 != null) {
                                                    statusFilterAdapter3.selectStatus(statusFilterItem3);
                                                }

                                                this$0.selectedStatusFilter = statusFilterItem3;
                                                if (statusFilterItem3.getStatusId() == null && this$0.projectFilter == null && this$0.ratingFilter == null && this$0.searchQuery == null && this$0.location == null) {
                                                    Integer selectedRating = this$0.selectedRating;
                                                    if (selectedRating != null && selectedRating.intValue() == 0) {
                                                        ((ImageView) this$0.findViewById(R.id.filterSelectedCM)).setVisibility(View.GONE);
                                                        continue;
                                                    }
                                                }
                                                ((ImageView) this$0.findViewById(R.id.filterSelectedCM)).setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                        // Runs whether or not the extra held one of the three known values.
                        this$0.loadCustomers(0);
                    } else {
                        this$0.loadCustomers(0);
                    }
                }
                break;
        }
    }

    // DocListingActivity — ViewState updates
    private void handleDAState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS, and each branch returns at its end.
        DocListingActivity this$0 = (DocListingActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status currentStatus = it != null ? it.getStatus() : null;
        int statusCode = -1;
        if (currentStatus != null) {
            statusCode = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        switch (statusCode) {
            case 1:
                String error = it.getError();
                if (error != null) {
                    AppUtilsKt.showToast(this$0, error);
                }
                Dialog loadingDialog3 = this$0.getLoadingDialog();
                if (loadingDialog3 != null) {
                    loadingDialog3.dismiss();
                }
                return;

            case 2:
                Dialog loadingDialog2 = this$0.getLoadingDialog();
                if (loadingDialog2 != null) {
                    loadingDialog2.show();
                }
                return;

            case 3:
                Dialog loadingDialog = this$0.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                // A missing response or content is treated as an empty list, so the buttons and
                // adapter below are still updated.
                ReraDocumentsResponse data = (ReraDocumentsResponse) it.getData();
                List reraDocs = data != null ? data.getContent() : null;
                if (reraDocs == null) {
                    reraDocs = EmptyList.INSTANCE;
                }

                // documentGroups is cleared here, but documentList is kept and added to; the (id,
                // status) pass below drops rows an earlier update already added with the same
                // pair.
                ArrayList docItems = this$0.documentGroups;
                docItems.clear();
                ArrayList documentList2 = this$0.documentList;
                if (!reraDocs.isEmpty()) {
                    int size = reraDocs.size();
                    for (int i = 0; i < size; i++) {
                        ReraDocContent reraDoc = (ReraDocContent) reraDocs.get(i);
                        // Entries with no uploaded document are left out here, adding neither a
                        // group nor a row.
                        if (reraDoc.getDocument() != null) {
                            String reraState = reraDoc.getState();
                            // Every group is built with documentList itself, the same list the
                            // rows are added to and later filtered in place.
                            docItems.add(new DocumentsData(reraState, documentList2));

                            ProfileDocument document = reraDoc.getDocument();
                            Intrinsics.checkNotNull(document);
                            // The row merges the document's own fields with the RERA number,
                            // state, dates and RERA entry id, leaves six fields null and carries
                            // "Common" near the end.
                            documentList2.add(new ProfileDocument(document.getDocumentNumber(),
                                    document.getId(),
                                    document.getLink(),
                                    document.getRejectionReason(),
                                    document.getStatus(),
                                    document.getType(),
                                    reraDoc.getReraNumber(),
                                    reraDoc.getState(),
                                    reraDoc.getExpiryDate(),
                                    reraDoc.getRegistrationDate(),
                                    reraDoc.getId(),
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    document.getUpdatedOn(),
                                    document.getName(),
                                    document.getPdfTemplateAvailable(),
                                    document.getRequired(),
                                    document.getRequireSignature(),
                                    document.getSigningRequestId(),
                                    document.getRequireNumber(),
                                    document.getSigningStatus(),
                                    document.getGstDeclarationAccepted(),
                                    "Common", null));
                        }
                    }
                }
                // Keep one document per (id, status) pair
                ArrayList arrayList2 = new ArrayList();
                // Example: rows (id 5, PENDING_UPLOAD), (id 5, PENDING_UPLOAD), (id 5, REJECTED)
                // leave the first and the third; HashSet.add returns false for a Pair equal to one
                // already seen, so the first wins and order is kept.
                arrayList2.addAll(documentList2);
                documentList2.clear();
                HashSet hashSet = new HashSet();
                ArrayList arrayList3 = new ArrayList();
                for (Object obj2 : arrayList2) {
                    Pair pair = new Pair(((ProfileDocument) obj2).getId(), ((ProfileDocument) obj2).getStatus());
                    if (hashSet.add(pair)) {
                        arrayList3.add(obj2);
                    }
                }
                documentList2.addAll(arrayList3);
                arrayList2.clear();
                // When isSkipHidden is false the add button is shown first and may be hidden again
                // below; when it is true, skip and next are both hidden and the add button is left
                // as it was.
                if (!this$0.isSkipHidden) {
                    ((TextView) this$0.findViewById(R.id.addBtn)).setVisibility(View.VISIBLE);
                    // Finds the first row that is still waiting for an upload or was rejected.
                    ProfileDocument pendingDoc = null;
                    for (Object obj3 : documentList2) {
                        ProfileDocument document = (ProfileDocument) obj3;
                        if (Intrinsics.areEqual(document.getStatus(), "PENDING_UPLOAD") || Intrinsics.areEqual(document.getStatus(), "REJECTED")) {
                            pendingDoc = document;
                            break;
                        }
                    }
                    // Finds the first row waiting for a signature whose signing is not already
                    // PROCESSING.
                    ProfileDocument signDoc = null;
                    for (Object obj4 : documentList2) {
                        ProfileDocument document = (ProfileDocument) obj4;
                        if (Intrinsics.areEqual(document.getStatus(), "PENDING_SIGNATURE") && !Intrinsics.areEqual(document.getSigningStatus(), "PROCESSING")) {
                            signDoc = document;
                            break;
                        }
                    }
                    // With neither kind of row the user can move on: skip and add hide and next
                    // shows; otherwise skip shows, next hides and add stays visible.
                    if (pendingDoc == null && signDoc == null) {
                        ((AppCompatTextView) this$0.findViewById(R.id.skipTV)).setVisibility(View.GONE);
                        ((TextView) this$0.findViewById(R.id.nextBtn)).setVisibility(View.VISIBLE);
                        ((TextView) this$0.findViewById(R.id.addBtn)).setVisibility(View.GONE);
                    } else {
                        ((AppCompatTextView) this$0.findViewById(R.id.skipTV)).setVisibility(View.VISIBLE);
                        ((TextView) this$0.findViewById(R.id.nextBtn)).setVisibility(View.GONE);
                    }
                } else {
                    ((AppCompatTextView) this$0.findViewById(R.id.skipTV)).setVisibility(View.GONE);
                    ((TextView) this$0.findViewById(R.id.nextBtn)).setVisibility(View.GONE);
                }
                // A null adapter throws UninitializedPropertyAccessException naming
                // documentListAdapter.
                androidx.recyclerview.widget.ListAdapter docListAdapter = this$0.documentListAdapter;
                if (docListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("documentListAdapter");
                    throw null;
                }
                // docItems is the list the adapter already holds, refilled in place; ListAdapter
                // ignores it when submitted again, so notifyDataSetChanged redraws the rows.
                docListAdapter.submitList(docItems);
                docListAdapter.notifyDataSetChanged();
                return;
        }
    }

    // FollowUpCollateralsActivity — ViewState updates
    private void handleFUCState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS; loading changes nothing and the error path only
        // toasts a non-null message.
        FollowUpCollateralsActivity this$0 = (FollowUpCollateralsActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (i != 1) {
            // The i != 2 test adds nothing, since i == 3 already excludes 2.
            if (i != 2 && i == 3) {
                // pendingItems is replaced wholesale; checkNotNull throws when the response or its
                // content is null, after the old items were already cleared.
                this$0.getPendingItems().clear();
                FollowUpCollateralBody data = (FollowUpCollateralBody) it.getData();
                Object content = data != null ? data.getContent() : null;
                Intrinsics.checkNotNull(content);
                this$0.getPendingItems().addAll((Collection) content);
                ArrayList<FollowUpCollateralClassification> classifications = this$0.getClassifications();
                classifications.clear();
                // Groups items by heading in the order headings first appear: headings A, B, A
                // give A with two items, then B with one; a null heading forms a group of its own.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (Object obj2 : this$0.getPendingItems()) {
                    String heading = ((FollowUpCollateral) obj2).getHeading();
                    Object obj3 = linkedHashMap.get(heading);
                    if (obj3 == null) {
                        obj3 = new ArrayList();
                        linkedHashMap.put(heading, obj3);
                    }
                    ((List) obj3).add(obj2);
                }
                for (Object entryObj : linkedHashMap.entrySet()) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    String str = (String) entry.getKey();
                    // Each group becomes a classification built with 0, the heading, its items and
                    // false.
                    classifications.add(new FollowUpCollateralClassification(0, str, (List) entry.getValue(), false));
                }
                // The adapter is told of the change only if it exists; the empty view below is set
                // either way.
                RecyclerView.Adapter eVar = this$0.adapter;
                if (eVar != null) {
                    eVar.notifyDataSetChanged();
                }
                // The download error view shows only when no classification was built, that is,
                // when the content list was empty.
                if (classifications.isEmpty()) {
                    ((AppCompatTextView) this$0.findViewById(R.id.errorViewDownload)).setVisibility(View.VISIBLE);
                } else {
                    ((AppCompatTextView) this$0.findViewById(R.id.errorViewDownload)).setVisibility(View.GONE);
                }
            }
            return;
        }
        String error = it.getError();
        if (error != null) {
            AppUtilsKt.showToast(this$0, error);
        }
    }

    // GenerateInvoiceActivity — ViewState updates
    private void handleGIState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS; the dialog from getDownloadHelper is shown on
        // loading and dismissed on error and on success.
        GenerateInvoiceActivity this$0 = (GenerateInvoiceActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            int ordinal = status.ordinal();
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }

        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Dialog dialog2 = this$0.getDownloadHelper();
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }

                    // On success the screen moves to invoice signing, passing the document URL and
                    // id from the response, or nulls when there is no response, plus Nav set to
                    // GenerateInvoice.
                    AppUtilsKt.showToast(this$0, "Submitted Successfully");
                    GenerateInvoiceActivity generateInvoiceActivity = this$0;

                    Intent intent2 = new Intent(generateInvoiceActivity, SignInvoiceActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP removes any screens above an existing
                    // SignInvoiceActivity in the task.
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    InvoiceList data = (InvoiceList) it.getData();
                    intent2.putExtra("docUrl", data != null ? data.getDocUrl() : null);
                    InvoiceList data1 = (InvoiceList) it.getData();
                    intent2.putExtra("id", data1 != null ? data1.getId() : null);
                    intent2.putExtra("Nav", "GenerateInvoice");
                    generateInvoiceActivity.startActivity(intent2);
                    // RESULT_OK is set before finish so the calling screen receives it.
                    generateInvoiceActivity.setResult(Activity.RESULT_OK);
                    generateInvoiceActivity.finish();
                    return;
                }
                return;
            }
            Dialog dialog3 = this$0.getDownloadHelper();
            if (dialog3 != null) {
                dialog3.show();
                return;
            }
            return;
        }
        // A null error skips the toast, but the dialog is still dismissed.
        String error = it.getError();
        if (error != null) {
            AppUtilsKt.showToast(this$0, error);
        }
        Dialog dialog5 = this$0.getDownloadHelper();
        if (dialog5 != null) {
            dialog5.dismiss();
        }
    }

    // HappinestInvoiceListActivity — ViewState updates
    private void handleHILState(Object obj) {
        // Statuses are passed as LOADING, SUCCESS, ERROR, so code 2 is the success and the only
        // code handled.
        HappinestInvoiceListActivity this$0 = (HappinestInvoiceListActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int statusCode = status != null
                ? StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR)
                : -1;
        if (statusCode == 2) {
            // projectItems is cleared before refilling, while contentItems is only appended to;
            // each project goes into both, the filter item unselected.
            this$0.getProjectItems().clear();
            List data = (List) it.getData();
            // checkNotNull throws when a success carries no list.
            Intrinsics.checkNotNull(data);
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ProjectContentForSearch project = (ProjectContentForSearch) data.get(i);
                this$0.getContentItems().add(new ProjectContentForSearch(project.getId(), project.getProjectName(), project.getProjectLogo()));
                this$0.getProjectItems().add(new ProjectFilterItem(project.getId(), project.getProjectName(), project.getProjectLogo(), false));
            }
            // setValue publishes the content list on searchResults; LiveData.setValue has to run
            // on the main thread, where observers are called.
            this$0.getSearchResults().setValue(this$0.getContentItems());
        }
    }

    // SignInvoiceActivity — ViewState updates
    private void handleSIState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS, with the dialog from getFileHelper shown on
        // loading and dismissed otherwise.
        SignInvoiceActivity this$0 = (SignInvoiceActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            int ordinal = status.ordinal();
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Dialog dialog2 = this$0.getFileHelper();
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    // The invoice id goes with the InvoiceSigned event, sent before the toast and
                    // navigation.
                    HashMap map = new HashMap();
                    map.put("InvoiceID", this$0.getInvoiceId());
                    WebEngageTracker.trackEventWithData("InvoiceSigned", map);
                    AppUtilsKt.showToast(this$0, "Submitted Successfully");
                    SignInvoiceActivity signInvoiceActivity = this$0;
                    // Returns to the invoice list with Edit set to "true"; FLAG_ACTIVITY_CLEAR_TOP
                    // removes screens above an existing list screen in the task.
                    Intent intent2 = new Intent(signInvoiceActivity, HappinestInvoiceListActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent2.putExtra("Edit", "true");
                    signInvoiceActivity.startActivity(intent2);
                    // RESULT_OK is set before finish so the calling screen receives it.
                    signInvoiceActivity.setResult(Activity.RESULT_OK);
                    signInvoiceActivity.finish();
                    return;
                }
                return;
            }
            Dialog dialog3 = this$0.getFileHelper();
            if (dialog3 != null) {
                dialog3.show();
                return;
            }
            return;
        }
        String error = it.getError();
        if (error != null) {
            AppUtilsKt.showToast(this$0, error);
        }
        Dialog dialog5 = this$0.getFileHelper();
        if (dialog5 != null) {
            dialog5.dismiss();
        }
    }

    // HomeActivity — ViewState updates
    private void handleHAState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS; the dialog comes from getHelper().getValue() and
        // may be null.
        HomeActivity this$0 = (HomeActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int statusCode = -1;
        if (status != null) {
            statusCode = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        switch (statusCode) {
            case 1:
                String error = it.getError();
                // A null or empty error skips the toast; the dialog is dismissed either way.
                if (!(error == null || error.length() == 0)) {
                    String error1 = it.getError();
                    if (error1 != null) {
                        AppUtilsKt.showToast(this$0, error1);
                    }
                }
                Dialog viewModelInstanceProject = (Dialog) this$0.getHelper().getValue();
                if (viewModelInstanceProject != null) {
                    viewModelInstanceProject.dismiss();
                }
                break;

            case 2:
                Dialog viewModelInstanceProject3 = (Dialog) this$0.getHelper().getValue();
                if (viewModelInstanceProject3 != null) {
                    viewModelInstanceProject3.show();
                }
                break;

            case 3:
                Dialog viewModelInstanceProject4 = (Dialog) this$0.getHelper().getValue();
                if (viewModelInstanceProject4 != null) {
                    viewModelInstanceProject4.dismiss();
                }

                ArrayList<BannerContent> bannerList = this$0.bannerList;
                // bannerList is cleared before the empty check, so an empty response leaves it
                // empty and returns without touching the pager or the running Timer.
                bannerList.clear();
                bannerRes data = (bannerRes) it.getData();
                Collection listBanner = data != null ? data.getContent() : null;
                if (listBanner == null || listBanner.isEmpty()) {
                    return;
                }
                // The banners are copied into the screen's list, the list the pager adapter is
                // built on below.
                bannerRes data1 = (bannerRes) it.getData();
                List<BannerContent> content = data1 != null ? data1.getContent() : null;
                Intrinsics.checkNotNull(content);
                bannerList.addAll(content);

                // Collects each banner URL, with a null URL turned into an empty string.
                ArrayList<String> arrayList = new ArrayList<>();
                int size = bannerList.size();
                for (int i = 0; i < size; i++) {
                    String url = bannerList.get(i).getUrl();
                    if (url == null) {
                        url = "";
                    }
                    arrayList.add(url);
                }

                // A new BannerPagerAdapter wraps bannerList and a HomeGalleryListener built from
                // the screen, and is stored on the screen before being set on the pager.
                HomeGalleryListener galleryListener = new HomeGalleryListener(this$0);
                this$0.dataAdapter = new BannerPagerAdapter(bannerList, galleryListener);
                // After the adapter is set, the pager gets 55 pixels of side padding with
                // clipToPadding off and a 24-pixel page margin, so parts of the neighbouring
                // banners show beside the current one.
                ViewPager viewPager = (ViewPager) this$0.findCachedView(R.id.bannerVP);
                BannerPagerAdapter imageClickListener = this$0.dataAdapter;
                // A null adapter throws UninitializedPropertyAccessException naming
                // homeBannerAdapter.
                if (imageClickListener != null) {
                    viewPager.setAdapter(imageClickListener);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("homeBannerAdapter");
                    throw null;
                }
                ((ViewPager) this$0.findCachedView(R.id.bannerVP)).setClipToPadding(false);
                ((ViewPager) this$0.findCachedView(R.id.bannerVP)).setPadding(55, 0, 55, 0);
                ((ViewPager) this$0.findCachedView(R.id.bannerVP)).setPageMargin(24);

                Handler handler = new Handler();
                // slideTask, built from the screen, is handed to BannerTimerTask, which the
                // scheduled task below runs.
                Runnable slideTask = new BannerSlideTimerTask(this$0);
                // Each successful update replaces the previous Timer, and the Timer stops once the
                // screen is closed. shortDelay is the first delay and longDelay the period between
                // runs.
                if (bannerTimer != null) {
                    // Cancelling drops any runs the earlier Timer still had queued, so two Timers
                    // never slide the same pager.
                    bannerTimer.cancel();
                }
                Timer timer = new Timer();
                bannerTimer = timer;
                BannerTimerTask bannerTask = new BannerTimerTask(this$0, slideTask);
                // TimerTask.run is called on the Timer's background thread, not the main thread;
                // the finishing and destroyed checks happen on every run, before bannerTask.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (this$0.isFinishing() || this$0.isDestroyed()) timer.cancel(); else bannerTask.run();
                    }
                }, this$0.shortDelay, this$0.longDelay);
                break;
        }
    }

    // DashboardActivity — ViewState updates
    private void handleDAVState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS; a missing status (-1) is handled like an error,
        // dismissing the dialog and hiding the sales summary group.
        DashboardActivity this$0 = (DashboardActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (i == 1) {
            Dialog sessionHelper = this$0.getSessionHelper();
            if (sessionHelper != null) {
                sessionHelper.dismiss();
            }
            ((Group) this$0.findCachedView(R.id.salesSummaryGroup)).setVisibility(View.GONE);
        } else if (i == 2) {
            Dialog sessionHelper2 = this$0.getSessionHelper();
            if (sessionHelper2 != null) {
                sessionHelper2.show();
            }
        } else if (i != 3) {
            // This branch covers -1 only, as 1, 2 and 3 are handled elsewhere.
            Dialog sessionHelper4 = this$0.getSessionHelper();
            if (sessionHelper4 != null) {
                sessionHelper4.dismiss();
            }
            ((Group) this$0.findCachedView(R.id.salesSummaryGroup)).setVisibility(View.GONE);
        } else {
            Dialog sessionHelper3 = this$0.getSessionHelper();
            if (sessionHelper3 != null) {
                sessionHelper3.dismiss();
            }

            // The three summary rows are rebuilt on each success with data, in the order total
            // sales, brokerage, uninvoiced commission; a success without data hides the summary
            // group instead.
            ArrayList<DashBoardAccountSummaryItems> accountSummaryItems = this$0.accountSummaryItems;
            accountSummaryItems.clear();
            if (it.getData() != null) {
                AccountSummaryData data = (AccountSummaryData) it.getData();
                // Each amount goes through formatRupeesOrNA as a boxed Double.
                DashBoardAccountSummaryItems dashBoardAccountSummaryItems = new DashBoardAccountSummaryItems(AppUtilsKt.formatRupeesOrNA(data != null ? Double.valueOf(data.getTotalSales()) : null), "Total Sales");
                AccountSummaryData data1 = (AccountSummaryData) it.getData();
                String commission = AppUtilsKt.formatRupeesOrNA(data1 != null ? Double.valueOf(data1.getCommissionEarned()) : null);
                // Sales managers see the brokerage row labelled Brokerage Issued, other users
                // Brokerage Earned.
                DashBoardAccountSummaryItems dashBoardAccountSummaryItems2 = new DashBoardAccountSummaryItems(commission, (AppUtilsKt.isSalesManager(this$0) ? "Brokerage Issued" : "Brokerage Earned"));
                AccountSummaryData data2 = (AccountSummaryData) it.getData();
                DashBoardAccountSummaryItems dashBoardAccountSummaryItems3 = new DashBoardAccountSummaryItems(AppUtilsKt.formatRupeesOrNA(data2 != null ? Double.valueOf(data2.getUnInvoicedCommission()) : null), "Uninvoiced Commission");

                accountSummaryItems.add(dashBoardAccountSummaryItems);
                accountSummaryItems.add(dashBoardAccountSummaryItems2);
                accountSummaryItems.add(dashBoardAccountSummaryItems3);

                // A null adapter throws UninitializedPropertyAccessException naming salesAdapter.
                RecyclerView.Adapter eVar = this$0.salesAdapter;
                if (eVar != null) {
                    eVar.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("salesAdapter");
                    throw null;
                }
            } else {
                ((Group) this$0.findCachedView(R.id.salesSummaryGroup)).setVisibility(View.GONE);
            }
        }
    }

    // LoginActivity — ViewState updates
    private void handleLAState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS.
        LoginActivity this$0 = (LoginActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int statusCode = -1;
        if (status != null) {
            statusCode = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        switch (statusCode) {
            case 1:
                Dialog loadingDialog = this$0.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String error = it.getError();
                if (error != null) {
                    AppUtilsKt.showToast(this$0, error);
                }
                return;

            case 2:
                Dialog loadingDialog2 = this$0.getLoadingDialog();
                if (loadingDialog2 == null) {
                    return;
                }
                loadingDialog2.show();
                return;

            case 3:
                Dialog loadingDialog3 = this$0.getLoadingDialog();
                if (loadingDialog3 != null) {
                    loadingDialog3.dismiss();
                }

                // A success whose response has no access token, or an empty one, shows a retry
                // toast and stays on the login screen without saving anything.
                String accessToken = null;
                if (it != null) {
                    HappinestLoginResponse response = (HappinestLoginResponse) it.getData();
                    if (response != null) {
                        accessToken = response.getAccessToken();
                    }
                }
                if (accessToken == null || accessToken.length() == 0) {
                    AppUtilsKt.showToast(this$0, "Something went wrong!. Please try again");
                    return;
                }

                HappinestLoginResponse response1 = (HappinestLoginResponse) it.getData();
                if (response1 != null) {
                    response1.getAccessToken();
                }
                // The refresh-token-expired flag is cleared and the new token saved, with null
                // stored as an empty string, before the next screen starts.
                UserPrefs.saveRefreshTokenExpired(this$0, false);
                HappinestLoginResponse happinestLoginResponse = (HappinestLoginResponse) it.getData();
                String token = happinestLoginResponse != null ? happinestLoginResponse.getAccessToken() : null;
                if (token == null) {
                    token = "";
                }
                UserPrefs.saveApiToken(this$0, token);

                // RegisterActivity receives the trimmed mobile number, the picked country code,
                // the trimmed email, the value of getTermsState as EmpType, and whether the login
                // used email.
                Intent data = new Intent(this$0, RegisterActivity.class);

                EditText editText = (EditText) this$0.findCachedView(R.id.mobNumET);
                Intrinsics.checkNotNullExpressionValue(editText, "mobNumET");
                data.putExtra("mobile_number", AppUtilsKt.getTrimmedText(editText));
                data.putExtra("country_code", ((CountryCodePicker) this$0.findCachedView(R.id.countryCodeTV)).getSelectedCountryCode());

                EditText editText2 = (EditText) this$0.findCachedView(R.id.emailET);
                Intrinsics.checkNotNullExpressionValue(editText2, "emailET");
                data.putExtra("email", AppUtilsKt.getTrimmedText(editText2));

                data.putExtra("EmpType", this$0.getTermsState());
                data.putExtra("isEmail", this$0.isEmailLogin);
                // The email field is cleared only after the registration screen has been started;
                // the enter-from-bottom animation replaces the default transition.
                this$0.startActivity(data);
                this$0.overridePendingTransition(R.anim.enter_from_bottom, android.R.anim.fade_out);
                ((EditText) this$0.findCachedView(R.id.emailET)).setText("");
                return;
        }
    }

    // CpDetailsSheet — ViewState updates for the CP details
    private void handleCpDetails(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS, and only the success is acted on.
        CpDetailsSheet this$0 = (CpDetailsSheet) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = status == null ? -1
                : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (i == 3) {
            // Any NullPointerException while filling the form is printed and ends the fill at that
            // point, so fields set before it keep their new values.
            try {
                CPDetailsMeeting cpdetails = (CPDetailsMeeting) it.getData();
                if (cpdetails == null) {
                    return;
                }

                // Underscores in the category become spaces for display, so A_B shows as A B; a
                // null category sets null text.
                String category = cpdetails.getCategory();
                ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.CpCatSpinner)).setText(category != null ? StringsKt.replace(category, "_", " ", false) : null);
                // A missing category, or one whose text is "null", is not copied into searchQuery.
                if (!Intrinsics.areEqual(String.valueOf(category), "null")) {
                    this$0.setSearchQuery(category);
                }

                // A null context leaves the colour null and checkNotNull then throws, which the
                // catch below handles.
                Context context = this$0.getContext();
                Resources resources;
                Integer categoryColor = null;
                if (context != null && (resources = context.getResources()) != null) {
                    categoryColor = resources.getColor(R.color.text_field_content_color);
                }
                Intrinsics.checkNotNull(categoryColor);
                ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.CpCatSpinner)).setTextColor(categoryColor.intValue());

                // A team size whose text is "0" leaves the field unchanged.
                if (!String.valueOf(cpdetails.getTeamSize()).equals("0")) {
                    ((AppCompatEditText) this$0.requireView().findViewById(R.id.team_size_et)).setText(String.valueOf(cpdetails.getTeamSize()));
                }

                // A value whose text is "null" leaves the field unchanged; a null value throws at
                // toString and is caught below.
                if (!cpdetails.getCompetitionWorkingFor().toString().equals("null")) {
                    ((AppCompatEditText) this$0.requireView().findViewById(R.id.working_et)).setText(cpdetails.getCompetitionWorkingFor().toString());
                }

                // filterNames is replaced by the activities, and the spinner text is set to the
                // running count on each pass, so three activities end as "3 selected".
                Collection<String> marketingActivities = cpdetails.getMarketingActivities();
                if (marketingActivities != null && !marketingActivities.isEmpty()) {
                    ArrayList<String> arrayList = this$0.getFilterNames();
                    arrayList.clear();
                    int size = cpdetails.getMarketingActivities().size();
                    for (int i2 = 0; i2 < size; i2++) {
                        arrayList.add(cpdetails.getMarketingActivities().get(i2));
                        ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.MarSpinner)).setText(arrayList.size() + " selected");
                    }
                    Context context1 = this$0.getContext();
                    Resources resources1;
                    Integer marketingColor = null;
                    if (context1 != null && (resources1 = context1.getResources()) != null) {
                        marketingColor = resources1.getColor(R.color.text_field_content_color);
                    }
                    Intrinsics.checkNotNull(marketingColor);
                    ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.MarSpinner)).setTextColor(marketingColor.intValue());
                }

                // projectFilters and selectedItems are both replaced; tv_Pro_status ends up
                // showing the last project's name and ProSpinner the count, for example "2
                // selected".
                Collection<ProjectFilterItem> interestedProject = cpdetails.getInterestedProjects();
                if (interestedProject != null && !interestedProject.isEmpty()) {
                    ArrayList<ProjectFilterItem> arrayList2 = this$0.getProjectFilters();
                    arrayList2.clear();
                    ArrayList<String> arrayList3 = this$0.getSelectedItems();
                    arrayList3.clear();

                    int size2 = cpdetails.getInterestedProjects().size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        ((TextView) this$0.requireView().findViewById(R.id.tv_Pro_status)).setText(cpdetails.getInterestedProjects().get(i3).getProjectName());
                        arrayList2.add(cpdetails.getInterestedProjects().get(i3));
                        arrayList3.add(String.valueOf(cpdetails.getInterestedProjects().get(i3).getProjectName()));
                        ((AppCompatTextView) this$0.requireView().findViewById(R.id.ProSpinner)).setText(arrayList3.size() + " selected");
                    }
                    Context context2 = this$0.getContext();
                    Integer projectColor = null;
                    if (context2 != null) {
                        Resources resources2 = context2.getResources();
                        if (resources2 != null) {
                            projectColor = resources2.getColor(R.color.text_field_content_color);
                        }
                    }
                    Intrinsics.checkNotNull(projectColor);
                    ((TextView) this$0.requireView().findViewById(R.id.tv_Pro_status)).setTextColor(projectColor.intValue());
                }

                // A null revenue throws at toString and is caught below.
                String lastFYRevenueCr = cpdetails.getLastFYRevenueCr();
                ((TextInputEditText) this$0.requireView().findViewById(R.id.revenue_et)).setText(lastFYRevenueCr.toString());
            } catch (NullPointerException e) {
                // printStackTrace is the only handling; no message reaches the user.
                e.printStackTrace();
            }
        }
    }

    // MeetingDetailActivity — ViewState updates
    private void handleMDAState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS, with navigationHelper as the progress dialog.
        MeetingDetailActivity this$0 = (MeetingDetailActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Dialog navigationHelper = this$0.navigationHelper;
                    if (navigationHelper != null) {
                        navigationHelper.dismiss();
                    }
                    // The sheet is looked up by the tag ButtonCheckOutFragmentNew; with none
                    // attached the lookup gives null and only the completion dialog shows.
                    CpDetailsSheet cpDetailsSheet = (CpDetailsSheet) this$0.getSupportFragmentManager().findFragmentByTag("ButtonCheckOutFragmentNew");
                    if (cpDetailsSheet != null) {
                        cpDetailsSheet.dismiss();
                    }
                    this$0.showCompletionDialog();
                }
            } else {
                Dialog navigationHelper2 = this$0.navigationHelper;
                if (navigationHelper2 != null) {
                    navigationHelper2.show();
                }
            }
        } else {
            Dialog navigationHelper3 = this$0.navigationHelper;
            if (navigationHelper3 != null) {
                navigationHelper3.dismiss();
            }
            String error = it.getError();
            if (error != null) {
                AppUtilsKt.showToast(this$0, error);
            }
        }
    }

    // MeetingsActivity — ViewState updates
    private void handleMAState(Object obj) {
        MeetingsActivity this$0 = (MeetingsActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        // Statuses are passed as LOADING, SUCCESS, ERROR, so only the success, code 2, is handled.
        if ((status == null ? -1
                : StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR)) == 2) {
            Dialog dialog = this$0.getProgressHelper();
            if (dialog != null) {
                dialog.dismiss();
            }

            GeneralResponse data = (GeneralResponse) it.getData();
            // The response message is shown in an AccessDeniedDialog titled Message.
            new AccessDeniedDialog(this$0).showMessage("Message", String.valueOf(data != null ? data.getMessage() : null));
        }
    }

    // ScheduleMeetingActivity — ViewState updates after adding a representative
    private void handleSMAState(Object obj) {
        ScheduleMeetingActivity this$0 = (ScheduleMeetingActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        // Codes follow ERROR, LOADING, SUCCESS; loading has no branch, so no dialog is shown here.
        if (i != 1) {
            if (i == 3) {
                AppUtilsKt.showShortToast(this$0, "Representative added successfully");
                Log.e("API_RES:", "setObserver cpId: " + this$0.getMeetingId());
                // After the toast, the representatives for the same meeting id are requested again
                // from the meeting view model.
                this$0.getMeetingViewModel().loadRepresentative(this$0.getMeetingId());
            }
        } else {
            String error = it.getError();
            if (error != null) {
                AppUtilsKt.showShortToast(this$0, error);
            }
        }
    }

    // TeamMembersListFragment — ViewState updates for the team member list
    private void handleTMFState(Object obj) {
        // Statuses are passed as LOADING, SUCCESS, ERROR: code 1 loading, 2 success, 3 error.
        TeamMembersListFragment this$0 = (TeamMembersListFragment) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            i = StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR);
        }
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    // On error the swipe spinner is stopped, the dialog dismissed and rollbackPage
                    // called on the scroll listener, all before the toast.
                    if (((SwipeRefreshLayout) this$0.findViewByIdCached(R.id.swipeHRL)).isRefreshing()) {
                        ((SwipeRefreshLayout) this$0.findViewByIdCached(R.id.swipeHRL)).setRefreshing(false);
                    }
                    Dialog dialog = this$0.preferences;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    TeamMembersScrollListener endlessScrollListener2 = this$0.paginationListener;
                    if (endlessScrollListener2 != null) {
                        endlessScrollListener2.rollbackPage();
                    }
                    String error = it.getError();
                    if (error != null) {
                        Context context = this$0.getContext();
                        // checkNotNull throws when the fragment is detached, as getContext then
                        // gives null.
                        Intrinsics.checkNotNull(context);
                        AppUtilsKt.showToast(context, error);
                    }
                }
            } else {
                // Whether the swipe spinner is running decides between a pull-to-refresh reload
                // and a normal or next-page load.
                boolean refreshing = ((SwipeRefreshLayout) this$0.findViewByIdCached(R.id.swipeHRL)).isRefreshing();
                // newMembers stays an empty list when the response or its member list is null, so
                // addAll adds nothing.
                Collection newMembers = EmptyList.INSTANCE;
                ArrayList<CPTeamMembersList> arrayList2 = this$0.members;
                // A refresh replaces the list, resets loading to false and animates the list's
                // layout; the dialog is not touched on this path.
                if (refreshing) {
                    ((SwipeRefreshLayout) this$0.findViewByIdCached(R.id.swipeHRL)).setRefreshing(false);
                    arrayList2.clear();
                    this$0.loading = false;
                    cpTMList cptmlist = (cpTMList) it.getData();
                    if (cptmlist != null) {
                        List<CPTeamMembersList> cPTeamMembersList = cptmlist.getCPTeamMembersList();
                        if (cPTeamMembersList != null) {
                            newMembers = cPTeamMembersList;
                        }
                    }

                    arrayList2.addAll(newMembers);
                    Context context = this$0.getContext();
                    Intrinsics.checkNotNull(context);
                    RecyclerView recyclerView = (RecyclerView) this$0.findViewByIdCached(R.id.listTM);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "listTM");
                    AppUtilsKt.runLayoutAnimation(context, recyclerView);
                } else {
                    Dialog dialog2 = this$0.preferences;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                    ((SwipeRefreshLayout) this$0.findViewByIdCached(R.id.swipeHRL)).setRefreshing(false);
                    // With loading false the result is a first page, so the list is cleared and
                    // animated; with loading true the new members are appended after the existing
                    // ones.
                    if (!this$0.loading) {
                        arrayList2.clear();
                        Context context = this$0.getContext();
                        Intrinsics.checkNotNull(context);
                        RecyclerView recyclerView2 = (RecyclerView) this$0.findViewByIdCached(R.id.listTM);
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "listTM");
                        AppUtilsKt.runLayoutAnimation(context, recyclerView2);
                    }

                    cpTMList cptmlist2 = (cpTMList) it.getData();
                    if (cptmlist2 != null) {
                        List<CPTeamMembersList> cPTeamMembersList = cptmlist2.getCPTeamMembersList();
                        if (cPTeamMembersList != null) {
                            newMembers = cPTeamMembersList;
                        }
                    }
                    arrayList2.addAll(newMembers);
                }
                RecyclerView.Adapter eVar2 = this$0.adapter;
                if (eVar2 != null) {
                    eVar2.notifyDataSetChanged();
                }

                // The empty view shows when the list holds no members after the update.
                if (arrayList2.isEmpty()) {
                    ((TextView) this$0.findViewByIdCached(R.id.errorView)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) this$0.findViewByIdCached(R.id.errorView)).setVisibility(View.GONE);
                }
            }
        } else if (!((SwipeRefreshLayout) this$0.findViewByIdCached(R.id.swipeHRL)).isRefreshing()) {
            // On loading, the dialog shows only when no pull-to-refresh is running, since the
            // swipe spinner already shows progress then.
            Dialog dialog3 = this$0.preferences;
            if (dialog3 != null) {
                dialog3.show();
            }
        }
    }

    // ProfileActivity — ViewState updates
    private void handlePAState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS.
        ProfileActivity this$0 = (ProfileActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Dialog loadingDialog = this$0.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    HappinestProfileResponse data = (HappinestProfileResponse) it.getData();
                    if (data != null) {
                        UserItem user = data.getUserDetails();
                        if (user != null) {
                            // With user details present, the Mixpanel user and the analytics
                            // attributes are updated and the CP image saved, a null image stored
                            // as an empty string.
                            com.mixpanel.android.mpmetrics.MixpanelAPI mixPanel = WingmanApp.Companion.getMixPanel();
                            Intrinsics.checkNotNullExpressionValue(mixPanel, "WingmanApp.getMixPanel()");
                            Functions.updateMixpanelUser(mixPanel, user);
                            AnalyticsUtils.INSTANCE.setUserAttributes(WingmanApp.ServiceLocator.INSTANCE.analytics(), user);
                            String cpImage = user.getCpImage();
                            UserPrefs.saveCpImage(this$0, cpImage == null ? "" : cpImage);
                        }
                    }

                    // The profile fields are filled and RESULT_OK set even when the response has
                    // no data.
                    this$0.populateProfileFields();
                    this$0.setResult(Activity.RESULT_OK);
                }
            } else {
                Dialog loadingDialog2 = this$0.getLoadingDialog();
                if (loadingDialog2 != null) {
                    loadingDialog2.show();
                }
            }
        } else {
            // A null or empty error skips the toast; the dialog is dismissed in both cases.
            String error = it.getError();
            if (error != null && error.length() != 0) {
                String error1 = it.getError();
                if (error1 != null) {
                    AppUtilsKt.showToast(this$0, error1);
                }
            }
            Dialog loadingDialog3 = this$0.getLoadingDialog();
            if (loadingDialog3 != null) {
                loadingDialog3.dismiss();
            }
        }
    }

    // CollateralFragment — ViewState updates for collateral download and share
    private void handleCOLState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS, with downloadHelper as the progress dialog.
        CollateralFragment this$0 = (CollateralFragment) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (i != 1) {
            if (i != 2) {
                if (i != 3) {
                    return;
                }
                Dialog dialog = this$0.downloadHelper;
                if (dialog != null) {
                    dialog.dismiss();
                }
                // What success does depends on the action string: share, download, and item with a
                // TEXT document all call showCollateralDownloadStatus; any other action only
                // dismisses the dialog.
                if (Intrinsics.areEqual(this$0.getAction(), "share")) {
                    this$0.showCollateralDownloadStatus();
                } else if (Intrinsics.areEqual(this$0.getAction(), "download")) {
                    this$0.showCollateralDownloadStatus();
                } else if (Intrinsics.areEqual(this$0.getAction(), "multiple_share")) {
                    // For multiple_share, each pending entry whose id equals getProjectId() is
                    // replaced by a new ProjectBrochureData built from its own fields;
                    // checkNotNull throws if the list is null.
                    ArrayList arrayList = this$0.getPendingDownloads();
                    Intrinsics.checkNotNull(arrayList);
                    int size = arrayList.size();
                    for (int i2 = 0; i2 < size; i2++) {
                        // A null id never matches the project id.
                        Integer id = ((ProjectBrochureData) arrayList.get(i2)).getId();
                        int projectId = this$0.getProjectId();
                        if (id != null && id.intValue() == projectId) {
                            ProjectBrochureData brochure = (ProjectBrochureData) arrayList.get(i2);
                            arrayList.set(i2, new ProjectBrochureData(brochure.getCollateralTemplate(),
                                    brochure.getCustomizable(),
                                    brochure.getId(),
                                    brochure.getName(),
                                    brochure.getProjectName(),
                                    brochure.getHeading(),
                                    brochure.getPublished(),
                                    brochure.getShareMessage(),
                                    brochure.getInstructions(),
                                    brochure.getType(),
                                    brochure.getUrl()));
                        }
                    }
                } else if (Intrinsics.areEqual(this$0.getAction(), "info")) {
                    // For info, the bottom sheet opens only when the response has a non-empty
                    // message.
                    createCollateralPdfResponse data = (createCollateralPdfResponse) it.getData();
                    String message = data != null ? data.getMessage() : null;
                    if (message != null && message.length() != 0) {
                        createCollateralPdfResponse data1 = (createCollateralPdfResponse) it.getData();
                        if (data1 != null) {
                            String message2 = data1.getMessage();
                            if (message2 != null) {
                                this$0.showInfoBottomSheet(message2);
                            }
                        }
                    }
                } else if (Intrinsics.areEqual(this$0.getAction(), "item") && Intrinsics.areEqual(this$0.getDocumentType(), "TEXT")) {
                    this$0.showCollateralDownloadStatus();
                }
                return;
            }
            Dialog dialog2 = this$0.downloadHelper;
            if (dialog2 != null) {
                dialog2.show();
            }
            return;
        }
        // The error is toasted through requireContext, which throws if the fragment is detached;
        // the dialog is dismissed either way.
        String error = it.getError();
        if (error != null) {
            Context requireContext = this$0.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            AppUtilsKt.showToast(requireContext, error);
        }
        Dialog dialog3 = this$0.downloadHelper;
        if (dialog3 != null) {
            dialog3.dismiss();
        }
    }

    // ShareProjectDetailsActivity — selected item count for the share button
    private void handleSPDUI(Object obj) {
        ShareProjectDetailsActivity this$0 = (ShareProjectDetailsActivity) this.target;
        // The value here is the count of selected items as an Integer, not a ViewState;
        // checkNotNullExpressionValue throws when it is null.
        Integer it = (Integer) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Zero or less shows the plain share text; 1 shows it followed by " (1 Item)", and 4 by "
        // (4 Items)".
        if (it.intValue() <= 0) {
            ((AppCompatTextView) this$0.findViewById(R.id.shareTV)).setText((this$0).getText(R.string.share));
        } else if (it.intValue() == 1) {
            TextView textView = (AppCompatTextView) this$0.findViewById(R.id.shareTV);

            textView.setText(((this$0).getText(R.string.share) + " (" + it + " Item)"));
        } else {
            ((AppCompatTextView) this$0.findViewById(R.id.shareTV)).setText(((this$0)
                    .getText(R.string.share) + " (" + it + " Items)"));
        }
    }

    // ProjectListingActivity — ViewState updates for configuration filters
    private void handleFCT(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS; loading is ignored.
        ProjectListingActivity this$0 = (ProjectListingActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (i == 1) {
            String error = it.getError();
            if (error != null) {
                AppUtilsKt.showShortToast(this$0, error);
            }
        } else if (i == 3) {
            // An empty or missing list hides the configuration filter block and returns.
            Collection filterConstraints = (Collection) it.getData();
            if (filterConstraints == null || filterConstraints.isEmpty()) {
                ((ConstraintLayout) this$0.findCachedViewById(R.id.cl_config_filter)).setVisibility(View.GONE);
                return;
            }
            List data = (List) it.getData();
            // The loop walks the indices from first to last inclusive and breaks on the last one;
            // the empty case already returned above, so first is at most last here.
            IntRange intRange = data != null ? CollectionsKt.getIndices((Collection) data) : null;
            Intrinsics.checkNotNull(intRange);
            int first = intRange.getFirst();
            int last = intRange.getLast();

            if (first <= last) {
                while (true) {
                    ArrayList<FilterConstraintData> arrayList = this$0.getConfigurationFilters();
                    String str = (String) ((List) it.getData()).get(first);
                    // Each raw value is kept as the id and shown with underscores as spaces, so
                    // A_B is listed as A B, unselected; entries are appended to
                    // getConfigurationFilters without clearing it first.
                    arrayList.add(new FilterConstraintData(str, StringsKt.replace((String) ((List) it.getData()).get(first), "_", " ", false), false));
                    if (first == last) {
                        break;
                    }
                    first++;
                }
            }
            ((ConstraintLayout) this$0.findCachedViewById(R.id.cl_config_filter)).setVisibility(View.VISIBLE);
            // A null adapter throws UninitializedPropertyAccessException naming
            // filterConfigAdapter.
            RecyclerView.Adapter eVar = this$0.filterConfigAdapter;
            if (eVar != null) {
                eVar.notifyDataSetChanged();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("filterConfigAdapter");
                throw null;
            }
        }
    }

    // ProjectFilterBottomSheet — ViewState updates for the micro market list
    private void handleMMA(Object obj) {
        ProjectFilterBottomSheet this$0 = (ProjectFilterBottomSheet) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The value is read without a null check, so a null emission throws here.
        Status status = it.getStatus();
        int i = -1;
        if (status != null) {
            // Statuses are passed as LOADING, ERROR, SUCCESS: code 1 loading, 2 error, 3 success.
            i = StatusCase.of(status, Status.LOADING, Status.ERROR, Status.SUCCESS);
        }
        if (i == 1) {
            if (this$0.getBinding() != null) {
                Dialog binding5 = this$0.getBinding();
                if (binding5 != null) {
                    binding5.show();
                }
            }
        } else if (i == 2) {
            // On error and on success the dialog must exist, as checkNotNull throws otherwise; it
            // is dismissed only if it is showing.
            Dialog binding = this$0.getBinding();
            Intrinsics.checkNotNull(binding);
            if (binding.isShowing()) {
                Dialog binding2 = this$0.getBinding();
                if (binding2 != null) {
                    binding2.dismiss();
                }
            }
        } else if (i == 3) {
            Dialog binding3 = this$0.getBinding();
            Intrinsics.checkNotNull(binding3);
            if (binding3.isShowing()) {
                Dialog binding4 = this$0.getBinding();
                if (binding4 != null) {
                    binding4.dismiss();
                }
            }
            // A non-empty list replaces microMarketNames, shows the micro market block and wires
            // the dropdown; an empty or missing one hides the block.
            Collection microMarketNamesList = (Collection) it.getData();
            if (microMarketNamesList != null && !microMarketNamesList.isEmpty()) {
                ArrayList<String> microMarketNames = this$0.microMarketNames;
                microMarketNames.clear();
                Object data = it.getData();
                Intrinsics.checkNotNull(data);
                microMarketNames.addAll((Collection) data);
                ((LinearLayout) this$0.findCachedView(R.id.microMarketLY)).setVisibility(View.VISIBLE);
                ((TextView) this$0.findCachedView(R.id.microMarketHeaderTV)).setVisibility(View.VISIBLE);
                ((AppCompatAutoCompleteTextView) this$0.findCachedView(R.id.microMarketACTV)).setOnTouchListener(new MicroMarketTouchListener(this$0));
                Context requireContext = this$0.requireContext();
                // A new MicroMarketDropdownAdapter is built on each success from the fragment, its
                // context and microMarketNames; requireContext throws if the fragment is detached.
                this$0.microMarketNamesArrayAdapter = new MicroMarketDropdownAdapter(this$0, requireContext, microMarketNames);
                ((AppCompatAutoCompleteTextView) this$0.findCachedView(R.id.microMarketACTV)).setThreshold(0);
                // The setThreshold(0) just above is treated by AutoCompleteTextView as a threshold
                // of 1.
                AutoCompleteTextView autoCompleteTextView2 = (AppCompatAutoCompleteTextView) this$0.findCachedView(R.id.microMarketACTV);
                MicroMarketDropdownAdapter microMarketDropdownAdapter = this$0.microMarketNamesArrayAdapter;
                if (microMarketDropdownAdapter != null) {
                    autoCompleteTextView2.setAdapter(microMarketDropdownAdapter);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("microMarketNamesArrayAdapter");
                    throw null;
                }
                ((AppCompatAutoCompleteTextView) this$0.findCachedView(R.id.microMarketACTV)).setOnItemSelectedListener(new MicroMarketItemSelectedListener());
                // Returning here skips the two lines below that hide the block.
                return;
            }
            ((LinearLayout) this$0.findCachedView(R.id.microMarketLY)).setVisibility(View.GONE);
            ((TextView) this$0.findCachedView(R.id.microMarketHeaderTV)).setVisibility(View.GONE);
        }
    }

    // ProspectManagementActivity — ViewState updates for the CP list
    private void handleSML(Object obj) {
        ProspectManagementActivity this$0 = (ProspectManagementActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        // Statuses are passed as ERROR, LOADING, SUCCESS, and only code 3, the success, does
        // anything.
        if ((status == null ? -1
                : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS)) == 3) {
            Collection data = (Collection) it.getData();
            if (data != null && !data.isEmpty()) {
                Log.e("API_RES:", "getSmCpListLD: " + it.getData());
                ArrayList<ProjectFilterItem> allProjectFilters = this$0.getAllProjectFilters();
                allProjectFilters.clear();
                Object data1 = it.getData();
                Intrinsics.checkNotNull(data1);
                // The response is used both as a Collection and as a CommonCPListForSMResponse
                // read through size and get.
                int size = ((CommonCPListForSMResponse) data1).size();
                for (int i = 0; i < size; i++) {
                    CommonCPListForSMResponse cpList = (CommonCPListForSMResponse) it.getData();
                    // Each CP becomes an unselected ProjectFilterItem with its id and its name in
                    // both text fields; allProjectFilters is cleared first, so only this
                    // response's entries remain.
                    allProjectFilters.add(new ProjectFilterItem(Integer.valueOf(cpList.get(i).getId()), cpList.get(i).getName(), cpList.get(i).getName(), false));
                }
            }
        }
    }

    // RegisterActivity — ViewState updates for OTP resend
    private void handleRAState(Object obj) {
        // Codes follow ERROR, LOADING, SUCCESS, with getProgressDialog as the dialog.
        RegisterActivity this$0 = (RegisterActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Status status = it != null ? it.getStatus() : null;
        int i = -1;
        if (status != null) {
            i = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    Dialog progressDialog = this$0.getProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    // The token is saved through WingmanApp.Companion.getInstance() rather than
                    // through the screen.
                    WingmanApp app = WingmanApp.Companion.getInstance();
                    LoginResponse data = (LoginResponse) it.getData();
                    // An answer without a token keeps the stored one, as the first OTP request
                    // saves none when its answer lacks it.
                    String token = data != null ? data.getToken() : null;
                    if (token != null) {
                        UserPrefs.saveApiToken(app, token);
                    }
                    LoginResponse data1 = (LoginResponse) it.getData();
                    if (data1 != null) {
                        data1.getToken();
                    }

                    AppUtilsKt.showToast(this$0, "OTP resent successfully");
                }
            } else {
                Dialog progressDialog2 = this$0.getProgressDialog();
                if (progressDialog2 != null) {
                    progressDialog2.show();
                }
            }
        } else {
            Dialog progressDialog3 = this$0.getProgressDialog();
            if (progressDialog3 != null) {
                progressDialog3.dismiss();
            }
            // Only these two exact error texts send the user back to login, with flags that clear
            // the task so login starts a new one; other errors only dismiss the dialog.
            if (Intrinsics.areEqual(it.getError(), "Something went Wrong!!") || Intrinsics.areEqual(it.getError(), "The provided token is not valid.")) {
                AppUtilsKt.showToast(this$0, "Provided Token is not valid. Please Login Again");
                Intent intent2 = new Intent(this$0, LoginActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                this$0.startActivity(intent2);
            }
        }
    }

    // SignUpActivity — ViewState updates for RERA verification
    private void handleSUA(Object obj) {
        SignUpActivity this$0 = (SignUpActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value throws here, as getStatus is called without a check.
        Status status = it.getStatus();
        int i = -1;
        if (status != null) {
            // Statuses are passed as SUCCESS, LOADING, ERROR: code 1 success, 2 loading, 3 error.
            i = StatusCase.of(status, Status.SUCCESS, Status.LOADING, Status.ERROR);
        }
        if (i != 1) {
            if (i != 2) {
                if (i == 3) {
                    // checkNotNull throws if no dialog exists; a dialog that is not showing is
                    // left alone.
                    Dialog viewModel = this$0.getViewModel();
                    Intrinsics.checkNotNull(viewModel);
                    if (viewModel.isShowing()) {
                        Dialog viewModel2 = this$0.getViewModel();
                        if (viewModel2 != null) {
                            viewModel2.dismiss();
                        }
                    }
                    String error = it.getError();
                    if (error != null) {
                        // The error opens an AccessDeniedDialog titled Error instead of a toast.
                        new AccessDeniedDialog(this$0).showMessage("Error", error);
                    }
                }
            } else if (this$0.getViewModel() != null) {
                Dialog viewModel3 = this$0.getViewModel();
                if (viewModel3 != null) {
                    viewModel3.show();
                }
            }
        } else {
            Dialog viewModel4 = this$0.getViewModel();
            Intrinsics.checkNotNull(viewModel4);
            if (viewModel4.isShowing()) {
                Dialog viewModel5 = this$0.getViewModel();
                if (viewModel5 != null) {
                    viewModel5.dismiss();
                }
            }

            // The number typed in the RERA field at the moment of success is recorded as verified,
            // the verified flag set and the verified image shown.
            this$0.setVerifiedReraNumber(((EditText) this$0.getCachedView(R.id.et_rera_number)).getText().toString());
            this$0.setReraVerified(true);
            ((ImageView) this$0.getCachedView(R.id.reraVerifiedIV)).setVisibility(View.VISIBLE);
        }
    }

    // MyMeetingsActivity — ViewState updates for the project list
    private void handleMyMeetings(Object obj) {
        MyMeetingsActivity this$0 = (MyMeetingsActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value throws here, as getStatus is called without a check.
        Status status = it.getStatus();
        int statusCode = -1;
        if (status != null) {
            // Statuses are passed as LOADING, SUCCESS, ERROR: code 1 loading, 2 success, 3 error.
            statusCode = StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR);
        }
        if (statusCode == 1) {
            if (this$0.getHelper() != null) {
                Dialog helper = this$0.getHelper();
                if (helper != null) {
                    helper.show();
                }
            }
        } else if (statusCode == 2) {
            Dialog helper3 = this$0.getHelper();
            // checkNotNull throws if no dialog exists.
            Intrinsics.checkNotNull(helper3);
            if (helper3.isShowing()) {
                Dialog helper4 = this$0.getHelper();
                if (helper4 != null) {
                    helper4.dismiss();
                }
            }

            if (it.getData() != null) {
                ArrayList<LaunchProjectContent> projectList = this$0.projects;
                projectList.clear();
                // projects is replaced with the response content; a success without data keeps the
                // old list.
                projectList.addAll(((LaunchedProjectResponse) it.getData()).getContent());
                RecyclerView.Adapter eVar = this$0.mAdapter;
                if (eVar != null) {
                    eVar.notifyDataSetChanged();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            }
        } else if (statusCode == 3) {
            // On error rollbackPage is called on the scroll listener before the dialog is
            // dismissed and the error shown.
            com.beltenor.brigade.utils.PaginatingScrollListener endlessScrollListener2 = this$0.paginationListener;
            if (endlessScrollListener2 != null) {
                endlessScrollListener2.rollbackPage();
            }
            Dialog helper5 = this$0.getHelper();
            Intrinsics.checkNotNull(helper5);
            if (helper5.isShowing()) {
                Dialog helper6 = this$0.getHelper();
                if (helper6 != null) {
                    helper6.dismiss();
                }
            }

            String error = it.getError();
            if (error != null) {
                // The toast is shown with the application context.
                Context applicationContext3 = this$0.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "applicationContext");
                AppUtilsKt.showShortToast(applicationContext3, error);
            }
        }
    }

    // SurveyStatusActivity — ViewState updates for sending the OTP
    private void handleRSDA(Object obj) {
        SurveyStatusActivity this$0 = (SurveyStatusActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null value throws here; statuses are passed as LOADING, SUCCESS, ERROR.
        Status status = it.getStatus();
        int statusCode = -1;
        if (status != null) {
            statusCode = StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR);
        }

        if (statusCode == 1) {
            Dialog progressDialog = this$0.getProgressDialog();
            if (progressDialog != null) {
                progressDialog.show();
            }
        } else if (statusCode == 2) {
            Dialog progressDialog2 = this$0.getProgressDialog();
            if (progressDialog2 != null) {
                progressDialog2.dismiss();
            }

            Dialog dialog = this$0.getAlertDialog();
            // A showing OTP dialog means this success is a resend, so only a toast is shown and no
            // new dialog built.
            boolean z = dialog != null && dialog.isShowing();

            if (!z) {
                // With no requestedSurveyId set, nothing is shown on success, not even the toast.
                Number verificationId = this$0.requestedSurveyId;
                if (verificationId != null) {
                    int id = verificationId.intValue();
                    Dialog currentDialog = this$0.getAlertDialog();
                    if (!(currentDialog != null && currentDialog.isShowing())) {
                        // The dialog layout is inflated fresh and a new AlertDialog stored on the
                        // screen each time one is needed.
                        View view = LayoutInflater.from(this$0).inflate(R.layout.dialog_signup_otp_verify, null);
                        this$0.setAlertDialog(new androidx.appcompat.app.AlertDialog.Builder(this$0).setView(view).create());

                        EditText et1 = (EditText) view.findViewById(R.id.et_otp1);
                        EditText et2 = (EditText) view.findViewById(R.id.et_otp2);
                        EditText et3 = (EditText) view.findViewById(R.id.et_otp3);
                        EditText et4 = (EditText) view.findViewById(R.id.et_otp4);

                        Button verifyOTP = (Button) view.findViewById(R.id.btn_verify_otp);

                        ImageView close = (ImageView) view.findViewById(R.id.iv_close);

                        TextView resend = (TextView) view.findViewById(R.id.tv_resend_otp);

                        // The four digit fields are kept in order, and each gets a text watcher
                        // and a key listener built with its index and the whole list.
                        final List editTextList = CollectionsKt.listOf(new EditText[]{et1, et2, et3, et4});

                        int size = editTextList.size();
                        for (int i3 = 0; i3 < size; i3++) {
                            ((EditText) editTextList.get(i3)).addTextChangedListener(new OtpTextWatcher(i3, editTextList));

                            ((EditText) editTextList.get(i3)).setOnKeyListener(new OtpKeyListener(editTextList, i3));
                        }

                        // The editor action on the last field goes to a listener built with the
                        // verify button.
                        et4.setOnEditorActionListener(new EditorActionListener(verifyOTP));

                        // The verify and resend listeners receive the survey id and the screen;
                        // the close listener receives the screen.
                        verifyOTP.setOnClickListener(new OtpVerifyClickListener(id, 3, editTextList, this$0));

                        close.setOnClickListener(new CloseClickListener(2, this$0));

                        resend.setOnClickListener(new ResendOtpClickListener(id, 4, this$0));

                        Dialog alertDialogNew = this$0.getAlertDialog();
                        if (alertDialogNew != null) {
                            alertDialogNew.show();
                        }
                    }
                    // The toast is shown after the dialog opens.
                    Toast.makeText(this$0, "OTP Sent ", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this$0, "OTP resent successfully", Toast.LENGTH_SHORT).show();
            }
        } else if (statusCode == 3) {
            Dialog progressDialog3 = this$0.getProgressDialog();
            if (progressDialog3 != null) {
                progressDialog3.dismiss();
            }
            // A failure dismisses the progress dialog and shows a fixed failure toast, not the
            // error text.
            Toast.makeText(this$0, "Failed to resend OTP", Toast.LENGTH_SHORT).show();
        } else {
            // A missing status also dismisses the progress dialog.
            Dialog progressDialog4 = this$0.getProgressDialog();
            if (progressDialog4 != null) {
                progressDialog4.dismiss();
            }
        }
    }

    // DocumentListActivity — ViewState updates for the RERA documents
    private void handleUDAState(Object obj) {
        DocumentListActivity this$0 = (DocumentListActivity) this.target;
        ViewState it = (ViewState) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Codes follow ERROR, LOADING, SUCCESS, with getViewModel as the dialog.
        Status status = it != null ? it.getStatus() : null;
        int statusCode = -1;
        if (status != null) {
            statusCode = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (statusCode != 1) {
            if (statusCode == 2) {
                Dialog viewModel = this$0.getViewModel();
                if (viewModel != null) {
                    viewModel.show();
                }
            } else if (statusCode == 3) {
                Dialog viewModel2 = this$0.getViewModel();
                if (viewModel2 != null) {
                    viewModel2.dismiss();
                }

                // A missing response or content counts as an empty list.
                ReraDocumentsResponse data = (ReraDocumentsResponse) it.getData();
                List arrayList2 = data != null ? data.getContent() : null;
                if (arrayList2 == null) {
                    arrayList2 = EmptyList.INSTANCE;
                }

                ArrayList documents = this$0.documents;
                // With no RERA entries the stored pendingDocument, if any, is added instead; the
                // documents list is not cleared before adding.
                if (arrayList2.isEmpty()) {
                    ProfileDocument pendingDocument = this$0.pendingDocument;
                    if (pendingDocument != null) {
                        documents.add(pendingDocument);
                    }
                } else {
                    int size = arrayList2.size();
                    for (int i = 0; i < size; i++) {
                        ReraDocContent reraDoc = (ReraDocContent) arrayList2.get(i);
                        // Entries without an uploaded document are kept here as placeholders,
                        // unlike the document listing handler, which skips them.
                        if (reraDoc.getDocument() == null) {
                            // RERA entry without an uploaded document yet
                            Boolean no = Boolean.FALSE;
                            // The placeholder has status PENDING and type RERA, the RERA number,
                            // state, dates and entry id, false for its three Boolean fields, and
                            // "Common".
                            documents.add(new ProfileDocument(null, null, null, null, "PENDING", "RERA", reraDoc.getReraNumber(),
                                    reraDoc.getState(), reraDoc.getExpiryDate(), reraDoc.getRegistrationDate(), reraDoc.getId(),
                                    null, null, null, null, null, null, null, null, no, no, null, null, null, null, no,
                                    "Common", null));
                        } else {
                            ProfileDocument doc = reraDoc.getDocument();
                            Intrinsics.checkNotNull(doc);
                            // Rows with a document merge its fields with the RERA entry's, in the
                            // same field order as the document listing handler.
                            ProfileDocument document = new ProfileDocument(doc.getDocumentNumber(), doc.getId(), doc.getLink(),
                                    doc.getRejectionReason(), doc.getStatus(), doc.getType(), reraDoc.getReraNumber(),
                                    reraDoc.getState(), reraDoc.getExpiryDate(), reraDoc.getRegistrationDate(), reraDoc.getId(),
                                    null, null, null, null, null, null, doc.getUpdatedOn(), doc.getName(),
                                    doc.getPdfTemplateAvailable(), doc.getRequired(), doc.getRequireSignature(),
                                    doc.getSigningRequestId(), doc.getRequireNumber(), doc.getSigningStatus(),
                                    doc.getGstDeclarationAccepted(), "Common", null);
                            documents.add(document);
                        }
                    }
                }
                // Keep one document per (id, status) pair
                ArrayList arrayList3 = new ArrayList();
                // Example: two rows (id 3, PENDING) and one (id 3, REJECTED) leave the first
                // PENDING row and the REJECTED one; placeholders have a null id, so two PENDING
                // placeholders collapse to one.
                arrayList3.addAll(documents);
                documents.clear();
                HashSet distinctBy = new HashSet();
                ArrayList allDocs = new ArrayList();
                for (Object obj2 : arrayList3) {
                    Pair pair = new Pair(((ProfileDocument) obj2).getId(), ((ProfileDocument) obj2).getStatus());
                    if (distinctBy.add(pair)) {
                        allDocs.add(obj2);
                    }
                }
                documents.addAll(allDocs);
                arrayList3.clear();
                RecyclerView.Adapter docListAdapter = this$0.documentListAdapter;
                if (docListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("documentListAdapter");
                    throw null;
                }
                // A null adapter throws UninitializedPropertyAccessException naming
                // documentListAdapter.
                docListAdapter.notifyDataSetChanged();
            }
            return;
        }
        String error = it.getError();
        if (error != null) {
            AppUtilsKt.showToast(this$0, error);
        }
        Dialog viewModel3 = this$0.getViewModel();
        if (viewModel3 != null) {
            viewModel3.dismiss();
        }
    }

    /**
     * Called by LiveData with each new value of the observed data.
     */
    @Override
    public final void onChanged(Object value) {
        // The switch picks the handler for kind and each case returns right after it; values
        // outside 0 to 27 reach the default.
        switch (kind) {
            case 0: handleAboutState(value); return;
            case 1: handleAAState(value); return;
            case 2: handleABState(value); return;
            case 3: handleBAVState(value); return;
            case 4: handleCMState(value); return;
            case 5: handleDAState(value); return;
            case 6: handleFUCState(value); return;
            case 7: handleGIState(value); return;
            case 8: handleHILState(value); return;
            case 9: handleSIState(value); return;
            case 10: handleHAState(value); return;
            case 11: handleDAVState(value); return;
            case 12: handleLAState(value); return;
            case 13: handleCpDetails(value); return;
            case 14: handleMDAState(value); return;
            case 15: handleMAState(value); return;
            case 16: handleSMAState(value); return;
            case 17: handleTMFState(value); return;
            case 18: handlePAState(value); return;
            case 19: handleCOLState(value); return;
            case 20: handleSPDUI(value); return;
            case 21: handleFCT(value); return;
            case 22: handleMMA(value); return;
            case 23: handleSML(value); return;
            case 24: handleRAState(value); return;
            case 25: handleSUA(value); return;
            case 26: handleMyMeetings(value); return;
            case 27: handleRSDA(value); return;
            // The default covers kind 28 and every other unmatched value.
            default:  handleUDAState(value); return;
        }
    }

}
