/*
 * Routes each LiveData emission of a ViewState to one screen-specific handler, chosen by the index
 * fixed at construction. Every handler casts the stored owner to its screen type and turns the
 * emission's Status into a small number with StatusCase.of. Depending on that number, the handler
 * shows or dismisses a loading dialog, shows the error as a toast, or on success fills lists,
 * writes preferences, swaps adapters or starts activities. Cases 20, 22 and 24–28, and every index
 * not listed, are handed to private methods that follow the same pattern. The only state kept
 * between emissions is the incentives scroll listener.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beltenor.brigade.data.models.About;
import com.beltenor.brigade.data.models.CMSummaryResponse;
import com.beltenor.brigade.data.models.CPDetailsMeeting;
import com.beltenor.brigade.data.models.CPListForSMResponse;
import com.beltenor.brigade.data.models.CommonCPDataForSM;
import com.beltenor.brigade.data.models.DigitalSigning;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.LeadList;
import com.beltenor.brigade.data.models.ProfileDataResponse;
import com.beltenor.brigade.data.models.ProfileDetailData;
import com.beltenor.brigade.data.models.ProfileImageUpdateResponse;
import com.beltenor.brigade.data.models.ProjectContentForSearch;
import com.beltenor.brigade.data.models.ProjectFaqResponse;
import com.beltenor.brigade.data.models.ProjectFaqs;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.ProjectListResponses;
import com.beltenor.brigade.data.models.ProjectSchemesContent;
import com.beltenor.brigade.data.models.ProjectSchemesPageable;
import com.beltenor.brigade.data.models.ProjectSchemesResponse;
import com.beltenor.brigade.data.models.ReraItems;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.brigade.data.models.SummaryItem;
import com.beltenor.brigade.data.models.UserItem;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.cpAppUsageRes;
import com.beltenor.brigade.data.models.cpMaster;
import com.beltenor.brigade.data.models.downloadLeadSummery;
import com.beltenor.brigade.data.models.trainingData;
import com.beltenor.brigade.ui.about_us.AboutUsNewActivity;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity;
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity;
import com.beltenor.brigade.ui.contact_sm.ContactSMActivity;
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.happinest_bank.generate_invoice.GenerateInvoiceActivity;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.EditInvoice;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.leaderboard.LeaderBoardAct;
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity;
import com.beltenor.brigade.ui.meetings.MeetingsActivity;
import com.beltenor.brigade.ui.my_cp.CpListActivity;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.profile.ProfileDocumentsActivity;
import com.beltenor.brigade.ui.project_detail.share_project_details.ShareProjectDetailsActivity;
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity;
import com.beltenor.brigade.ui.sm_cp_meeting.ProjectExtensionRequestActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

// Shared view-state observer; index selects which screen's handler runs for the owner.
public final class ViewStateObserver5 implements Observer<Object> {
    /**
     * Selects the switch branch in onChanged; it must match the real type of owner, because each
     * branch casts owner to one screen class and a mismatch throws ClassCastException on the first
     * emission.
     */
    public final int index;
    /**
     * The screen this observer reports to, stored under the common
     * View.OnCreateContextMenuListener supertype and cast back to the concrete activity, fragment
     * or dialog inside each branch.
     */
    public final View.OnCreateContextMenuListener owner;
    /**
     * The only field that changes after construction: showIncentives keeps the scroll listener it
     * last attached so it can remove it before attaching a new one, instead of stacking a listener
     * for every successful load.
     */
    private RecyclerView.OnScrollListener incentivesScrollListener;

    /**
     * Only stores its arguments and checks neither, so a wrong index/owner pairing goes unnoticed
     * until onChanged runs.
     */
    public ViewStateObserver5(View.OnCreateContextMenuListener listener, int index) {
        this.index = index;
        this.owner = listener;
    }

    /**
     * Exactly one case runs per call and then returns, which is why the locals declared at the top
     * can be shared by unrelated cases without leaking values between them.
     */
    @Override
    public final void onChanged(Object obj) {
        // Fallback company name for case 14; it stays empty when the profile has no parent CP
        // master or no company name.
        String companyNameText = "";
        // Shared loop counter that starts at 0 on every call; cases 13 and 14 also use it as a
        // plain 0 inside their empty-error test.
        int i = 0;
        // Stays -1 when there is no ViewState or no status; -1 matches none of the numbered
        // branches, so nothing happens, except in case 9, whose catch-all branch dismisses the
        // dialog.
        int ordinal = -1;
        View.OnCreateContextMenuListener owner = this.owner;
        ArrayList<CommonCPDataForSM> cpList = null;
        String resultMessage = null;
        Status status = null;
        // Used as a null marker: a case copies a value into it and then tests lastValue instead of
        // the original, so it is only non-null when the value it mirrors is.
        Object lastValue = null;
        // Constant 1 used in the ternaries of cases 9 and 16, where the expression yields 0 for a
        // non-empty value and 1 otherwise.
        int one = 1;
        // Indexes 0–28 are named; any other value, including 29, negatives and larger numbers,
        // falls through to showDocumentList and is cast to DocumentListActivity.
        switch (this.index) {
            case 0: {
                AboutUsNewActivity aboutUsNewActivity = (AboutUsNewActivity) owner;
                ViewState viewState = (ViewState) obj;
                // Throws if owner is null; every branch and helper starts with this same check.
                Intrinsics.checkNotNullParameter(aboutUsNewActivity, "this$0");
                // A null emission is ignored here, so no dialog or toast changes state.
                if (viewState != null) {
                    Status currentStatus = viewState.getStatus();
                    if (currentStatus != null) {
                        // The branches treat the result as the status's 1-based place among the
                        // three constants passed. With ERROR, LOADING, SUCCESS, as here, 1 is the
                        // error, 2 is loading and 3 is success. Other cases pass the constants in
                        // other orders, so the same number can mean a different status from one
                        // case to the next.
                        ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    if (ordinal == 1) {
                        Dialog dialog = aboutUsNewActivity.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // String.valueOf turns a missing error into the text "null" instead of
                        // skipping the toast, unlike most other cases, which check for null first.
                        AppUtilsKt.showShortToast(aboutUsNewActivity, String.valueOf(viewState.getError()));
                    } else if (ordinal == 2) {
                        Dialog dialog = aboutUsNewActivity.getDialog();
                        if (dialog != null) {
                            dialog.show();
                        }
                    } else if (ordinal == 3) {
                        Dialog dialog = aboutUsNewActivity.getDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The new AboutContentLoader is not kept anywhere, so anything it does for
                        // the screen must happen while it is being constructed.
                        About about = (About) viewState.getData();
                        if (about != null) {
                            new AboutContentLoader(about, aboutUsNewActivity);
                        }
                    }
                }
                return;
            }
            case 1: {
                AccountAgreementActivity accountAgreementActivity = (AccountAgreementActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(accountAgreementActivity, "this$0");
                if (viewState != null) {
                    // status and lastValue are set together, so the lastValue test below is a null
                    // check on the status.
                    status = viewState.getStatus();
                    lastValue = status;
                }
                if (lastValue != null) {
                    ordinal = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    Dialog fileHelper = accountAgreementActivity.getFileHelper();
                    if (fileHelper != null) {
                        fileHelper.dismiss();
                    }
                    // Reaching a numbered branch means the status was non-null, which means
                    // viewState was non-null too, so getError() and getData() need no extra null
                    // check here.
                    String error = viewState.getError();
                    if (error != null) {
                        Context applicationContext = accountAgreementActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        AppUtilsKt.showShortToast(applicationContext, error);
                    }
                } else if (ordinal == 2) {
                    Dialog fileHelper = accountAgreementActivity.getFileHelper();
                    if (fileHelper != null) {
                        fileHelper.show();
                    }
                } else if (ordinal == 3) {
                    Dialog fileHelper = accountAgreementActivity.getFileHelper();
                    if (fileHelper != null) {
                        fileHelper.dismiss();
                    }
                    // Success shows a fixed confirmation and then finish() closes the screen; the
                    // dialog is dismissed first so the closing activity does not leave it
                    // attached.
                    Context applicationContext = accountAgreementActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    AppUtilsKt.showShortToast(applicationContext, "Document Uploaded Successfully");
                    accountAgreementActivity.finish();
                }
                return;
            }
            case 2: {
                AddBookingActivity addBookingActivity = (AddBookingActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(addBookingActivity, "this$0");
                Status currentStatus = viewState != null ? viewState.getStatus() : null;
                // With the order ERROR, SUCCESS, LOADING the value 2 means success. Only success
                // is handled in this case: errors and loading change nothing on screen.
                if ((currentStatus != null ? StatusCase.of(currentStatus, Status.ERROR, Status.SUCCESS, Status.LOADING) : ordinal) == 2) {
                    // Holder whose value list collects the display names that the dropdown adapter
                    // will show, one per project, in response order.
                    FilterAdapter<List<String>> projectNames = new FilterAdapter<>();
                    projectNames.value = new ArrayList<>();
                    // Throws if a success arrives without data. The loop below reads getData()
                    // again for every field, so each element must be a ProjectContentForSearch.
                    Object data = viewState.getData();
                    Intrinsics.checkNotNull(data);
                    int size = ((List) data).size();
                    // Each project is copied into a new ProjectContentForSearch that keeps only
                    // id, name and logo, and is appended to the activity's project list. This
                    // branch does not clear that list first, so a second success adds the same
                    // entries again.
                    for (int j = 0; j < size; j++) {
                        ArrayList projectList = addBookingActivity.getProjectList();
                        Object data1 = viewState.getData();
                        Intrinsics.checkNotNull(data1);
                        Integer id = ((ProjectContentForSearch) ((List) data1).get(j)).getId();
                        Object data2 = viewState.getData();
                        Intrinsics.checkNotNull(data2);
                        String projectName = ((ProjectContentForSearch) ((List) data2).get(j)).getProjectName();
                        Object data3 = viewState.getData();
                        Intrinsics.checkNotNull(data3);
                        String projectLogo = ((ProjectContentForSearch) ((List) data3).get(j)).getProjectLogo();
                        projectList.add(new ProjectContentForSearch(id, projectName, projectLogo));
                        List items = projectNames.value;
                        Object data4 = viewState.getData();
                        Intrinsics.checkNotNull(data4);
                        String projectName1 = ((ProjectContentForSearch) ((List) data4).get(j)).getProjectName();
                        // A project with no name throws here, which stops the loop and leaves both
                        // lists partly filled.
                        Intrinsics.checkNotNull(projectName1);
                        items.add(projectName1);
                    }
                    // The adapter is stored on the activity and read back below. The text view
                    // also gets an item-click listener and a threshold of 0, which Android raises
                    // to 1, so suggestions start from the first character typed.
                    addBookingActivity.setProjectNamesArrayAdapter(new ProjectDropdownAdapter(addBookingActivity, projectNames));
                    ((AppCompatAutoCompleteTextView) addBookingActivity.findCachedViewById(R.id.actv_project_rl)).setOnItemClickListener(new ProjectItemClickListener(addBookingActivity));
                    ((AppCompatAutoCompleteTextView) addBookingActivity.findCachedViewById(R.id.actv_project_rl)).setThreshold(0);
                    AutoCompleteTextView textView = (AppCompatAutoCompleteTextView) addBookingActivity.findCachedViewById(R.id.actv_project_rl);
                    ArrayAdapter spinnerAdapter = addBookingActivity.getProjectNamesArrayAdapter();
                    // Throws UninitializedPropertyAccessException if the adapter field is still
                    // unset; the throw that follows only satisfies Java's flow rules and is never
                    // reached. The same pattern appears at the other uninitialized-property checks
                    // in this observer.
                    if (spinnerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("projectNamesArrayAdapter");
                        throw null;
                    }
                    textView.setAdapter(spinnerAdapter);
                }
                return;
            }
            case 3: {
                BookaVisitActivity bookaVisitActivity = (BookaVisitActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(bookaVisitActivity, "this$0");
                // Calls getStatus() without a null check, so this case expects a non-null
                // ViewState. The order here is ERROR, SUCCESS, LOADING: 1 is the error, 2 is
                // success and 3 is loading.
                Status currentStatus = viewState.getStatus();
                if (currentStatus != null) {
                    ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.SUCCESS, Status.LOADING);
                }
                if (ordinal == 1) {
                    Dialog helper = bookaVisitActivity.getHelper();
                    if (helper != null) {
                        helper.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(bookaVisitActivity, error);
                    }
                } else if (ordinal == 2) {
                    // On success the booking list is cleared before loadBookings(0, false) runs,
                    // so the list is rebuilt rather than appended to. This branch does not touch
                    // the helper dialog.
                    AppUtilsKt.showToast(bookaVisitActivity, "Booking Cancelled successfully");
                    bookaVisitActivity.bookingList.clear();
                    bookaVisitActivity.loadBookings(0, false);
                } else if (ordinal == 3) {
                    Dialog helper = bookaVisitActivity.getHelper();
                    if (helper != null) {
                        helper.show();
                    }
                }
                return;
            }
            case 4: {
                ContactSMActivity contactSMActivity = (ContactSMActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(contactSMActivity, "this$0");
                Status currentStatus = viewState != null ? viewState.getStatus() : null;
                if (currentStatus != null) {
                    ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    Dialog smDetailsViewModel = contactSMActivity.getLoadingDialog();
                    if (smDetailsViewModel != null) {
                        smDetailsViewModel.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showShortToast(contactSMActivity, error);
                    }
                } else if (ordinal == 2) {
                    Dialog smDetailsViewModel = contactSMActivity.getLoadingDialog();
                    if (smDetailsViewModel != null) {
                        smDetailsViewModel.show();
                    }
                } else if (ordinal == 3) {
                    Dialog smDetailsViewModel = contactSMActivity.getLoadingDialog();
                    if (smDetailsViewModel != null) {
                        smDetailsViewModel.dismiss();
                    }
                    // A placeholder with null id and logo is added first, so position 0 of the
                    // spinner reads "Select Project". For example, two projects in the response
                    // give three entries: the placeholder, then the two projects. The projects
                    // list is appended to, not cleared.
                    ArrayList<ProjectContentForSearch> projects = contactSMActivity.projects;
                    projects.add(new ProjectContentForSearch(null, "Select Project", null));
                    List list = (List) viewState.getData();
                    if (list != null) {
                        projects.addAll((Collection) list);
                    }
                    // Kotlin's Ref.ObjectRef wraps the name list so it can be passed to the
                    // spinner adapter as a mutable holder.
                    kotlin.jvm.internal.Ref.ObjectRef projectNames = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    projectNames.element = new ArrayList<>();
                    int size = projects.size();
                    // Runs over the whole projects list, placeholder included, so the names stay
                    // in step with the entries by index. A null name throws at the check below.
                    for (; i < size; i++) {
                        ArrayList items = (ArrayList) projectNames.element;
                        String projectName = projects.get(i).getProjectName();
                        Intrinsics.checkNotNull(projectName);
                        items.add(projectName);
                    }
                    ProjectSpinnerAdapter spinnerAdapter = new ProjectSpinnerAdapter(contactSMActivity, projectNames);
                    ((AppCompatSpinner) contactSMActivity.findViewById(R.id.projectSpinner)).setAdapter(spinnerAdapter);
                }
                return;
            }
            case 5: {
                LogoutDialog logoutDialog = (LogoutDialog) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(logoutDialog, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                    lastValue = status;
                }
                if (lastValue != null) {
                    ordinal = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                // Both error and success call logout with the same flag, so the user is logged out
                // whether or not the request succeeded. Loading does nothing.
                Context mcontext = logoutDialog.mcontext;
                if (ordinal == 1) {
                    AppUtilsKt.logout(mcontext, false);
                } else if (ordinal == 3) {
                    AppUtilsKt.logout(mcontext, false);
                }
                return;
            }
            case 6: {
                CustomerManagementActivity customerManagementActivity = (CustomerManagementActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(customerManagementActivity, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                    lastValue = status;
                }
                if (lastValue != null) {
                    ordinal = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    Dialog searchHelper = customerManagementActivity.getSearchHelper();
                    if (searchHelper != null) {
                        searchHelper.dismiss();
                    }
                } else if (ordinal == 2) {
                    Dialog searchHelper = customerManagementActivity.getSearchHelper();
                    if (searchHelper != null) {
                        searchHelper.show();
                    }
                } else if (ordinal == 3) {
                    // Throws if success carries no data. Each element is cast to String, so the
                    // response must be a list of strings.
                    Object data = viewState.getData();
                    Intrinsics.checkNotNull(data);
                    List list = (List) data;
                    ArrayList<StatusFilterItem> allStatusFilters = customerManagementActivity.allStatusFilters;
                    // Clearing first makes each success replace the filter list instead of adding
                    // to it. An empty response leaves the list empty.
                    allStatusFilters.clear();
                    if (!((Collection) list).isEmpty()) {
                        int size = list.size();
                        for (; i < size; i++) {
                            // The same string serves as both key and label, and every filter
                            // starts unselected.
                            String key = (String) list.get(i);
                            String label = (String) list.get(i);
                            allStatusFilters.add(new StatusFilterItem(key, label, false));
                        }
                    }
                }
                return;
            }
            case 7: {
                DocListingActivity docListingActivity = (DocListingActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(docListingActivity, "this$0");
                Status currentStatus = viewState != null ? viewState.getStatus() : null;
                if (currentStatus != null) {
                    ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    // getViewModel() returns the screen's Dialog here and is used only to show or
                    // dismiss it.
                    Dialog dialog = docListingActivity.getViewModel();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        Context applicationContext = docListingActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        AppUtilsKt.showShortToast(applicationContext, error);
                    }
                } else if (ordinal == 2) {
                    Dialog dialog = docListingActivity.getViewModel();
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (ordinal == 3) {
                    // Success dismisses nothing and reloads the profile through profileVM, which
                    // must already be set or an exception is thrown.
                    ProfileDocumentsViewModel profileDocumentsViewModel = docListingActivity.profileVM;
                    if (profileDocumentsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                        throw null;
                    }
                    profileDocumentsViewModel.loadProfile();
                }
                return;
            }
            case 8: {
                HomeLoanFragment homeLoanFragment = (HomeLoanFragment) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(homeLoanFragment, "this$0");
                // This case expects a non-null ViewState. The order is ERROR, SUCCESS, LOADING, so
                // 2 is success and 3 is loading.
                Status currentStatus = viewState.getStatus();
                if (currentStatus != null) {
                    ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.SUCCESS, Status.LOADING);
                }
                if (ordinal == 1) {
                    Dialog dialog = homeLoanFragment.tracker;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        Context requireContext = homeLoanFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        AppUtilsKt.showToast(requireContext, error);
                    }
                } else if (ordinal == 2) {
                    Dialog dialog = homeLoanFragment.tracker;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // On success a new cancelable bottom sheet is built each time with the
                    // btm_earn_more_status layout and the app's bottom-sheet theme.
                    Context requireContext = homeLoanFragment.requireContext();
                    com.google.android.material.bottomsheet.BottomSheetDialog bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext,
                            R.style.AppBottomSheetDialogTheme);
                    View inflate = homeLoanFragment.getLayoutInflater().inflate(R.layout.btm_earn_more_status, null);
                    Intrinsics.checkNotNullExpressionValue(inflate, "layoutInflater.inflate(R\u2026m_earn_more_status, null)");
                    // The inflated view is saved on the fragment first and then read back from the
                    // field, so the fragment keeps a handle on the view that the sheet shows.
                    homeLoanFragment.statusBottomSheetDialogView = inflate;
                    bottomSheetDialog.setCancelable(true);
                    View view = homeLoanFragment.statusBottomSheetDialogView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("statusBottomSheetDialogView");
                        throw null;
                    }
                    bottomSheetDialog.setContentView(view);
                    bottomSheetDialog.show();
                } else if (ordinal == 3) {
                    Dialog dialog = homeLoanFragment.tracker;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                return;
            }
            case 9: {
                ActionResultFragment actionResultFragment = (ActionResultFragment) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(actionResultFragment, "this$0");
                Status currentStatus = viewState != null ? viewState.getStatus() : null;
                if (currentStatus != null) {
                    ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                // The loading dialog is a Kotlin Lazy, so the first getValue() call creates it and
                // later calls return the same instance.
                kotlin.Lazy loadingDialogLazy = actionResultFragment.loadingDialog;
                if (ordinal == 1) {
                    Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        Context requireContext = actionResultFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        AppUtilsKt.showShortToast(requireContext, error);
                    }
                } else if (ordinal == 2) {
                    Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                    if (loadingDialog != null) {
                        loadingDialog.show();
                    }
                } else if (ordinal != 3) {
                    Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                } else {
                    Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    GeneralResponse generalResponse = (GeneralResponse) viewState.getData();
                    String message = generalResponse != null ? generalResponse.getMessage() : null;
                    // The ternary yields 0 only when the message is non-null and non-empty. The
                    // URL is opened only then, and only while pendingAction is set.
                    if ((message != null && message.length() != 0 ? 0 : one) == 0 && actionResultFragment.pendingAction) {
                        androidx.fragment.app.FragmentActivity requireActivity = actionResultFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        GeneralResponse generalResponse2 = (GeneralResponse) viewState.getData();
                        if (generalResponse2 != null) {
                            resultMessage = generalResponse2.getMessage();
                            lastValue = resultMessage;
                        }
                        // lastValue mirrors resultMessage, so this throws only if the response
                        // vanished between the two getData() calls.
                        Intrinsics.checkNotNull(lastValue);
                        AppUtilsKt.openUrl(requireActivity, resultMessage);
                        // Clearing the flag makes the URL open once per request. LiveData hands
                        // the latest value to an observer again when it becomes active, and
                        // without this the same success would reopen the page.
                        actionResultFragment.pendingAction = false;
                    }
                }
                return;
            }
            case 10: {
                AccountSummaryFunnelFragment accountSummaryFunnelFragment = (AccountSummaryFunnelFragment) owner;
                ViewState viewState = (ViewState) obj;
                // Reads the fragment's static selectedCp; this case uses nothing else from it.
                ProjectFilterItem projectFilterItem = AccountSummaryFunnelFragment.selectedCp;
                Intrinsics.checkNotNullParameter(accountSummaryFunnelFragment, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                    lastValue = status;
                }
                if (lastValue != null) {
                    ordinal = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    Dialog dialog = accountSummaryFunnelFragment.helper;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        Context requireContext = accountSummaryFunnelFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        AppUtilsKt.showToast(requireContext, error);
                    }
                } else if (ordinal == 2) {
                    Dialog dialog = accountSummaryFunnelFragment.helper;
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (ordinal == 3) {
                    // Success shows the message from the response and nothing else; a missing
                    // response or message shows no toast. The dialog is left as it is in this
                    // branch.
                    downloadLeadSummery downloadleadsummery = (downloadLeadSummery) viewState.getData();
                    if (downloadleadsummery != null) {
                        String message = downloadleadsummery.getMessage();
                        if (message != null) {
                            Context requireContext = accountSummaryFunnelFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                            AppUtilsKt.showToast(requireContext, message);
                        }
                    }
                }
                return;
            }
            case 11: {
                InvoiceListFragment invoiceListFragment = (InvoiceListFragment) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(invoiceListFragment, "this$0");
                Status currentStatus = viewState != null ? viewState.getStatus() : null;
                if (currentStatus != null) {
                    ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    Dialog loader = invoiceListFragment.getLoader();
                    if (loader != null) {
                        loader.dismiss();
                    }
                    // The message and success flag are static on BtmDocUploadFragment. They are
                    // set after construction and before show(), so whatever the sheet reads from
                    // them reflects this emission.
                    androidx.fragment.app.DialogFragment messageSheet = new BtmDocUploadFragment(invoiceListFragment);
                    BtmDocUploadFragment.message = String.valueOf(viewState.getError());
                    BtmDocUploadFragment.isSuccess = false;
                    messageSheet.show(invoiceListFragment.getChildFragmentManager(), "BtmDocUploadFragment");
                } else if (ordinal == 2) {
                    Dialog loader = invoiceListFragment.getLoader();
                    if (loader != null) {
                        loader.show();
                    }
                } else if (ordinal == 3) {
                    Dialog loader = invoiceListFragment.getLoader();
                    if (loader != null) {
                        loader.dismiss();
                    }
                    GeneralResponse generalResponse = (GeneralResponse) viewState.getData();
                    // lastValue is still null in this case, so a missing response compares null
                    // with the marker string and takes the invoice path instead of the declaration
                    // sheet.
                    if (Intrinsics.areEqual(generalResponse != null ? generalResponse.getMessage() : lastValue, "GST_DECLARATION_REQUIRED")) {
                        androidx.fragment.app.DialogFragment declarationSheet = new BtmDocUploadFragment(invoiceListFragment);
                        BtmDocUploadFragment.message = "I declare that my total annual income is below 20L and I am not eligible to pay GST";
                        BtmDocUploadFragment.isSuccess = true;
                        declarationSheet.show(invoiceListFragment.getChildFragmentManager(), "BtmDocUploadFragment");
                    } else if (invoiceListFragment.getGenerateMode()) {
                        androidx.fragment.app.FragmentActivity requireActivity = invoiceListFragment.requireActivity();
                        Intent intent = new Intent(requireActivity, GenerateInvoiceActivity.class);
                        intent.putExtra("List", invoiceListFragment.getSelectedList());
                        // Both screens are started with request code 900, so the result handler
                        // cannot tell them apart by code alone.
                        invoiceListFragment.startActivityForResult(intent, 900);
                    } else {
                        androidx.fragment.app.FragmentActivity requireActivity = invoiceListFragment.requireActivity();
                        Intent intent = new Intent(requireActivity, EditInvoice.class);
                        intent.putExtra("List", invoiceListFragment.getSelectedList());
                        invoiceListFragment.startActivityForResult(intent, 900);
                    }
                }
                return;
            }
            case 12: {
                SignInvoiceActivity signInvoiceActivity = (SignInvoiceActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(signInvoiceActivity, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                    lastValue = status;
                }
                if (lastValue != null) {
                    ordinal = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                // In this case the error toast is shown before the dialog is dismissed; the other
                // branches dismiss first.
                if (ordinal == 1) {
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(signInvoiceActivity, error);
                    }
                    Dialog fileHelper = signInvoiceActivity.getFileHelper();
                    if (fileHelper != null) {
                        fileHelper.dismiss();
                    }
                } else if (ordinal == 2) {
                    Dialog fileHelper = signInvoiceActivity.getFileHelper();
                    if (fileHelper != null) {
                        fileHelper.show();
                    }
                } else if (ordinal == 3) {
                    Dialog fileHelper = signInvoiceActivity.getFileHelper();
                    if (fileHelper != null) {
                        fileHelper.dismiss();
                    }
                    // A missing DigitalSigning response skips signing with no message, after the
                    // dialog has already been dismissed.
                    DigitalSigning digitalSigning = (DigitalSigning) viewState.getData();
                    if (digitalSigning != null) {
                        // Any exception from start(), including one from a null access token, is
                        // printed and reported with a toast. The dialog has already been dismissed above.
                        try {
                            signInvoiceActivity.getTorvenorSdk().start(digitalSigning.getId(), digitalSigning.getCustomer_identifier(),
                                    digitalSigning.getAccess_token().getId());
                        } catch (Exception e) {
                            e.printStackTrace();
                            AppUtilsKt.showToast(signInvoiceActivity, "Unable to start signing");
                        }
                    }
                }
                return;
            }
            case 13: {
                HomeActivity homeActivity = (HomeActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                if (viewState != null) {
                    Status currentStatus = viewState.getStatus();
                    if (currentStatus != null) {
                        ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    if (ordinal == 1) {
                        // getHelper() returns a Lazy here; getValue() creates the dialog on first
                        // use. Loading (value 2) has no branch, so this case never shows the
                        // dialog.
                        Dialog helper = (Dialog) homeActivity.getHelper().getValue();
                        if (helper != null) {
                            helper.dismiss();
                        }
                        String error = viewState.getError();
                        // i is still 0, so the ternary is 0 only for a non-null, non-empty error;
                        // empty errors are not shown.
                        if ((error == null || error.length() == 0 ? 1 : i) == 0) {
                            String error1 = viewState.getError();
                            if (error1 != null) {
                                AppUtilsKt.showToast(homeActivity, error1);
                            }
                        }
                    } else if (ordinal == 3) {
                        Dialog helper = (Dialog) homeActivity.getHelper().getValue();
                        if (helper != null) {
                            helper.dismiss();
                        }
                        About about = (About) viewState.getData();
                        if (about != null) {
                            // The About data is stored globally on WingmanApp's companion. The FAQ
                            // and invoice texts are saved to preferences only when present, so a
                            // missing field keeps the value saved earlier.
                            WingmanApp.Companion.setAbout(about);
                            String faq = about.getFaq();
                            if (faq != null) {
                                UserPrefs.saveFaq(homeActivity, faq);
                            }
                            String invoice = about.getInvoice();
                            if (invoice != null) {
                                UserPrefs.saveInvoice(homeActivity, invoice);
                            }
                        }
                    }
                }
                return;
            }
            case 14: {
                DashboardActivity dashboardActivity = (DashboardActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                    lastValue = status;
                }
                if (lastValue != null) {
                    ordinal = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    String error = viewState.getError();
                    // As in case 13, i is 0 at this point, so the toast appears only for a
                    // non-empty error.
                    if ((error == null || error.length() == 0 ? 1 : i) == 0) {
                        AppUtilsKt.showToast(dashboardActivity, viewState.getError());
                    }
                    Dialog sessionHelper = dashboardActivity.getSessionHelper();
                    if (sessionHelper != null) {
                        sessionHelper.dismiss();
                    }
                } else if (ordinal == 2) {
                    Dialog sessionHelper = dashboardActivity.getSessionHelper();
                    if (sessionHelper != null) {
                        sessionHelper.show();
                    }
                } else if (ordinal == 3) {
                    Dialog sessionHelper = dashboardActivity.getSessionHelper();
                    if (sessionHelper != null) {
                        sessionHelper.dismiss();
                    }
                    // The user status falls back to an empty string when the profile, its parent
                    // CP master or the status is missing, so an empty value is always saved rather
                    // than skipped.
                    ProfileDataResponse profileDataResponse = (ProfileDataResponse) viewState.getData();
                    cpMaster parentCPMaster;
                    String userStatus;
                    if (profileDataResponse == null || (parentCPMaster = profileDataResponse.getParentCPMaster()) == null
                            || (userStatus = parentCPMaster.getStatus()) == null) {
                        userStatus = "";
                    }
                    UserPrefs.saveUserStatus(dashboardActivity, userStatus);
                    ProfileDataResponse profileDataResponse2 = (ProfileDataResponse) viewState.getData();
                    if (profileDataResponse2 != null) {
                        cpMaster parentCPMaster2 = profileDataResponse2.getParentCPMaster();
                        if (parentCPMaster2 != null) {
                            String companyName = parentCPMaster2.getCompanyName();
                            if (companyName != null) {
                                // Company name follows the same rule: empty when any link in the
                                // chain is null, and always saved.
                                companyNameText = companyName;
                            }
                        }
                    }
                    UserPrefs.saveCompanyName(dashboardActivity, companyNameText);
                    ProfileDataResponse profileDataResponse3 = (ProfileDataResponse) viewState.getData();
                    if (profileDataResponse3 != null) {
                        List<ProfileDetailData> documents = profileDataResponse3.getDocuments();
                        if (documents != null) {
                            // Every document of type "RERA" is written to the same preference, so
                            // with several such documents the last one in the list wins.
                            for (ProfileDetailData profileDetailData : documents) {
                                if (Intrinsics.areEqual(profileDetailData.getType(), "RERA")) {
                                    UserPrefs.saveReraNumber(dashboardActivity, profileDetailData.getDocumentNumber());
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 15: {
                LeaderBoardAct leaderBoardAct = (LeaderBoardAct) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(leaderBoardAct, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                    lastValue = status;
                }
                if (lastValue != null) {
                    ordinal = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(leaderBoardAct, error);
                    }
                } else if (ordinal == 3) {
                    // On success the leaderboard is reset to a single row for the current CP. Its
                    // name, phone and image come from preferences, with empty strings for missing
                    // values; loyaltyId comes from the response.
                    LeadList leadList = (LeadList) viewState.getData();
                    if (leadList != null) {
                        // The selected period is set from the response first, so
                        // getSelectedPeriod() below returns this same position for the new row.
                        leaderBoardAct.setSelectedPeriod(leadList.getPosition());
                        ArrayList<UserItem> users = leaderBoardAct.getUsers();
                        users.clear();
                        int cpId = UserPrefs.getCpId(leaderBoardAct);
                        String cpFirstName = UserPrefs.getCpFirstName(leaderBoardAct);
                        String firstName = cpFirstName == null ? "" : cpFirstName;
                        String cpPhone = UserPrefs.getCpPhone(leaderBoardAct);
                        String phone = cpPhone == null ? "" : cpPhone;
                        String cpImage = UserPrefs.getCpImage(leaderBoardAct);
                        String image = cpImage == null ? "" : cpImage;
                        Integer loyaltyId = leadList.getLoyaltyId();
                        Integer zero = 0;
                        String cpCode = String.valueOf(AppUtilsKt.getCpCode(leaderBoardAct));
                        ArrayList<ReraItems> reraItems = new ArrayList<>();
                        int position = leaderBoardAct.getSelectedPeriod();
                        // Most other UserItem fields are blank strings or zero, and a fresh empty
                        // RERA list is passed.
                        users.add(new UserItem(cpId, firstName, "", phone, "", "", image, "", loyaltyId, zero, 0, "", cpCode, "",
                                "", reraItems, "", "", position, "", "", "", "", ""));
                        // Throws if the leaderboard adapter has not been created yet.
                        RecyclerView.Adapter adapter = leaderBoardAct.adapter;
                        Intrinsics.checkNotNull(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 16: {
                CpDetailsSheet cpDetailsSheet = (CpDetailsSheet) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(cpDetailsSheet, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                    lastValue = status;
                }
                // Only success is handled; errors and loading leave the sheet unchanged.
                if ((lastValue != null ? StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS) : ordinal)
                        == 3) {
                    ArrayList<String> categoryList = cpDetailsSheet.getCategoryList();
                    categoryList.clear();
                    ArrayList sectionList = cpDetailsSheet.getSectionList();
                    sectionList.clear();
                    List list = (List) viewState.getData();
                    // The ternary is non-zero only for a non-null, non-empty list; both lists were
                    // already cleared above, so an empty response leaves them empty.
                    if ((list == null || list.isEmpty() ? 0 : one) != 0) {
                        int size = ((List) viewState.getData()).size();
                        for (; i < size; i++) {
                            // The two lists stay aligned by index: the display list gets
                            // underscores turned into spaces, while the section list keeps the raw
                            // value. For example, FIRST_SECOND is shown as "FIRST SECOND" but kept
                            // as FIRST_SECOND.
                            categoryList.add(((String) ((List) viewState.getData()).get(i)).replace("_", " "));
                            sectionList.add(((List) viewState.getData()).get(i));
                        }
                    }
                    // Called on every success, even when both lists are empty, so the spinner is
                    // always rebuilt from the current lists.
                    cpDetailsSheet.setupCategorySpinner();
                }
                return;
            }
            case 17: {
                MeetingDetailActivity meetingDetailActivity = (MeetingDetailActivity) owner;
                ViewState viewState = (ViewState) obj;
                // Reads the static meetingStatus; nothing in this case uses it afterwards.
                String meetingKey = MeetingDetailActivity.meetingStatus;
                Intrinsics.checkNotNullParameter(meetingDetailActivity, "this$0");
                if (viewState != null) {
                    status = viewState.getStatus();
                    lastValue = status;
                }
                if (lastValue != null) {
                    ordinal = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    Dialog dialog = meetingDetailActivity.navigationHelper;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(meetingDetailActivity, error);
                    }
                } else if (ordinal == 2) {
                    Dialog dialog = meetingDetailActivity.navigationHelper;
                    if (dialog != null) {
                        dialog.show();
                    }
                } else if (ordinal == 3) {
                    Dialog dialog = meetingDetailActivity.navigationHelper;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // After a successful reschedule the question/answer data is fetched again,
                    // after the dialog is dismissed and the toast is shown.
                    AppUtilsKt.showToast(meetingDetailActivity, "Your meeting has been Rescheduled");
                    meetingDetailActivity.fetchQuestionAnswers();
                }
                return;
            }
            case 18: {
                MeetingsActivity meetingsActivity = (MeetingsActivity) owner;
                ViewState viewState = (ViewState) obj;
                String latitude = MeetingsActivity.latitude;
                Intrinsics.checkNotNullParameter(meetingsActivity, "this$0");
                Status currentStatus = viewState != null ? viewState.getStatus() : null;
                // The order here is LOADING, SUCCESS, ERROR, so 2 is success. No other status is
                // handled.
                if ((currentStatus != null ? StatusCase.of(currentStatus, Status.LOADING, Status.SUCCESS, Status.ERROR) : ordinal) == 2) {
                    CPListForSMResponse cPListForSMResponse = (CPListForSMResponse) viewState.getData();
                    if (cPListForSMResponse != null) {
                        cpList = cPListForSMResponse.getContent();
                        lastValue = cpList;
                    }
                    // The ternary is 0 only when the content list is non-null and non-empty.
                    // lastValue mirrors cpList, so cpList is non-null whenever isEmpty() is
                    // called.
                    if ((lastValue != null && !cpList.isEmpty() ? 0 : one) == 0) {
                        ArrayList<ProjectFilterItem> projectFilters = meetingsActivity.getProjectList();
                        // The list is cleared only inside this branch, so an empty response keeps
                        // the project filters from the previous load.
                        projectFilters.clear();
                        Object data = viewState.getData();
                        Intrinsics.checkNotNull(data);
                        int size = ((CPListForSMResponse) data).getContent().size();
                        for (; i < size; i++) {
                            Integer id = ((CommonCPDataForSM) ((CPListForSMResponse) viewState.getData())
                                    .getContent().get(i)).getId();
                            String name = ((CommonCPDataForSM) ((CPListForSMResponse) viewState.getData()).getContent()
                                    .get(i)).getName();
                            String name1 = ((CommonCPDataForSM) ((CPListForSMResponse) viewState.getData()).getContent()
                                    .get(i)).getName();
                            // Each CP becomes an unselected ProjectFilterItem whose two name
                            // arguments both get the CP's name.
                            projectFilters.add(new ProjectFilterItem(id, name, name1, false));
                        }
                    }
                }
                return;
            }
            case 19: {
                CpListActivity cpListActivity = (CpListActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(cpListActivity, "this$0");
                Status currentStatus = viewState != null ? viewState.getStatus() : null;
                if (currentStatus != null) {
                    ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    String error = viewState.getError();
                    if (error != null) {
                        Context applicationContext = cpListActivity.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                        AppUtilsKt.showShortToast(applicationContext, error);
                    }
                } else if (ordinal == 3) {
                    // Rebuilt from scratch on each success; the "Total" row always comes first.
                    // String.valueOf shows a missing total as the text "null".
                    ArrayList<SummaryItem> summaryItems = cpListActivity.summaryItems;
                    summaryItems.clear();
                    CMSummaryResponse cMSummaryResponse = (CMSummaryResponse) viewState.getData();
                    String total = String.valueOf(cMSummaryResponse != null ? cMSummaryResponse.getTotal() : null);
                    summaryItems.add(0, new SummaryItem(total, "Total"));
                    CMSummaryResponse cMSummaryResponse2 = (CMSummaryResponse) viewState.getData();
                    List<SummaryItem> keyValues;
                    Integer count;
                    // Throws if the response or its key-value list is missing; the Total row has
                    // already been added by then.
                    if (cMSummaryResponse2 != null && (keyValues = cMSummaryResponse2.getKeyValues()) != null) {
                        count = keyValues.size();
                    } else {
                        count = null;
                    }
                    Intrinsics.checkNotNull(count);
                    int intValue = count;
                    for (; i < intValue; i++) {
                        CMSummaryResponse cMSummaryResponse3 = (CMSummaryResponse) viewState.getData();
                        // A missing value is shown as "0". For example, a total of 12 with keys
                        // Active=5 and Inactive=null gives rows (12, Total), (5, Active), (0,
                        // Inactive).
                        String value = ((SummaryItem) (cMSummaryResponse3 != null ? cMSummaryResponse3.getKeyValues() : null).get(i))
                                .getValue();
                        if (value == null) {
                            value = "0";
                        }
                        CMSummaryResponse cMSummaryResponse4 = (CMSummaryResponse) viewState.getData();
                        String key = ((SummaryItem) (cMSummaryResponse4 != null ? cMSummaryResponse4.getKeyValues() : null).get(i))
                                .getKey();
                        // The constructor takes the value first and the label second, the same
                        // order as the Total row above.
                        summaryItems.add(new SummaryItem(value, key));
                    }
                    RecyclerView.Adapter summaryAdapter = cpListActivity.summaryAdapter;
                    if (summaryAdapter != null) {
                        summaryAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 20:
                // Fills the CP details screen; see showCpDetails.
                showCpDetails(obj);
                return;
            case 21: {
                TrainingProgressFragment trainingProgressFragment = (TrainingProgressFragment) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(trainingProgressFragment, "this$0");
                Status currentStatus = viewState != null ? viewState.getStatus() : null;
                if (currentStatus != null) {
                    ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    // String.valueOf turns a missing error into the text "null". viewState is
                    // non-null here, so the lastValue fallback is not used.
                    String error = String.valueOf(viewState != null ? viewState.getError() : lastValue);
                    Context context = trainingProgressFragment.getContext();
                    // getContext() is null once the fragment is detached, and then the check
                    // throws.
                    Intrinsics.checkNotNull(context);
                    AppUtilsKt.showToast(context, error);
                } else if (ordinal == 3) {
                    // Each success replaces the training items; a missing response or list leaves
                    // them empty.
                    ArrayList<trainingData> trainingItems = trainingProgressFragment.getTrainingItems();
                    trainingItems.clear();
                    cpAppUsageRes cpappusageres = (cpAppUsageRes) viewState.getData();
                    if (cpappusageres != null) {
                        List<trainingData> items = cpappusageres.getTrainingData();
                        if (items != null) {
                            trainingItems.addAll((Collection) items);
                        }
                    }
                    Context context = trainingProgressFragment.getContext();
                    Intrinsics.checkNotNull(context);
                    RecyclerView recyclerView = (RecyclerView) trainingProgressFragment.findCachedViewById(R.id.trainingRV);
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "trainingRV");
                    // The layout animation is started before the adapter is told the data changed.
                    AppUtilsKt.runLayoutAnimation(context, recyclerView);
                    RecyclerView.Adapter adapter = trainingProgressFragment.getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 22:
                // Handles the profile image update; see showProfileState.
                showProfileState(obj);
                return;
            case 23: {
                ProfileDocumentsActivity profileDocumentsActivity = (ProfileDocumentsActivity) owner;
                ViewState viewState = (ViewState) obj;
                Intrinsics.checkNotNullParameter(profileDocumentsActivity, "this$0");
                // Same flow as case 7, except that success also dismisses the progress dialog
                // before the profile is reloaded.
                Status currentStatus = viewState != null ? viewState.getStatus() : null;
                if (currentStatus != null) {
                    ordinal = StatusCase.of(currentStatus, Status.ERROR, Status.LOADING, Status.SUCCESS);
                }
                if (ordinal == 1) {
                    String error = viewState.getError();
                    if (error != null) {
                        AppUtilsKt.showToast(profileDocumentsActivity, error);
                    }
                    Dialog progressDialog = profileDocumentsActivity.getProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } else if (ordinal == 2) {
                    Dialog progressDialog = profileDocumentsActivity.getProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.show();
                    }
                } else if (ordinal == 3) {
                    Dialog progressDialog = profileDocumentsActivity.getProgressDialog();
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    ProfileDocumentsViewModel profileDocumentsViewModel = profileDocumentsActivity.profileVM;
                    if (profileDocumentsViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                        throw null;
                    }
                    profileDocumentsViewModel.loadProfile();
                }
                return;
            }
            case 24:
                // Handles paged incentives; see showIncentives.
                showIncentives(obj);
                return;
            case 25:
                // Handles project FAQs; see showProjectFaqs.
                showProjectFaqs(obj);
                return;
            case 26:
                // Handles the active project city list; see showActiveProjects.
                showActiveProjects(obj);
                return;
            case 27:
                // Handles a points redemption; see showPointsRedeem.
                showPointsRedeem(obj);
                return;
            case 28:
                // Handles project extension requests; see showProjectExtension.
                showProjectExtension(obj);
                return;
            default:
                // Handles the document list; see showDocumentList.
                showDocumentList(obj);
                return;
        }
    }

    /**
     * Handles the city list for ActiveProjectActivity: errors are shown as a short toast, and
     * success appends the returned names. Loading is ignored.
     */
    private final void showActiveProjects(Object obj) {
        ActiveProjectActivity activeProjectActivity = (ActiveProjectActivity) this.owner;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(activeProjectActivity, "this$0");
        Status status = null;
        if (viewState != null) {
            status = viewState.getStatus();
        }
        // -1 for a missing ViewState or status; otherwise 1 is the error, 2 is loading and 3 is
        // success.
        int ordinal = status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (ordinal == 1) {
            String error = viewState.getError();
            if (error != null) {
                AppUtilsKt.showShortToast(activeProjectActivity, error);
            }
        } else if (ordinal == 3) {
            // Non-empty data is appended to the city names without clearing them first, so each
            // success adds to what earlier loads put there.
            Collection data = (Collection) viewState.getData();
            if (!(data == null || data.isEmpty())) {
                activeProjectActivity.getCityNames().addAll((Collection) viewState.getData());
            }
        }
    }

    /**
     * Fills the CP details fragment's text fields from a CPDetailsMeeting on success. Every other
     * status is ignored. Each field is looked up through requireView(), so the fragment must have
     * a view.
     */
    private final void showCpDetails(Object obj) {
        CpDetailsFragment cpDetailsFragment = (CpDetailsFragment) this.owner;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(cpDetailsFragment, "this$0");
        Status status = viewState != null ? viewState.getStatus() : null;
        int ordinal = status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (ordinal == 3) {
            // Only a NullPointerException is caught and printed. Any views already updated keep
            // their new text, and fields after the failing step are left as they were.
            try {
                CPDetailsMeeting cPDetailsMeeting = (CPDetailsMeeting) viewState.getData();
                if (cPDetailsMeeting != null) {
                    TextView categoryView = (TextView) cpDetailsFragment.requireView().findViewById(R.id.Category_tv);
                    String category = cPDetailsMeeting.getCategory();
                    // Underscores in the category become spaces, and the same text goes to the
                    // category field and the status2 badge.
                    categoryView.setText(category != null ? (category).replace("_", " ") : null);
                    // The badge is shown only when a category exists and hidden otherwise, so an
                    // old value cannot stay visible.
                    if (cPDetailsMeeting.getCategory() != null) {
                        ((AppCompatTextView) cpDetailsFragment.requireView().findViewById(R.id.status2)).setVisibility(View.VISIBLE);
                        TextView textView = (AppCompatTextView) cpDetailsFragment.requireView().findViewById(R.id.status2);
                        String category2 = cPDetailsMeeting.getCategory();
                        textView.setText(category2 != null ? (category2).replace("_", " ") : null);
                    } else {
                        ((AppCompatTextView) cpDetailsFragment.requireView().findViewById(R.id.status2)).setVisibility(View.GONE);
                    }
                    // Compares the text form of the team size, so only a value printed as "0" is
                    // skipped and leaves the field's earlier text.
                    if (!String.valueOf(cPDetailsMeeting.getTeamSize()).equals("0")) {
                        ((TextView) cpDetailsFragment.requireView().findViewById(R.id.cp_team_size_tv)).setText(String.valueOf(cPDetailsMeeting.getTeamSize()));
                    }
                    // A null value from getCompetitionWorkingFor() reads as "null" here and is
                    // skipped.
                    if (!String.valueOf(cPDetailsMeeting.getCompetitionWorkingFor()).equals("null")) {
                        ((TextView) cpDetailsFragment.requireView().findViewById(R.id.CompletionWorking_tv)).setText(cPDetailsMeeting.getCompetitionWorkingFor().toString());
                    }
                    // The list's toString() has its square brackets removed, so [A, B] becomes "A,
                    // B". The same text goes to both the marketing and current-activity fields.
                    Collection<String> marketingActivities = (Collection) cPDetailsMeeting.getMarketingActivities();
                    if (!(marketingActivities == null || marketingActivities.isEmpty())) {
                        ((TextView) cpDetailsFragment.requireView().findViewById(R.id.Marketing_tv)).setText(((cPDetailsMeeting.getMarketingActivities().toString()).replace("[", "")).replace("]", ""));
                        ((TextView) cpDetailsFragment.requireView().findViewById(R.id.CurrentActivity_tv)).setText(((cPDetailsMeeting.getMarketingActivities().toString()).replace("[", "")).replace("]", ""));
                    }
                    // Project names go into the static InterestedProjectStore.names list, which is
                    // shared by anything else that reads it. It is cleared only when the new list
                    // is non-empty, so an empty response keeps the previous names.
                    Collection<ProjectFilterItem> interestedProjects = (Collection) cPDetailsMeeting.getInterestedProjects();
                    if (!(interestedProjects == null || interestedProjects.isEmpty())) {
                        InterestedProjectStore.names.clear();
                        int size = cPDetailsMeeting.getInterestedProjects().size();
                        for (int i = 0; i < size; i++) {
                            InterestedProjectStore.names.add(String.valueOf(((ProjectFilterItem) cPDetailsMeeting.getInterestedProjects().get(i)).getProjectName()));
                        }
                    }
                    // The interested-projects RecyclerView is found through the fragment's
                    // rootView, which must be set, and its adapter is refreshed after the shared
                    // names change.
                    View rootView = cpDetailsFragment.rootView;
                    if (rootView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rootView");
                        throw null;
                    }
                    RecyclerView.Adapter adapter = ((RecyclerView) rootView.findViewById(R.id.interestedProjectRv)).getAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    // Revenue is written only when present, so a missing value keeps the field's
                    // earlier text.
                    String lastFYRevenueCr = cPDetailsMeeting.getLastFYRevenueCr();
                    if (lastFYRevenueCr != null) {
                        ((TextView) cpDetailsFragment.requireView().findViewById(R.id.revenue_tv)).setText(lastFYRevenueCr.toString());
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads pages of incentive schemes into ProjectIncentivesListFragment. Errors and successes
     * stop the swipe-refresh spinner and hide the progress dialog; success appends the page and
     * rebuilds the grid, adapter and scroll listener. This handler calls getStatus() without a
     * null check, so it expects a non-null ViewState.
     */
    private final void showIncentives(Object obj) {
        ProjectIncentivesListFragment projectIncentivesListFragment = (ProjectIncentivesListFragment) this.owner;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(projectIncentivesListFragment, "this$0");
        Status status = viewState.getStatus();
        // The order is ERROR, SUCCESS, LOADING, so 1 is the error, 2 is success and 3 is loading.
        int ordinal = status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.SUCCESS, Status.LOADING);
        if (ordinal == 1) {
            Dialog dialog = projectIncentivesListFragment.progressDialog;
            Boolean valueOf = dialog == null ? null : Boolean.valueOf(dialog.isShowing());
            // Throws if the fragment has no progress dialog, because isShowing() needs one.
            Intrinsics.checkNotNull(valueOf);
            if (valueOf.booleanValue()) {
                Dialog dialog2 = projectIncentivesListFragment.progressDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
            }
            // Stops the pull-to-refresh spinner if a swipe started this request.
            if (((SwipeRefreshLayout) projectIncentivesListFragment.rootView.findViewById(R.id.swipe_incentive)).isRefreshing()) {
                ((SwipeRefreshLayout) projectIncentivesListFragment.rootView.findViewById(R.id.swipe_incentive)).setRefreshing(false);
            }
        } else if (ordinal == 2) {
            Dialog dialog3 = projectIncentivesListFragment.progressDialog;
            Boolean valueOf2 = dialog3 == null ? null : Boolean.valueOf(dialog3.isShowing());
            Intrinsics.checkNotNull(valueOf2);
            if (valueOf2.booleanValue()) {
                Dialog dialog4 = projectIncentivesListFragment.progressDialog;
                if (dialog4 != null) {
                    dialog4.dismiss();
                }
            }
            if (((SwipeRefreshLayout) projectIncentivesListFragment.rootView.findViewById(R.id.swipe_incentive)).isRefreshing()) {
                ((SwipeRefreshLayout) projectIncentivesListFragment.rootView.findViewById(R.id.swipe_incentive)).setRefreshing(false);
            }
            // The response's totalElements is stored in loadedPage and the pageable's pageNumber
            // in totalPages. Both checks throw if the value, or the pageable, is missing.
            Object data = viewState.getData();
            Intrinsics.checkNotNull(data);
            Integer totalElements = ((ProjectSchemesResponse) data).getTotalElements();
            Intrinsics.checkNotNull(totalElements);
            projectIncentivesListFragment.loadedPage = totalElements;
            Object data2 = viewState.getData();
            Intrinsics.checkNotNull(data2);
            ProjectSchemesPageable pageable = ((ProjectSchemesResponse) data2).getPageable();
            Integer num = null;
            if (pageable != null) {
                num = pageable.getPageNumber();
            }
            Intrinsics.checkNotNull(num);
            projectIncentivesListFragment.totalPages = num;
            // A non-empty page is appended to the incentives list. An empty or missing page hides
            // the list and shows the empty-state text, even when earlier pages already added
            // items.
            Collection<ProjectSchemesContent> content = (Collection) ((ProjectSchemesResponse) viewState.getData()).getContent();
            if (!(content == null || content.isEmpty())) {
                ArrayList arrayList = projectIncentivesListFragment.getIncentives();
                Object data3 = viewState.getData();
                Intrinsics.checkNotNull(data3);
                List<ProjectSchemesContent> content2 = ((ProjectSchemesResponse) data3).getContent();
                Intrinsics.checkNotNull(content2);
                arrayList.addAll((Collection) content2);
                projectIncentivesListFragment.requireActivity();
                // A new two-column grid and a new adapter over the same accumulated list are
                // created on each non-empty page.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(projectIncentivesListFragment.requireActivity(), 2);
                ((RecyclerView) projectIncentivesListFragment.rootView.findViewById(R.id.rv_incentives)).setLayoutManager(gridLayoutManager);
                androidx.fragment.app.FragmentActivity requireActivity = projectIncentivesListFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                IncentiveActionListener onClick = new IncentiveActionListener(projectIncentivesListFragment);
                projectIncentivesListFragment.adapter = new IncentivesListAdapter(requireActivity, onClick, arrayList);
                RecyclerView incentivesList = (RecyclerView) projectIncentivesListFragment.rootView.findViewById(R.id.rv_incentives);
                // The previous scroll listener is removed before the new one is added, so only one
                // listener, bound to the current grid manager, reacts to scrolling.
                if (incentivesScrollListener != null) {
                    incentivesList.removeOnScrollListener(incentivesScrollListener);
                }
                incentivesScrollListener = new GridScrollListener(gridLayoutManager, projectIncentivesListFragment);
                incentivesList.addOnScrollListener(incentivesScrollListener);
                ((RecyclerView) projectIncentivesListFragment.rootView.findViewById(R.id.rv_incentives)).setHasFixedSize(true);
                RecyclerView recyclerView = (RecyclerView) projectIncentivesListFragment.rootView.findViewById(R.id.rv_incentives);
                IncentivesListAdapter incentivesListAdapter = projectIncentivesListFragment.adapter;
                if (incentivesListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("schemeAdapter");
                    throw null;
                }
                recyclerView.setAdapter(incentivesListAdapter);
                ((RecyclerView) projectIncentivesListFragment.rootView.findViewById(R.id.rv_incentives)).setVisibility(View.VISIBLE);
                ((AppCompatTextView) projectIncentivesListFragment.rootView.findViewById(R.id.tv_no_incentives)).setVisibility(View.GONE);
            } else {
                ((RecyclerView) projectIncentivesListFragment.rootView.findViewById(R.id.rv_incentives)).setVisibility(View.GONE);
                ((AppCompatTextView) projectIncentivesListFragment.rootView.findViewById(R.id.tv_no_incentives)).setVisibility(View.VISIBLE);
            }
        } else if (ordinal == 3) {
            // While a swipe refresh is running, its own spinner shows progress and the dialog is
            // not opened on top of it.
            if (!((SwipeRefreshLayout) projectIncentivesListFragment.rootView.findViewById(R.id.swipe_incentive)).isRefreshing()) {
                Dialog dialog5 = projectIncentivesListFragment.progressDialog;
                if (dialog5 != null) {
                    dialog5.show();
                }
            }
        }
    }

    /**
     * Handles a points redemption for PointsRedeemFragment. On success it shows a confirmation and
     * then notifies the fragment's listener, if one is set.
     */
    private final void showPointsRedeem(Object obj) {
        PointsRedeemFragment redeemFragment = (PointsRedeemFragment) this.owner;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(redeemFragment, "this$0");
        Status status = null;
        if (viewState != null) {
            status = viewState.getStatus();
        }
        int ordinal = status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (ordinal == 1) {
            Dialog dialog = redeemFragment.getDialogHelper();
            if (dialog != null) {
                dialog.dismiss();
            }
            String error = viewState.getError();
            if (error != null) {
                androidx.fragment.app.FragmentActivity activity = redeemFragment.getActivity();
                // getActivity() is null once the fragment is detached, and then the check throws.
                Intrinsics.checkNotNull(activity);
                AppUtilsKt.showToast(activity, error);
            }
        } else if (ordinal == 2) {
            Dialog dialog2 = redeemFragment.getDialogHelper();
            if (dialog2 != null) {
                dialog2.show();
            }
        } else if (ordinal == 3) {
            Dialog dialog3 = redeemFragment.getDialogHelper();
            if (dialog3 != null) {
                dialog3.dismiss();
            }
            androidx.fragment.app.FragmentActivity activity2 = redeemFragment.getActivity();
            Intrinsics.checkNotNull(activity2);
            AppUtilsKt.showToast(activity2, "Happinest points redeemed successfully");
            // The callback runs after the dialog is dismissed and the toast is shown, and is
            // skipped when no listener is set.
            PointsRedeemFragment.ActionCallback actionCallback = redeemFragment.getListener();
            if (actionCallback != null) {
                actionCallback.invoke();
            }
        }
    }

    /**
     * Applies a profile image update in ProfileActivity: error, loading and success toggle the
     * loading dialog, and success loads the returned image URL and saves it.
     */
    private final void showProfileState(Object obj) {
        ProfileActivity profileActivity = (ProfileActivity) this.owner;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        Status status = null;
        if (viewState != null) {
            status = viewState.getStatus();
        }
        int ordinal = status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (ordinal == 1) {
            String error = viewState.getError();
            // Empty error text is not shown as a toast.
            if (!(error == null || error.length() == 0)) {
                String error2 = viewState.getError();
                if (error2 != null) {
                    AppUtilsKt.showToast(profileActivity, error2);
                }
            }
            Dialog loadingDialog = profileActivity.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else if (ordinal == 2) {
            Dialog loadingDialog2 = profileActivity.getLoadingDialog();
            if (loadingDialog2 != null) {
                loadingDialog2.show();
            }
        } else if (ordinal == 3) {
            Dialog loadingDialog3 = profileActivity.getLoadingDialog();
            if (loadingDialog3 != null) {
                loadingDialog3.dismiss();
            }
            RoundedImageView roundedImageView = (RoundedImageView) profileActivity.findViewById(R.id.happinestProfileIV);
            Intrinsics.checkNotNullExpressionValue(roundedImageView, "happinestProfileIV");
            ProfileImageUpdateResponse profileImageUpdateResponse = (ProfileImageUpdateResponse) viewState.getData();
            // A missing response or URL becomes an empty string for both loading the image and
            // saving it, so the saved CP image is always overwritten on success.
            String savedUrl = "";
            String imageUrl;
            if (profileImageUpdateResponse == null || (imageUrl = profileImageUpdateResponse.getImageUrl()) == null) {
                imageUrl = "";
            }
            AppUtilsKt.loadImage(roundedImageView, imageUrl);
            ProfileImageUpdateResponse profileImageUpdateResponse2 = (ProfileImageUpdateResponse) viewState.getData();
            if (profileImageUpdateResponse2 != null) {
                String imageUrl2 = profileImageUpdateResponse2.getImageUrl();
                if (imageUrl2 != null) {
                    savedUrl = imageUrl2;
                }
            }
            UserPrefs.saveCpImage(profileActivity, savedUrl);
        }
    }

    /**
     * Shows FAQs on ShareProjectDetailsActivity: a non-empty list is appended to faqList and its
     * section made visible; an empty or missing list hides the section.
     */
    private final void showProjectFaqs(Object obj) {
        ShareProjectDetailsActivity shareProjectDetailsActivity = (ShareProjectDetailsActivity) this.owner;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(shareProjectDetailsActivity, "this$0");
        List<ProjectFaqs> faqs = null;
        Status status = null;
        if (viewState != null) {
            status = viewState.getStatus();
        }
        int ordinal = status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (ordinal == 1) {
            String error = viewState.getError();
            if (error != null) {
                AppUtilsKt.showShortToast(shareProjectDetailsActivity, error);
            }
            Dialog dialog = shareProjectDetailsActivity.shareHelper;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (ordinal == 2) {
            Dialog dialog2 = shareProjectDetailsActivity.shareHelper;
            if (dialog2 != null) {
                dialog2.show();
            }
        } else if (ordinal == 3) {
            Dialog dialog3 = shareProjectDetailsActivity.shareHelper;
            if (dialog3 != null) {
                dialog3.dismiss();
            }
            ProjectFaqResponse projectFaqResponse = (ProjectFaqResponse) viewState.getData();
            Collection collection = (Collection) (projectFaqResponse != null ? projectFaqResponse.getContent() : null);
            if (!(collection == null || collection.isEmpty())) {
                // New FAQs are added to faqList without clearing it, so repeated successes
                // accumulate entries.
                ArrayList<ProjectFaqs> arrayList = shareProjectDetailsActivity.faqList;
                ProjectFaqResponse projectFaqResponse2 = (ProjectFaqResponse) viewState.getData();
                if (projectFaqResponse2 != null) {
                    faqs = projectFaqResponse2.getContent();
                }
                Intrinsics.checkNotNull(faqs);
                arrayList.addAll((Collection) faqs);
                ((LinearLayout) shareProjectDetailsActivity.findViewById(R.id.faqLY)).setVisibility(View.VISIBLE);
                ShareAmenityAdapter shareAmenityAdapter = shareProjectDetailsActivity.faqAdapter;
                if (shareAmenityAdapter != null) {
                    // showAll is set before the refresh so the adapter is told the data changed
                    // with that flag already on; both steps are skipped when there is no adapter.
                    shareAmenityAdapter.showAll = true;
                }
                if (shareAmenityAdapter != null) {
                    shareAmenityAdapter.notifyDataSetChanged();
                }
            } else {
                ((LinearLayout) shareProjectDetailsActivity.findViewById(R.id.faqLY)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fills ProjectExtensionRequestActivity's project list. This handler calls getStatus() without
     * a null check, so it expects a non-null ViewState.
     */
    private final void showProjectExtension(Object obj) {
        ProjectExtensionRequestActivity projectExtensionRequestActivity = (ProjectExtensionRequestActivity) this.owner;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(projectExtensionRequestActivity, "this$0");
        Status status = viewState.getStatus();
        // The order here is LOADING, SUCCESS, ERROR, so 1 is loading, 2 is success and 3 is the
        // error.
        int ordinal = status == null ? -1 : StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR);
        if (ordinal == 1) {
            // Loading tolerates a missing helper dialog, but the success and error branches below
            // check it with checkNotNull and throw when it is absent.
            if (projectExtensionRequestActivity.getHelper() != null) {
                Dialog helper = projectExtensionRequestActivity.getHelper();
                if (helper != null) {
                    helper.show();
                }
            }
        } else if (ordinal == 2) {
            Dialog helper2 = projectExtensionRequestActivity.getHelper();
            Intrinsics.checkNotNull(helper2);
            if (helper2.isShowing()) {
                Dialog helper3 = projectExtensionRequestActivity.getHelper();
                if (helper3 != null) {
                    helper3.dismiss();
                }
            }
            if (viewState.getData() != null) {
                // The same content list is given to the activity and to the new adapter, so they
                // share one list. A new adapter is built on every success.
                List projectItems = ((ProjectListResponses) viewState.getData()).getContent(); projectExtensionRequestActivity.setProjectItems(projectItems);
                projectExtensionRequestActivity.adapter = new ProjectRequestAdapter(projectExtensionRequestActivity, projectItems);
                // The binding must already be set. The RecyclerView gets a vertical, non-reversed
                // LinearLayoutManager before the adapter is attached.
                ActivityProjectExtensionRequestBinding binding = projectExtensionRequestActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) binding.getProjectRecyclerView()).setLayoutManager(new LinearLayoutManager(projectExtensionRequestActivity, 1, false));
                ActivityProjectExtensionRequestBinding binding2 = projectExtensionRequestActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView requestList = (RecyclerView) binding2.getProjectRecyclerView();
                ProjectRequestAdapter adapter = projectExtensionRequestActivity.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                requestList.setAdapter(adapter);
            }
        } else if (ordinal == 3) {
            Dialog helper4 = projectExtensionRequestActivity.getHelper();
            Intrinsics.checkNotNull(helper4);
            if (helper4.isShowing()) {
                Dialog helper5 = projectExtensionRequestActivity.getHelper();
                if (helper5 != null) {
                    helper5.dismiss();
                }
            }
            String error = viewState.getError();
            if (error != null) {
                Context applicationContext = projectExtensionRequestActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                AppUtilsKt.showShortToast(applicationContext, error);
            }
        }
    }

    /**
     * Handles the default index for DocumentListActivity: errors dismiss the dialog and show a
     * short toast, loading shows the dialog, and success reloads the profile.
     */
    private final void showDocumentList(Object obj) {
        DocumentListActivity documentListActivity = (DocumentListActivity) this.owner;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(documentListActivity, "this$0");
        Status status = null;
        if (viewState != null) {
            status = viewState.getStatus();
        }
        int ordinal = status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        if (ordinal == 1) {
            Dialog viewModel = documentListActivity.getViewModel();
            if (viewModel != null) {
                viewModel.dismiss();
            }
            String error = viewState.getError();
            if (error != null) {
                Context applicationContext = documentListActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                AppUtilsKt.showShortToast(applicationContext, error);
            }
        } else if (ordinal == 2) {
            Dialog viewModel2 = documentListActivity.getViewModel();
            if (viewModel2 != null) {
                viewModel2.show();
            }
        } else if (ordinal == 3) {
            // Success reloads the profile through profileVM, which must already be set or an
            // exception is thrown; the dialog is not dismissed in this branch.
            ProfileDocumentsViewModel profileDocumentsViewModel = documentListActivity.profileVM;
            if (profileDocumentsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("profileVM");
                throw null;
            }
            profileDocumentsViewModel.loadProfile();
        }
    }
}
