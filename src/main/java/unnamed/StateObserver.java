/*
 * Turns each ViewState update delivered to this androidx Observer into UI work on one Android
 * screen. The constructor fixes a case number and a target screen object. onChanged switches on
 * that number, casts the target to the screen type that case expects, and either handles the
 * update inline or calls one of the private handlers. Most handlers read the state's Status, map
 * it through StatusCase.of and branch three ways: show the loading dialog, report getError, or
 * copy getData into the screen's lists, views and preferences, or start the next activity. The
 * only state kept here is the two final fields; all mutable data lives on the target screens.
 */
package unnamed;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hbb20.CountryCodePicker;
import com.beltenor.brigade.data.models.CMSummaryResponse;
import com.beltenor.brigade.data.models.CommonCPDataForSM;
import com.beltenor.brigade.data.models.DigitalSigning;
import com.beltenor.brigade.data.models.DocumentsData;
import com.beltenor.brigade.data.models.FilterConstraintData;
import com.beltenor.brigade.data.models.FilterProjectListResponse;
import com.beltenor.brigade.data.models.FilterProjectModel;
import com.beltenor.brigade.data.models.GeneralResponse;
import com.beltenor.brigade.data.models.HappinestLoginResponse;
import com.beltenor.brigade.data.models.InfluencerLinkData;
import com.beltenor.brigade.data.models.InfoDescription;
import com.beltenor.brigade.data.models.InfoDescriptionResponse;
import com.beltenor.brigade.data.models.MeetingList;
import com.beltenor.brigade.data.models.Meetings;
import com.beltenor.brigade.data.models.ProfileDataResponse;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ProjectBrochureClassification;
import com.beltenor.brigade.data.models.ProjectBrochureData;
import com.beltenor.brigade.data.models.ProjectBrochureResponse;
import com.beltenor.brigade.data.models.ProjectContentForSearch;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.ProjectGallaryResponse;
import com.beltenor.brigade.data.models.ProjectGalleryData;
import com.beltenor.brigade.data.models.ProjectHeighlightResponse;
import com.beltenor.brigade.data.models.RegisteredEvents;
import com.beltenor.brigade.data.models.RegisteredEventsResponse;
import com.beltenor.brigade.data.models.Representative;
import com.beltenor.brigade.data.models.RepresentativeListResponse;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.SummaryItem;
import com.beltenor.brigade.data.models.UploadCollateralLogoResponse;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contents;
import com.beltenor.brigade.data.models.cpMaster;
import com.beltenor.brigade.data.models.documents;
import com.beltenor.brigade.ui.about_us.WebViewActivity;
import com.beltenor.brigade.ui.agreement.AccountAgreementActivity;
import com.beltenor.brigade.ui.bank_details.BankDetailsActivity;
import com.beltenor.brigade.ui.bookvisit.AddBookingActivity;
import com.beltenor.brigade.ui.bookvisit.BookaVisitActivity;
import com.beltenor.brigade.ui.change_password.ChangePasswordActivity;
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct;
import com.beltenor.brigade.ui.customers.CustomersActivity;
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.happinest_bank.BrokerageDetail;
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity;
import com.beltenor.brigade.ui.happinest_bank.sign_invoice.SignInvoiceActivity;
import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.login.LoginActivity;
import com.beltenor.brigade.ui.meetings.MeetingDetailActivity;
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity;
import com.beltenor.brigade.ui.profile.ProfileActivity;
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity;
import com.beltenor.brigade.ui.project_list.ProjectListingActivity;
import com.beltenor.brigade.ui.register.RegisterActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Comparator;

/**
 * Observes {@link ViewState} updates and routes each one to the screen handler selected by {@link #caseIndex}.
 */
public final class StateObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged. Values 0 to 28 each have their own case. Any other value,
     * negative ones included, falls to the default, which treats the target as a
     * ProjectFilterBottomSheet.
     */
    public final int caseIndex;
    /**
     * The screen that updates are applied to. Its runtime type must match what the chosen case
     * casts it to, or the first update fails with a ClassCastException. For example, caseIndex 18
     * needs a LoginActivity and caseIndex 25 needs a CollateralFragment.
     */
    public final Object target;

    /**
     * Stores both values without checking them, so a wrong pairing of index and target only shows
     * up when onChanged first runs.
     */
    public StateObserver(int i, Object obj) {
        this.caseIndex = i;
        this.target = obj;
    }

    /**
     * Keeps the account summary's CP list in step with one request: the progress dialog follows
     * the request state, errors become a message, and a non-empty success rebuilds getCpDataList
     * with a leading placeholder entry.
     */
    private final void handleCpList(Object obj) {
        AccountSummaryFragment accountSummaryFragment = (AccountSummaryFragment) this.target;
        ViewState viewState = (ViewState) obj;
        ProjectFilterItem projectFilterItem = AccountSummaryFragment.cpFilter;
        // Throws before any state is read if the target is null. Every handler below starts with
        // the same guard.
        Intrinsics.checkNotNullParameter(accountSummaryFragment, "this$0");
        Status status;
        // A null update gives a null status, which maps to -1. That matches none of the branches,
        // so a null update changes nothing on screen.
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            // StatusCase.of gets the status followed by ERROR, LOADING and SUCCESS. In this
            // handler branch 1 holds the error work, branch 2 shows the dialog and branch 3
            // applies the data.
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog dialog = accountSummaryFragment.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Collection data = (Collection) viewState.getData();
                    // Null or empty data leaves the previous list as it was instead of clearing
                    // it, so an empty response keeps the entries from the last successful load.
                    if (data != null && !data.isEmpty()) {
                        ArrayList<CommonCPDataForSM> arrayList = accountSummaryFragment.getCpDataList();
                        // After the rebuild, position 0 always holds a CommonCPDataForSM with id 0
                        // and the select_cp text, and the real entries start at position 1. For
                        // example, data [A, B] gives [placeholder, A, B], three entries.
                        arrayList.clear();
                        String string = accountSummaryFragment.getString(R.string.select_cp);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.select_cp)");
                        arrayList.add(new CommonCPDataForSM(0, string));
                        arrayList.addAll((Collection) viewState.getData());
                    }
                }
            } else {
                Dialog dialog = accountSummaryFragment.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            Dialog dialog = accountSummaryFragment.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            // Dismisses the dialog before the message, so a failed load never leaves it spinning.
            // A null error shows nothing.
            String error = viewState.getError();
            if (error != null) {
                Context contextRequireContext = accountSummaryFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                AppUtils.showMessage(contextRequireContext, error);
            }
        }
    }

    /**
     * Replaces the leads screen's info items with the latest response content. Errors become a
     * toast, and loading updates have no branch here.
     */
    private final void handleInfoDescriptions(Object obj) {
        LeadsListFragment leadsListFragment = (LeadsListFragment) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(leadsListFragment, "this$0");
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        // Only ERROR (branch 1) and SUCCESS (branch 3) are handled. No dialog is shown or
        // dismissed for this request.
        if (mapped != 1) {
            if (mapped == 3) {
                ArrayList<InfoDescription> arrayList = leadsListFragment.getInfoItems();
                arrayList.clear();
                InfoDescriptionResponse infoDescriptionResponse = (InfoDescriptionResponse) viewState.getData();
                List<InfoDescription> content;
                Collection collection;
                if (infoDescriptionResponse != null && (content = infoDescriptionResponse.getContent()) != null) {
                    collection = (Collection) content;
                } else {
                    // A missing response or content list still empties infoItems, because the
                    // clear above runs first and then an empty list is added.
                    collection = java.util.Collections.emptyList();
                }
                arrayList.addAll(collection);
            }
        } else {
            String error = viewState.getError();
            if (error != null) {
                Context contextRequireContext = leadsListFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                AppUtils.showToast(contextRequireContext, error);
            }
        }
    }

    /**
     * Drives the invoice-signing screen while an Aadhaar OTP is requested. The loading dialog
     * follows the request, errors are shown through the application context, and success opens the
     * OTP dialog fragment.
     */
    private final void handleAadhaarOtpState(Object obj) {
        SignInvoiceActivity signInvoiceActivity = (SignInvoiceActivity) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(signInvoiceActivity, "this$0");
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog loadingDialog = signInvoiceActivity.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // bottomSheetDialogView must be assigned before SUCCESS arrives. Otherwise
                    // UninitializedPropertyAccessException is thrown and the OTP dialog never
                    // opens.
                    View view = signInvoiceActivity.bottomSheetDialogView;
                    if (view == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bottomSheetDialogView");
                        throw null;
                    }
                    // The Aadhaar number comes from the bottom sheet's et_enter_aadhar field at
                    // this moment, not from the response. It is passed with getInvoiceId and a
                    // SignInvoiceOtpListener bound to this activity. The leading 4 is passed
                    // through unchanged.
                    androidx.fragment.app.DialogFragment otpDialog = OtpVerifyDialogFragment.Factory.newInstance(4,
                            String.valueOf(((AppCompatEditText) view.findViewById(R.id.et_enter_aadhar)).getText()),
                            signInvoiceActivity.getInvoiceId(), new SignInvoiceOtpListener(signInvoiceActivity));
                    // The style is set before show so the fragment is created with MyDialogTheme.
                    // It is shown under the tag SignupOtpVerifyDialog.
                    otpDialog.setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme);
                    otpDialog.show(signInvoiceActivity.getSupportFragmentManager(), "SignupOtpVerifyDialog");
                }
            } else {
                Dialog loadingDialog = signInvoiceActivity.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        } else {
            Dialog loadingDialog = signInvoiceActivity.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            String error = viewState.getError();
            if (error != null) {
                // Uses the application context rather than the activity for the error message.
                Context applicationContext = signInvoiceActivity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                AppUtils.showMessage(applicationContext, error);
            }
        }
    }

    /**
     * Saves the user's status from the profile response through ConfigLoader while the home
     * screen's loading dialog follows the request. A non-empty error becomes a toast.
     */
    private final void handleProfileState(Object obj) {
        HomeActivity homeActivity = (HomeActivity) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog loadingDialog = homeActivity.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    ProfileDataResponse profileDataResponse;
                    cpMaster parentCPMaster;
                    String userStatus;
                    // If any link in viewState, data, parentCPMaster or its status is null, an
                    // empty string is stored, so saveUserStatus never receives null.
                    // handleProjectBrochures later compares ConfigLoader.getUserStatus with
                    // REGISTERED.
                    if (viewState == null || (profileDataResponse = (ProfileDataResponse) viewState.getData()) == null
                            || (parentCPMaster = profileDataResponse.getParentCPMaster()) == null
                            || (userStatus = parentCPMaster.getStatus()) == null) {
                        userStatus = "";
                    }
                    ConfigLoader.saveUserStatus(homeActivity, userStatus);
                }
            } else {
                Dialog loadingDialog = homeActivity.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        } else {
            // A toast appears only for a non-null, non-empty error. The dialog is dismissed either
            // way, after the toast.
            String error = viewState.getError();
            if (error != null && error.length() != 0) {
                String error2 = viewState.getError();
                if (error2 != null) {
                    AppUtils.showToast(homeActivity, error2);
                }
            }
            Dialog loadingDialog = homeActivity.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Refreshes the dashboard's registeredEventsList from the response. The loading dialog follows
     * the request state and errors become a toast.
     */
    private final void handleRegisteredEvents(Object obj) {
        DashboardActivity dashboardActivity = (DashboardActivity) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(dashboardActivity, "this$0");
        // Unlike most handlers, getStatus is called without a null check, so this observer expects
        // every update to be a non-null ViewState.
        Status status = viewState.getStatus();
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog loadingDialog = dashboardActivity.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // Cleared first so the list holds only the latest content. A null response or
                    // null content leaves it empty.
                    ArrayList<RegisteredEvents> arrayList = dashboardActivity.registeredEventsList;
                    arrayList.clear();
                    RegisteredEventsResponse registeredEventsResponse = (RegisteredEventsResponse) viewState.getData();
                    if (registeredEventsResponse != null) {
                        List<RegisteredEvents> content = registeredEventsResponse.getContent();
                        if (content != null) {
                            arrayList.addAll((Collection) content);
                        }
                    }
                }
            } else {
                Dialog loadingDialog = dashboardActivity.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        } else {
            Dialog loadingDialog = dashboardActivity.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            String error = viewState.getError();
            if (error != null) {
                AppUtils.showToast(dashboardActivity, error);
            }
        }
    }

    /**
     * Completes the login step. A success carrying an access token stores it and opens
     * RegisterActivity with the entered contact details; every other outcome only updates the
     * dialog or shows a message.
     */
    private final void handleLoginState(Object obj) {
        LoginActivity loginActivity = (LoginActivity) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(loginActivity, "this$0");
        String str = null;
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog loadingDialog = loginActivity.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    if (viewState != null) {
                        HappinestLoginResponse happinestLoginResponse = (HappinestLoginResponse) viewState.getData();
                        if (happinestLoginResponse != null) {
                            str = happinestLoginResponse.getAccessToken();
                        }
                    }
                    // A success without an access token, or with an empty one, is handled like a
                    // failure: only a generic message is shown and the screen stays put.
                    if (str == null || str.length() == 0) {
                        AppUtils.showMessage(loginActivity, "Something went wrong. Please try again");
                    } else {
                        Log.e("TAG", "registerObservers: SUCCESS 1");
                        HappinestLoginResponse happinestLoginResponse2 = (HappinestLoginResponse) viewState.getData();
                        if (happinestLoginResponse2 != null) {
                            happinestLoginResponse2.getAccessToken();
                        }
                        // The refresh-token-expired flag is cleared and the token saved before
                        // RegisterActivity starts, so both are already stored when the next screen
                        // opens. The empty-string fallback below only matters if the token
                        // disappears between reads, since the check above excluded an empty token.
                        ConfigLoader.saveRefreshTokenExpired(loginActivity, false);
                        HappinestLoginResponse happinestLoginResponse3 = (HappinestLoginResponse) viewState.getData();
                        String accessToken;
                        if (happinestLoginResponse3 == null || (accessToken = happinestLoginResponse3.getAccessToken()) == null) {
                            accessToken = "";
                        }
                        ConfigLoader.saveApiToken(loginActivity, accessToken);
                        // Passes the entered mobile number, the picker's selected country code,
                        // the email text, getTermsState under EmpType, and isEmailLogin under
                        // isEmail. The keys must match what RegisterActivity reads.
                        Intent intent = new Intent(loginActivity, RegisterActivity.class);
                        EditText editText = (EditText) loginActivity.findCachedView(R.id.mobNumET);
                        Intrinsics.checkNotNullExpressionValue(editText, "mobNumET");
                        intent.putExtra("mobile_number", AppUtils.textOf(editText));
                        intent.putExtra("country_code",
                                ((CountryCodePicker) loginActivity.findCachedView(R.id.countryCodeTV)).getSelectedCountryCode());
                        EditText editText2 = (EditText) loginActivity.findCachedView(R.id.emailET);
                        Intrinsics.checkNotNullExpressionValue(editText2, "emailET");
                        intent.putExtra("email", AppUtils.textOf(editText2));
                        intent.putExtra("EmpType", loginActivity.getTermsState());
                        intent.putExtra("isEmail", loginActivity.isEmailLogin);
                        loginActivity.startActivity(intent);
                        // The mobile field is cleared only after startActivity. This does not
                        // affect the extras, because the text was already copied into the intent.
                        loginActivity.overridePendingTransition(R.anim.enter_from_bottom,
                                R.anim.fade_out);
                        ((EditText) loginActivity.findCachedView(R.id.mobNumET)).setText("");
                    }
                }
            } else {
                Dialog loadingDialog = loginActivity.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        } else {
            // Logged before the dialog is dismissed and the toast shown. A null error shows no
            // toast.
            Log.e("TAG", "registerObservers: ERROR ");
            Dialog loadingDialog = loginActivity.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            String error = viewState.getError();
            if (error != null) {
                AppUtils.showToast(loginActivity, error);
            }
        }
    }

    /**
     * Fills the CP details sheet's project filter items and their display names from a SUCCESS
     * list of ProjectContentForSearch. All other states are ignored.
     */
    private final void handleProjectFilters(Object obj) {
        CpDetailsSheet cpDetailsSheet = (CpDetailsSheet) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(cpDetailsSheet, "this$0");
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        // Only a mapped value of 3 (SUCCESS) does anything. Loading and error updates leave both
        // lists untouched.
        if ((status == null ? -1 : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS)) == 3) {
            // Both lists are cleared together and filled in the same order, so position i in
            // castingItems names the item at position i in projectFilterItems. For example, data
            // [P1, P2] gives two filter items and two names. Empty or null data leaves both lists
            // empty.
            ArrayList<ProjectFilterItem> arrayList = cpDetailsSheet.getProjectFilterItems();
            arrayList.clear();
            ArrayList<String> arrayList2 = cpDetailsSheet.getCastingItems();
            arrayList2.clear();
            List list = (List) viewState.getData();
            if (list != null && !list.isEmpty()) {
                int size = ((List) viewState.getData()).size();
                for (int i2 = 0; i2 < size; i2++) {
                    // Each item copies the project's id, name and logo, with false as the last
                    // argument.
                    arrayList.add(new ProjectFilterItem(((ProjectContentForSearch) ((List) viewState.getData()).get(i2)).getId(),
                            ((ProjectContentForSearch) ((List) viewState.getData()).get(i2)).getProjectName(),
                            ((ProjectContentForSearch) ((List) viewState.getData()).get(i2)).getProjectLogo(), false));
                    String projectName = ((ProjectContentForSearch) ((List) viewState.getData()).get(i2)).getProjectName();
                    // Every project must have a name. A null name throws here, after that
                    // project's filter item has been added, so the two lists end one entry apart.
                    Intrinsics.checkNotNull(projectName);
                    arrayList2.add(projectName);
                }
            }
        }
    }

    /**
     * Finds the meeting with this screen's id in a SUCCESS meeting list and shows its status, date
     * and time. The dialog in navigationHelper follows the request state; errors only dismiss it.
     */
    private final void handleMeetingDetail(Object obj) {
        MeetingDetailActivity meetingDetailActivity = (MeetingDetailActivity) this.target;
        ViewState viewState = (ViewState) obj;
        String str = MeetingDetailActivity.meetingStatus;
        Intrinsics.checkNotNullParameter(meetingDetailActivity, "this$0");
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    // navigationHelper holds the Dialog shown while the request runs and dismissed
                    // in every other branch.
                    Dialog dialog = meetingDetailActivity.navigationHelper;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    MeetingList meetingList = (MeetingList) viewState.getData();
                    contents data;
                    List<Meetings> content;
                    if (meetingList != null && (data = meetingList.getData()) != null) {
                        content = data.getContent();
                    } else {
                        content = null;
                    }
                    // A missing response, data or content list throws here. An empty list gives
                    // lastIndex -1, so the loop below is skipped and no view changes.
                    Intrinsics.checkNotNull(content);
                    int lastIndex = content.size() - 1;
                    if (lastIndex >= 0) {
                        int index = 0;
                        // Walks indices 0 through lastIndex inclusive and returns after the last
                        // one. With three meetings it visits 0, 1 and 2, logging each.
                        while (true) {
                            StringBuilder sb = new StringBuilder("observer: ").append(meetingDetailActivity.getMeetingId()).append("  ");
                            MeetingList meetingList2 = (MeetingList) viewState.getData();
                            contents data2;
                            List<Meetings> content2;
                            if (meetingList2 != null && (data2 = meetingList2.getData()) != null) {
                                content2 = data2.getContent();
                            } else {
                                content2 = null;
                            }
                            Log.d("API_RES:", sb.append(content2.get(index)).toString());
                            MeetingList meetingList3 = (MeetingList) viewState.getData();
                            contents data3;
                            List<Meetings> content3;
                            if (meetingList3 != null && (data3 = meetingList3.getData()) != null) {
                                content3 = data3.getContent();
                            } else {
                                content3 = null;
                            }
                            // Only a meeting whose id equals getMeetingId updates the screen. If
                            // several match, the last one wins, since each match overwrites the
                            // same views.
                            if (content3.get(index).getId() == meetingDetailActivity.getMeetingId()) {
                                StringBuilder sb2 = new StringBuilder("observer e: ").append(meetingDetailActivity.getMeetingId()).append("  ");
                                MeetingList meetingList4 = (MeetingList) viewState.getData();
                                contents data4;
                                List<Meetings> content4;
                                if (meetingList4 != null && (data4 = meetingList4.getData()) != null) {
                                    content4 = data4.getContent();
                                } else {
                                    content4 = null;
                                }
                                Log.d("API_RES:", sb2.append(content4.get(index)).toString());
                                MeetingList meetingList5 = (MeetingList) viewState.getData();
                                contents data5;
                                List<Meetings> content5;
                                if (meetingList5 != null && (data5 = meetingList5.getData()) != null) {
                                    content5 = data5.getContent();
                                } else {
                                    content5 = null;
                                }
                                // meetingStatus is static, so the value is shared by every
                                // MeetingDetailActivity instance and outlives this one.
                                MeetingDetailActivity.meetingStatus = String.valueOf(content5.get(index).getStatus());
                                ((TextView) meetingDetailActivity.findViewById(R.id.status)).setText(MeetingDetailActivity.meetingStatus);
                                TextView textView = (TextView) meetingDetailActivity.findViewById(R.id.date);
                                StringBuilder sb3 = new StringBuilder();
                                MeetingList meetingList6 = (MeetingList) viewState.getData();
                                contents data6;
                                List<Meetings> content6;
                                if (meetingList6 != null && (data6 = meetingList6.getData()) != null) {
                                    content6 = data6.getContent();
                                } else {
                                    content6 = null;
                                }
                                String meetingDate = content6.get(index).getMeetingDate();
                                String time = "--";
                                // Missing parts fall back to "--". A null date gives "-- | "
                                // followed by the formatted time; a null time gives the formatted
                                // date followed by " | --"; "-- | --" appears when both are null.
                                StringBuilder sb4 = sb3.append(meetingDate != null ? AppUtils.formatDate(meetingDate) : "--")
                                        .append(" | ");
                                MeetingList meetingList7 = (MeetingList) viewState.getData();
                                contents data7;
                                List<Meetings> content7;
                                if (meetingList7 != null && (data7 = meetingList7.getData()) != null) {
                                    content7 = data7.getContent();
                                } else {
                                    content7 = null;
                                }
                                String scheduledTime = content7.get(index).getScheduledTime();
                                if (scheduledTime != null) {
                                    time = AppUtils.formatTime(scheduledTime);
                                }
                                textView.setText(sb4.append(time).toString());
                                // Runs after meetingStatus and both text views are set, so the
                                // status views see this meeting's values.
                                meetingDetailActivity.updateStatusViews();
                            }
                            if (index == lastIndex) {
                                return;
                            }
                            index++;
                        }
                    }
                }
            } else {
                Dialog dialog = meetingDetailActivity.navigationHelper;
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            // Errors only dismiss the dialog. No message is shown for a failed meeting load.
            Dialog dialog = meetingDetailActivity.navigationHelper;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Rebuilds the schedule screen's representative lists from a SUCCESS response, rebinds the
     * spinner, and resets the representative selection text and colour. Other states are ignored.
     */
    private final void handleRepresentatives(Object obj) {
        ScheduleMeetingActivity scheduleMeetingActivity = (ScheduleMeetingActivity) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(scheduleMeetingActivity, "this$0");
        Integer hintColor = null;
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        if ((status == null ? -1
                : StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS))
                == 3) {
            Collection data = (Collection) viewState.getData();
            // hasData decides between refilling the lists and just clearing them. Both paths end
            // with setupRepSpinner, so the spinner always reflects the new contents.
            boolean hasData = data != null && !data.isEmpty();
            ArrayList<String> arrayList2 = scheduleMeetingActivity.getRepNames();
            ArrayList<Representative> arrayList = scheduleMeetingActivity.getRepresentatives();
            if (hasData) {
                Log.e("TAG", "getRepresentative: " + viewState.getData());
                // Both lists are cleared and refilled in the same order, so position i in
                // getRepNames names getRepresentatives at position i. For example, a response of
                // two reps gives two Representative entries and two names.
                arrayList.clear();
                arrayList2.clear();
                Object data2 = viewState.getData();
                Intrinsics.checkNotNull(data2);
                int size = ((RepresentativeListResponse) data2).size();
                for (int i2 = 0; i2 < size; i2++) {
                    arrayList.add(new Representative(((RepresentativeListResponse) viewState.getData()).get(i2).getId(),
                            ((RepresentativeListResponse) viewState.getData()).get(i2).getName()));
                    arrayList2.add(((RepresentativeListResponse) viewState.getData()).get(i2).getName());
                }
                scheduleMeetingActivity.setupRepSpinner();
            } else {
                arrayList.clear();
                arrayList2.clear();
                scheduleMeetingActivity.setupRepSpinner();
            }
            // After every success the selected index goes back to 0 and both the RepSpinner and
            // tv_rep_status show "Select Representative" in the hint colour, so no earlier choice
            // stays visible.
            scheduleMeetingActivity.setSelectedCpIndex(0);
            ((AppCompatAutoCompleteTextView) scheduleMeetingActivity.findViewById(R.id.RepSpinner)).setText("Select Representative");
            TextView repSpinner = (AppCompatAutoCompleteTextView) scheduleMeetingActivity.findViewById(R.id.RepSpinner);
            Resources resources = scheduleMeetingActivity.getResources();
            Integer spinnerHintColor;
            if (resources != null) {
                spinnerHintColor = resources.getColor(R.color.text_field_hint_color);
            } else {
                spinnerHintColor = null;
            }
            // The colour comes from text_field_hint_color. A null Resources would make this check
            // throw; the same holds for the second lookup below.
            Intrinsics.checkNotNull(spinnerHintColor);
            repSpinner.setTextColor(spinnerHintColor.intValue());
            ((TextView) scheduleMeetingActivity.findViewById(R.id.tv_rep_status)).setText("Select Representative");
            TextView repStatus = (TextView) scheduleMeetingActivity.findViewById(R.id.tv_rep_status);
            Resources resources2 = scheduleMeetingActivity.getResources();
            if (resources2 != null) {
                hintColor = resources2.getColor(R.color.text_field_hint_color);
            }
            Intrinsics.checkNotNull(hintColor);
            repStatus.setTextColor(hintColor.intValue());
        }
    }

    /**
     * Handles the result of submitting a profile document: shows a confirmation, stores the
     * returned document through ConfigLoader by its type, and refreshes the profile fields. Errors
     * become a toast.
     */
    private final void handleDocumentSubmit(Object obj) {
        ProfileActivity profileActivity = (ProfileActivity) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(profileActivity, "this$0");
        String type = null;
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog loadingDialog = profileActivity.getLoadingDialog();
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    // The confirmation is shown on every SUCCESS, before the type is examined, so
                    // it also appears when the response has no data.
                    AppUtils.showToast(profileActivity, "Your request has been submitted successfully for approval");
                    documents documentsVar = (documents) viewState.getData();
                    if (documentsVar != null) {
                        type = documentsVar.getType();
                    }
                    if (type != null) {
                        // Matches the type string exactly. CIN and GST both go to saveGstFile. An
                        // unknown or null type saves nothing, but the fields below are still
                        // refreshed.
                        switch (type) {
                            case "AADHAAR":
                                ConfigLoader.saveAadhaarFile(profileActivity, (documents) viewState.getData());
                                break;
                            case "CIN":
                                ConfigLoader.saveGstFile(profileActivity, (documents) viewState.getData());
                                break;
                            case "GST":
                                ConfigLoader.saveGstFile(profileActivity, (documents) viewState.getData());
                                break;
                            case "PAN":
                                ConfigLoader.savePanFile(profileActivity, (documents) viewState.getData());
                                break;
                            case "RERA":
                                ConfigLoader.saveReraFile(profileActivity, (documents) viewState.getData());
                                break;
                            default:
                                break;
                        }
                    }
                    // populateProfileFields runs before resetFieldStates, the same order on every
                    // success.
                    profileActivity.populateProfileFields();
                    profileActivity.resetFieldStates();
                }
            } else {
                Dialog loadingDialog = profileActivity.getLoadingDialog();
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
            }
        } else {
            // A toast appears only for a non-empty error. The dialog is dismissed afterwards
            // either way.
            String error = viewState.getError();
            if (error != null && error.length() != 0) {
                String error2 = viewState.getError();
                if (error2 != null) {
                    AppUtils.showToast(profileActivity, error2);
                }
            }
            Dialog loadingDialog = profileActivity.getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Shares the project's AR/VR URLs as plain text after a SUCCESS response. The share view is
     * disabled and repeated shares are throttled by time. The progress dialog follows the request
     * state.
     */
    private final void handleArVrShare(Object obj) {
        ProjectDetailActivity projectDetailActivity = (ProjectDetailActivity) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(projectDetailActivity, "this$0");
        List content = null;
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        // A null update or null status throws NotImplementedError here instead of being ignored,
        // unlike most handlers.
        if (mapped == -1) {
            throw new kotlin.NotImplementedError("An operation is not implemented.");
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog dialog = projectDetailActivity.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProjectGallaryResponse projectGallaryResponse = (ProjectGallaryResponse) viewState.getData();
                    if (projectGallaryResponse != null) {
                        content = projectGallaryResponse.getContent();
                    }
                    Log.e("API_RES:", "arvrDatashareUrl: " + content);
                    // Null or empty content only shows a message. The share view is not disabled
                    // on this path.
                    Collection collection = (Collection) content;
                    if (collection == null || collection.isEmpty()) {
                        AppUtils.showMessage(projectDetailActivity, "No AR/VR content available to share");
                    } else {
                        // view_dummy_share is disabled before the throttle check and re-enabled
                        // later by the postDelayed call below, whatever the outcome.
                        projectDetailActivity.findViewById(R.id.view_dummy_share).setEnabled(false);
                        // For example, with a shareThrottleMs of 1000 and a lastShareTime of 5000,
                        // a success at 5600 is ignored (600 < 1000). One at 6200 shares and moves
                        // lastShareTime to 6200.
                        long currentTimeMillis = System.currentTimeMillis();
                        // Ignore repeated taps that arrive within the throttle window.
                        if (currentTimeMillis - projectDetailActivity.lastShareTime < projectDetailActivity.shareThrottleMs) {
                            Log.d("API_RES:", "Share action ignored to prevent multiple clicks");
                        } else {
                            projectDetailActivity.lastShareTime = currentTimeMillis;
                            if (collection == null || collection.isEmpty()) {
                                Log.e("API_RES:", "No AR/VR URLs to share");
                                AppUtils.showMessage(projectDetailActivity, "No AR/VR URLs to share");
                            } else {
                                // Each gallery item adds one line with its URL after the header
                                // line, so two items give three lines. A null URL is written as
                                // the text null.
                                StringBuilder sb = new StringBuilder("Check out these AR/VR experiences:\n");
                                Iterator iterator = content.iterator();
                                while (iterator.hasNext()) {
                                    sb.append("AR/VR experience: "
                                            + ((ProjectGalleryData) iterator.next()).getUrl() + "\n");
                                }
                                Log.d("API_RES:", "shareArVrUrls: " + sb);
                                // ACTION_SEND with EXTRA_TEXT and type text/plain, wrapped in a
                                // chooser titled "Share via", lets the user pick any app that
                                // accepts shared text.
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.SEND");
                                intent.putExtra("android.intent.extra.TEXT", sb.toString());
                                intent.setType("text/plain");
                                projectDetailActivity.startActivity(Intent.createChooser(intent, "Share via"));
                            }
                        }
                        // The view is re-enabled after shareEnableDelayMs whether the share went
                        // ahead or was throttled.
                        projectDetailActivity.findViewById(R.id.view_dummy_share).postDelayed(() -> projectDetailActivity.findViewById(R.id.view_dummy_share).setEnabled(true), projectDetailActivity.shareEnableDelayMs);
                    }
                }
            } else {
                Dialog dialog = projectDetailActivity.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            // The error message is shown before the dialog is dismissed. A null error only
            // dismisses it.
            String error = viewState.getError();
            if (error != null) {
                AppUtils.showMessage(projectDetailActivity, error);
            }
            Dialog dialog = projectDetailActivity.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Shows the AR/VR gallery list in the fragment's arvrRv, or an empty-state view when there is
     * no content. The loader dialog follows the request state.
     */
    private final void handleArvrList(Object obj) {
        ArVrFragment arVrFragment = (ArVrFragment) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(arVrFragment, "this$0");
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog dialog = arVrFragment.getLoader();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProjectGallaryResponse projectGallaryResponse = (ProjectGallaryResponse) viewState.getData();
                    // The response content is stored on the fragment even when it is null,
                    // replacing any earlier list.
                    arVrFragment.galleryItems = projectGallaryResponse != null ? projectGallaryResponse.getContent() : null;
                    Log.e("API_RES:", "ArvrListObservers: " + arVrFragment.galleryItems);
                    List list = arVrFragment.galleryItems;
                    Collection collection = (Collection) list;
                    // Null or empty content hides the list, shows error_smile and detaches the
                    // adapter, so no old items stay on screen.
                    if (collection == null || collection.isEmpty()) {
                        ((RecyclerView) arVrFragment.requireView().findViewById(R.id.arvrRv)).setVisibility(View.GONE);
                        // rootView must be assigned before any SUCCESS arrives. Otherwise
                        // UninitializedPropertyAccessException is thrown; the same holds in the
                        // branch below.
                        View view = arVrFragment.rootView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        view.findViewById(R.id.error_smile).setVisibility(View.VISIBLE);
                        ((RecyclerView) arVrFragment.requireView().findViewById(R.id.arvrRv)).setAdapter(null);
                    } else {
                        ((RecyclerView) arVrFragment.requireView().findViewById(R.id.arvrRv)).setVisibility(View.VISIBLE);
                        View view = arVrFragment.rootView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        view.findViewById(R.id.error_smile).setVisibility(View.GONE);
                        arVrFragment.requireContext();
                        // Each success builds a new vertical layout manager and a new
                        // ProjectGalleryAdapter over the same list stored in galleryItems.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(arVrFragment.requireContext());
                        ((RecyclerView) arVrFragment.requireView().findViewById(R.id.arvrRv)).setLayoutManager(layoutManager);
                        androidx.fragment.app.FragmentActivity requireActivity = arVrFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                        ProjectGalleryAdapter galleryAdapter = new ProjectGalleryAdapter(requireActivity, list);
                        ((RecyclerView) arVrFragment.requireView().findViewById(R.id.arvrRv)).setAdapter(galleryAdapter);
                    }
                    Log.e("API_RES:", "ArvrListdata: " + list);
                }
            } else {
                Dialog dialog = arVrFragment.getLoader();
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            String error = viewState.getError();
            if (error != null) {
                Context contextRequireContext = arVrFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                AppUtils.showMessage(contextRequireContext, error);
            }
            // The error message is shown before the loader is dismissed, and only for a non-null
            // error.
            Dialog dialog = arVrFragment.getLoader();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Builds the collateral screen's brochure list and its per-heading groups from a SUCCESS
     * response, filtering by the stored user status, then binds a CollateralHeadingAdapter or
     * shows an empty view. The dialog in downloadHelper follows the request state.
     */
    private final void handleProjectBrochures(Object obj) {
        CollateralFragment collateralFragment = (CollateralFragment) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(collateralFragment, "this$0");
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog dialog = collateralFragment.downloadHelper;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ArrayList arrayList = collateralFragment.getAllBrochures();
                    arrayList.clear();
                    ProjectBrochureResponse projectBrochureResponse = (ProjectBrochureResponse) viewState.getData();
                    List<ProjectBrochureData> content;
                    if (projectBrochureResponse != null) {
                        content = projectBrochureResponse.getContent();
                    } else {
                        content = null;
                    }
                    // A missing response or content list throws here before any list is rebuilt.
                    Intrinsics.checkNotNull(content);
                    // Only an exact REGISTERED status sees customizable brochures. Any other
                    // status, the empty string included, gets the filtered set.
                    boolean registered = Intrinsics.areEqual(ConfigLoader.getUserStatus(collateralFragment.requireActivity()), "REGISTERED");
                    for (ProjectBrochureData brochure : content) {
                        // Boolean.TRUE.equals treats a null customizable flag as not customizable,
                        // so such brochures are kept for every user. For a user who is not
                        // REGISTERED, brochures flagged TRUE are left out.
                        if (registered || !Boolean.TRUE.equals(brochure.getCustomizable())) {
                            arrayList.add(brochure);
                        }
                    }
                    ArrayList<ProjectBrochureClassification> arrayList2 = collateralFragment.classifications;
                    arrayList2.clear();
                    // Group the brochures by heading, keeping first-seen order.
                    LinkedHashMap groupedByHeading = new LinkedHashMap<>();
                    // Groups by getHeading; a null heading forms its own group. For example,
                    // headings A, B, A give group A with the first and third brochure and group B
                    // with the second, in that order.
                    for (Object item : arrayList) {
                        String heading = ((ProjectBrochureData) item).getHeading();
                        Object group = groupedByHeading.get(heading);
                        if (group == null) {
                            group = new ArrayList<>();
                            groupedByHeading.put(heading, group);
                        }
                        ((List) group).add(item);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) groupedByHeading.entrySet()) {
                        String key = (String) entry.getKey();
                        List value = (List) entry.getValue();
                        // Each heading becomes one classification with 0 and false around its
                        // heading and list. Every classification holds its own new list.
                        arrayList2.add(new ProjectBrochureClassification(0, key, value, false));
                    }
                    androidx.fragment.app.FragmentActivity requireActivity = collateralFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                    // Appends a second filtered pass to the same list returned earlier. This pass
                    // requires a non-null customizable flag on every brochure when the user is not
                    // REGISTERED; a null flag throws at the check below.
                    if (Intrinsics.areEqual(ConfigLoader.getUserStatus(requireActivity), "REGISTERED")) {
                        ProjectBrochureResponse projectBrochureResponse2 = (ProjectBrochureResponse) viewState.getData();
                        List<ProjectBrochureData> content2;
                        if (projectBrochureResponse2 != null) {
                            content2 = projectBrochureResponse2.getContent();
                        } else {
                            content2 = null;
                        }
                        Intrinsics.checkNotNull(content2);
                        arrayList.addAll((Collection) content2);
                    } else {
                        ProjectBrochureResponse projectBrochureResponse3 = (ProjectBrochureResponse) viewState.getData();
                        List content3;
                        if (projectBrochureResponse3 != null) {
                            content3 = projectBrochureResponse3.getContent();
                        } else {
                            content3 = null;
                        }
                        Intrinsics.checkNotNull(content3);
                        int size = content3.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            Boolean customizable = ((ProjectBrochureData) content3.get(i2)).getCustomizable();
                            Intrinsics.checkNotNull(customizable);
                            if (!customizable) {
                                arrayList.add(content3.get(i2));
                            }
                        }
                    }
                    // Whatever list getAllBrochures returns here is cleared and refilled with the
                    // full, unfiltered response content. The classifications above keep their own
                    // per-heading lists, so they still show the filtered set.
                    ArrayList allBrochures = collateralFragment.getAllBrochures();
                    if (allBrochures != null) {
                        allBrochures.clear();
                    }
                    if (allBrochures != null) {
                        ProjectBrochureResponse projectBrochureResponse4 = (ProjectBrochureResponse) viewState.getData();
                        List<ProjectBrochureData> content4;
                        if (projectBrochureResponse4 != null) {
                            content4 = projectBrochureResponse4.getContent();
                        } else {
                            content4 = null;
                        }
                        Intrinsics.checkNotNull(content4);
                        allBrochures.addAll((Collection) content4);
                    }
                    // With no classifications, errorViewDownload is shown and the RecyclerView is
                    // left as it was.
                    if (arrayList2.isEmpty()) {
                        View view = collateralFragment.rootView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        ((AppCompatTextView) view.findViewById(R.id.errorViewDownload)).setVisibility(View.VISIBLE);
                    } else {
                        View view = collateralFragment.rootView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.collateralRV);
                        collateralFragment.requireActivity();
                        recyclerView.setLayoutManager(new LinearLayoutManager(collateralFragment.requireActivity()));
                        View view2 = collateralFragment.rootView;
                        if (view2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        ((RecyclerView) view2.findViewById(R.id.collateralRV)).setHasFixedSize(true);
                        View view3 = collateralFragment.rootView;
                        if (view3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        ((RecyclerView) view3.findViewById(R.id.collateralRV)).setNestedScrollingEnabled(false);
                        Context contextRequireContext = collateralFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                        androidx.fragment.app.FragmentActivity requireActivity2 = collateralFragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                        // A new adapter over the classifications is built on every success, stored
                        // on the fragment, attached, and then notified.
                        collateralFragment.setCollateralAdapter(new CollateralHeadingAdapter(requireActivity2, contextRequireContext, collateralFragment, arrayList2));
                        View view4 = collateralFragment.rootView;
                        if (view4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        ((RecyclerView) view4.findViewById(R.id.collateralRV)).setAdapter(collateralFragment.getCollateralAdapter());
                        RecyclerView.Adapter adapter = collateralFragment.getCollateralAdapter();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            } else {
                Dialog dialog = collateralFragment.downloadHelper;
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            String error = viewState.getError();
            if (error != null) {
                Context contextRequireContext = collateralFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                AppUtils.showToast(contextRequireContext, error);
            }
            Dialog dialog = collateralFragment.downloadHelper;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Shows the project's additional highlights in addnlHeighlightsRV, sorted by
     * HighlightComparator, and hides the whole cl_additional_highlights section when there are
     * none. The progress dialog follows the request state.
     */
    private final void handleHighlights(Object obj) {
        LocationFragment locationFragment = (LocationFragment) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(locationFragment, "this$0");
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    Dialog dialog = locationFragment.progressDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ProjectHeighlightResponse projectHeighlightResponse = (ProjectHeighlightResponse) viewState.getData();
                    // A null response or null or empty content hides the section and leaves the
                    // highlights list untouched.
                    Collection collection = (Collection) (projectHeighlightResponse != null ? projectHeighlightResponse.getContent() : null);
                    if (collection == null || collection.isEmpty()) {
                        View view = locationFragment.rootView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        ((ConstraintLayout) view.findViewById(R.id.cl_additional_highlights)).setVisibility(View.GONE);
                    } else {
                        View view = locationFragment.rootView;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("rootView");
                            throw null;
                        }
                        ((ConstraintLayout) view.findViewById(R.id.cl_additional_highlights)).setVisibility(View.VISIBLE);
                        ArrayList highlights = locationFragment.highlights;
                        // highlights is cleared and refilled from the response, so it holds only
                        // the latest content.
                        highlights.clear();
                        Object data = viewState.getData();
                        Intrinsics.checkNotNull(data);
                        highlights.addAll((Collection) ((ProjectHeighlightResponse) data).getContent());
                        // Sorting is skipped for a single item, since one element is already in
                        // order.
                        if (highlights.size() > 1) {
                            java.util.Collections.sort(highlights, new HighlightComparator<>());
                        }
                        if (highlights.isEmpty()) {
                            View view2 = locationFragment.rootView;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                throw null;
                            }
                            ((ConstraintLayout) view2.findViewById(R.id.cl_additional_highlights)).setVisibility(View.GONE);
                        } else {
                            View view2 = locationFragment.rootView;
                            if (view2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                throw null;
                            }
                            ((ConstraintLayout) view2.findViewById(R.id.cl_additional_highlights)).setVisibility(View.VISIBLE);
                            View view3 = locationFragment.rootView;
                            if (view3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                throw null;
                            }
                            RecyclerView recyclerView = (RecyclerView) view3.findViewById(R.id.addnlHeighlightsRV);
                            locationFragment.getActivity();
                            // Each success attaches a new layout manager and a new
                            // HighlightsAdapter over the same highlights list.
                            recyclerView.setLayoutManager(new LinearLayoutManager(locationFragment.getActivity()));
                            View view4 = locationFragment.rootView;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                throw null;
                            }
                            ((RecyclerView) view4.findViewById(R.id.addnlHeighlightsRV)).setHasFixedSize(true);
                            View view5 = locationFragment.rootView;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                throw null;
                            }
                            ((RecyclerView) view5.findViewById(R.id.addnlHeighlightsRV)).setNestedScrollingEnabled(false);
                            androidx.fragment.app.FragmentActivity requireActivity = locationFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                            HighlightsAdapter highlightsAdapter = new HighlightsAdapter(requireActivity, highlights);
                            View view6 = locationFragment.rootView;
                            if (view6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("rootView");
                                throw null;
                            }
                            ((RecyclerView) view6.findViewById(R.id.addnlHeighlightsRV)).setAdapter(highlightsAdapter);
                        }
                    }
                }
            } else {
                Dialog dialog = locationFragment.progressDialog;
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else {
            // The error message is shown before the dialog is dismissed, and only for a non-null
            // error.
            String error = viewState.getError();
            if (error != null) {
                Context contextRequireContext = locationFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                AppUtils.showMessage(contextRequireContext, error);
            }
            Dialog dialog = locationFragment.progressDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Shows or hides the project overview's influencer share row. SUCCESS shows it with the
     * returned short URL, ERROR hides it, and loading changes nothing.
     */
    private final void handleInfluencerLink(Object obj) {
        ProjectOverviewFragment projectOverviewFragment = (ProjectOverviewFragment) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(projectOverviewFragment, "this$0");
        String noLink = null;
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped == 3) {
                // shareInfluenceLayout and shareInfluencerLink must be assigned before an update
                // arrives. Otherwise UninitializedPropertyAccessException is thrown.
                View view = projectOverviewFragment.shareInfluenceLayout;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareInfluence");
                    throw null;
                }
                view.setVisibility(View.VISIBLE);
                TextView textView = projectOverviewFragment.shareInfluencerLink;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareInfluencerLink");
                    throw null;
                }
                InfluencerLinkData influencerLinkData = (InfluencerLinkData) viewState.getData();
                // When the response has no data, the text is set to null, so the row is visible
                // but shows no link.
                textView.setText(influencerLinkData != null ? influencerLinkData.getShortURL() : noLink);
            }
        } else {
            View view = projectOverviewFragment.shareInfluenceLayout;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareInfluence");
                throw null;
            }
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Adds one city filter per string in a SUCCESS list, or hides the city filter section when the
     * list is empty. Errors become a message; loading is ignored.
     */
    private final void handleCityFilters(Object obj) {
        ProjectListingActivity projectListingActivity = (ProjectListingActivity) this.target;
        ViewState viewState = (ViewState) obj;
        Intrinsics.checkNotNullParameter(projectListingActivity, "this$0");
        Status status;
        if (viewState != null) {
            status = viewState.getStatus();
        } else {
            status = null;
        }
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        if (mapped != 1) {
            if (mapped == 3) {
                Collection collection = (Collection) viewState.getData();
                // Null or empty data hides cl_city_filter. A non-empty list appends to
                // getCityFilters without clearing it, so entries already there stay.
                if (collection != null && !collection.isEmpty()) {
                    Object data = viewState.getData();
                    Intrinsics.checkNotNull(data);
                    int size = ((List) data).size();
                    for (int i2 = 0; i2 < size; i2++) {
                        // The raw string is kept as the value, and the label replaces every
                        // underscore with a space. For example, NEW_TOWN becomes the label NEW
                        // TOWN, with false as the last argument.
                        projectListingActivity.getCityFilters().add(new FilterConstraintData((String) ((List) viewState.getData()).get(i2),
                                ((String) ((List) viewState.getData()).get(i2)).replace("_", " "), false));
                    }
                } else {
                    ((ConstraintLayout) projectListingActivity.findCachedViewById(R.id.cl_city_filter)).setVisibility(View.GONE);
                }
            }
        } else {
            String error = viewState.getError();
            if (error != null) {
                AppUtils.showMessage(projectListingActivity, error);
            }
        }
    }

    /**
     * Fills the filter sheet's subregion dropdown from a SUCCESS list of names, or hides the
     * subregion and micro-market rows when the list is empty. The Dialog returned by getBinding
     * follows the request state.
     */
    private final void handleSubregions(Object obj) {
        ProjectFilterBottomSheet projectFilterBottomSheet = (ProjectFilterBottomSheet) this.target;
        ViewState viewState = (ViewState) obj;
        ArrayList<String> arrayList = ProjectFilterBottomSheet.cityNames;
        Intrinsics.checkNotNullParameter(projectFilterBottomSheet, "this$0");
        // getStatus is called without a null check, so this observer expects every update to be a
        // non-null ViewState.
        Status status = viewState.getStatus();
        int mapped;
        if (status == null) {
            mapped = -1;
        } else {
            mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
        }
        // Mapped value 2 shows the loading dialog. Values 1 and 3 both dismiss it.
        if (mapped != 1) {
            if (mapped != 2) {
                if (mapped == 3) {
                    // getBinding returns the loading Dialog. On the success and loading paths it
                    // must be non-null or checkNotNull throws; the error path below tolerates
                    // null.
                    Dialog loadingDialog = projectFilterBottomSheet.getBinding();
                    Intrinsics.checkNotNull(loadingDialog);
                    if (loadingDialog.isShowing()) {
                        Dialog loadingDialog2 = projectFilterBottomSheet.getBinding();
                        if (loadingDialog2 != null) {
                            loadingDialog2.dismiss();
                        }
                    }
                    Collection collection = (Collection) viewState.getData();
                    if (collection != null && !collection.isEmpty()) {
                        ArrayList<String> subregionNames = projectFilterBottomSheet.subregionNames;
                        // subregionNames is cleared and refilled, so the dropdown lists only the
                        // latest names.
                        subregionNames.clear();
                        Object data = viewState.getData();
                        Intrinsics.checkNotNull(data);
                        subregionNames.addAll((Collection) data);
                        ((TextView) projectFilterBottomSheet.findCachedView(R.id.subregionHeaderTV)).setVisibility(View.VISIBLE);
                        ((LinearLayout) projectFilterBottomSheet.findCachedView(R.id.subregionLY)).setVisibility(View.VISIBLE);
                        ((AppCompatAutoCompleteTextView) projectFilterBottomSheet.findCachedView(R.id.subregionACTV)).setOnTouchListener(new SubregionTouchListener(projectFilterBottomSheet));
                        Context context = projectFilterBottomSheet.requireContext();
                        // The new adapter is stored on the sheet before it is read back below, so
                        // the uninitialized-property check there does not trigger on this path.
                        projectFilterBottomSheet.subregionAdapter = new SubregionDropdownAdapter(projectFilterBottomSheet, context, subregionNames);
                        ((AppCompatAutoCompleteTextView) projectFilterBottomSheet.findCachedView(R.id.subregionACTV)).setThreshold(0);
                        AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) projectFilterBottomSheet.findCachedView(R.id.subregionACTV);
                        SubregionDropdownAdapter subregionDropdownAdapter = projectFilterBottomSheet.subregionAdapter;
                        if (subregionDropdownAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("subregionNamesArrayAdapter");
                            throw null;
                        }
                        autoCompleteTextView.setAdapter(subregionDropdownAdapter);
                        ((AppCompatAutoCompleteTextView) projectFilterBottomSheet.findCachedView(R.id.subregionACTV)).setOnItemSelectedListener(new SubregionItemSelectListener());
                    } else {
                        ((TextView) projectFilterBottomSheet.findCachedView(R.id.subregionHeaderTV)).setVisibility(View.GONE);
                        ((LinearLayout) projectFilterBottomSheet.findCachedView(R.id.subregionLY)).setVisibility(View.GONE);
                        ((LinearLayout) projectFilterBottomSheet.findCachedView(R.id.microMarketLY)).setVisibility(View.GONE);
                        ((TextView) projectFilterBottomSheet.findCachedView(R.id.microMarketHeaderTV)).setVisibility(View.GONE);
                    }
                }
            } else {
                Dialog loadingDialog = projectFilterBottomSheet.getBinding();
                Intrinsics.checkNotNull(loadingDialog);
                // show is called only when the dialog is not already showing, so repeated loading
                // updates do not re-show it.
                if (!loadingDialog.isShowing()) {
                    Dialog loadingDialog2 = projectFilterBottomSheet.getBinding();
                    if (loadingDialog2 != null) {
                        loadingDialog2.show();
                    }
                }
            }
        } else if (projectFilterBottomSheet.getBinding() != null) {
            // Errors only dismiss the dialog. No message is shown and the subregion views keep
            // their state.
            Dialog loadingDialog = projectFilterBottomSheet.getBinding();
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Routes each update by caseIndex. Cases 0 to 11 and 13 are handled inline here; cases 12 and
     * 14 to 28 call the private handlers above; every other index goes to handleSubregions.
     */
    @Override
    public final void onChanged(Object obj) {
        // Used only as the loop counter in case 11, which starts counting from this 0.
        int index = 0;
        // Shared by the inline cases. It stays -1 when the update or its status is null, so none
        // of the branches match and the update changes nothing.
        int mapped = -1;
        Object target = this.target;
        switch (this.caseIndex) {
            // The web view screen only ties its progress dialog to the request. Errors become a
            // toast before the dialog is dismissed.
            case 0:
                {
                    Status status = null;
                    WebViewActivity webViewActivity = (WebViewActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(webViewActivity, "this$0");
                    if (viewState != null) {
                        status = viewState.getStatus();
                    }
                    if (status != null) {
                        mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                Dialog dialog = webViewActivity.getProgressDialog();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        } else {
                            Dialog dialog = webViewActivity.getProgressDialog();
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    } else {
                        String error = viewState.getError();
                        if (error != null) {
                            AppUtils.showToast(webViewActivity, error);
                        }
                        Dialog dialog = webViewActivity.getProgressDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    return;
                }
            // Starts digital signing on the agreement screen once the signing details arrive. The
            // loading dialog follows the request state and errors become a toast.
            case 1:
                {
                    Status status = null;
                    AccountAgreementActivity accountAgreementActivity = (AccountAgreementActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(accountAgreementActivity, "this$0");
                    if (viewState != null) {
                        status = viewState.getStatus();
                    }
                    if (status != null) {
                        mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                Dialog loadingDialog = accountAgreementActivity.getLoadingDialog();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                DigitalSigning digitalSigning = (DigitalSigning) viewState.getData();
                                if (digitalSigning != null) {
                                    // Any exception from starting the signing flow, including one
                                    // from a null access token, is printed and swallowed. The
                                    // screen stays open with the dialog already dismissed.
                                    try {
                                        accountAgreementActivity.torvenorSdk.start(digitalSigning.getId(), digitalSigning.getCustomer_identifier(),
                                                digitalSigning.getAccess_token().getId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            Dialog loadingDialog = accountAgreementActivity.getLoadingDialog();
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }
                    } else {
                        String error = viewState.getError();
                        if (error != null) {
                            AppUtils.showToast(accountAgreementActivity, error);
                        }
                        Dialog loadingDialog = accountAgreementActivity.getLoadingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    return;
                }
            // Saves bank details. On success the screen moves on to DocListingActivity and
            // finishes; errors are shown through the application context.
            case 2:
                {
                    Status status = null;
                    BankDetailsActivity bankDetailsActivity = (BankDetailsActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(bankDetailsActivity, "this$0");
                    if (viewState != null) {
                        status = viewState.getStatus();
                    }
                    if (status != null) {
                        mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    // lazyOf wraps the dialog already returned by getLoadingDialog, so every
                    // getValue below yields that same instance, cast to LoadingDialog.
                    kotlin.Lazy loadingDialogLazy = kotlin.LazyKt.lazyOf(bankDetailsActivity.getLoadingDialog());
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                // The document list opens before finish, with the
                                // enter-from-bottom animation, so the user lands on the next step
                                // rather than the previous screen.
                                bankDetailsActivity.startActivity(new Intent(bankDetailsActivity, DocListingActivity.class));
                                bankDetailsActivity.overridePendingTransition(R.anim.enter_from_bottom,
                                        R.anim.fade_out);
                                bankDetailsActivity.finish();
                            }
                        } else {
                            Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }
                    } else {
                        Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        String error = viewState.getError();
                        if (error != null) {
                            Context applicationContext = bankDetailsActivity.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                            AppUtils.showMessage(applicationContext, error);
                        }
                    }
                    return;
                }
            // Adds a site visit. A null update is skipped entirely; success closes the screen with
            // RESULT_OK.
            case 3:
                {
                    AddBookingActivity addBookingActivity = (AddBookingActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(addBookingActivity, "this$0");
                    if (viewState != null) {
                        Status status = viewState.getStatus();
                        int bookingMapped;
                        if (status == null) {
                            bookingMapped = -1;
                        } else {
                            // The order here is ERROR, SUCCESS, LOADING, and the branches follow
                            // it: branch 2 holds the success work and branch 3 shows the dialog.
                            bookingMapped = StatusCase.of(status, Status.ERROR, Status.SUCCESS, Status.LOADING);
                        }
                        if (bookingMapped != 1) {
                            if (bookingMapped != 2) {
                                if (bookingMapped == 3) {
                                    Dialog loadingDialog = addBookingActivity.getViewModelInstance();
                                    if (loadingDialog != null) {
                                        loadingDialog.show();
                                    }
                                }
                            } else {
                                Dialog loadingDialog = addBookingActivity.getViewModelInstance();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                AppUtils.showToast(addBookingActivity, "Site visit added successfully");
                                // The caller sees success before this
                                // screen closes.
                                addBookingActivity.setResult(Activity.RESULT_OK);
                                addBookingActivity.finish();
                            }
                        } else {
                            Dialog loadingDialog = addBookingActivity.getViewModelInstance();
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            String error = viewState.getError();
                            if (error != null) {
                                // Errors use showErrorMessage rather than the toast used
                                // elsewhere, after the dialog is dismissed.
                                AppUtils.showErrorMessage(addBookingActivity, error);
                            }
                        }
                    }
                    return;
                }
            // Feeds the book-a-visit project search. Only the SUCCESS position is handled; other
            // states are ignored.
            case 4:
                {
                    BookaVisitActivity bookaVisitActivity = (BookaVisitActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(bookaVisitActivity, "this$0");
                    Status status;
                    if (viewState != null) {
                        status = viewState.getStatus();
                    } else {
                        status = null;
                    }
                    // The order passed is LOADING, SUCCESS, ERROR, and only value 2 is acted on. A
                    // null status keeps mapped at -1 and does nothing.
                    if ((status != null
                            ? StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR)
                            : mapped) == 2) {
                        ArrayList arrayList = new ArrayList<>();
                        Object data = viewState.getData();
                        Intrinsics.checkNotNull(data);
                        int size = ((List) data).size();
                        for (int i3 = 0; i3 < size; i3++) {
                            // Each project is copied into projectList, which is appended to and
                            // not cleared here. The names list is new on every update.
                            ArrayList projectSearchList = bookaVisitActivity.projectList;
                            Object data2 = viewState.getData();
                            Intrinsics.checkNotNull(data2);
                            Integer id = ((ProjectContentForSearch) ((List) data2).get(i3)).getId();
                            Object data3 = viewState.getData();
                            Intrinsics.checkNotNull(data3);
                            String projectName = ((ProjectContentForSearch) ((List) data3).get(i3)).getProjectName();
                            Object data4 = viewState.getData();
                            Intrinsics.checkNotNull(data4);
                            String projectLogo = ((ProjectContentForSearch) ((List) data4).get(i3)).getProjectLogo();
                            projectSearchList.add(new ProjectContentForSearch(id, projectName, projectLogo));
                            Object data5 = viewState.getData();
                            Intrinsics.checkNotNull(data5);
                            String projectName2 = ((ProjectContentForSearch) ((List) data5).get(i3)).getProjectName();
                            // Every project must have a name. A null name throws here and the
                            // adapter below is not set.
                            Intrinsics.checkNotNull(projectName2);
                            arrayList.add(projectName2);
                        }
                        // With threshold 1, suggestions appear after the user types a single
                        // character into actv_search_project.
                        bookaVisitActivity.setSearchAdapter(new ArrayAdapter<>(bookaVisitActivity, android.R.layout.simple_dropdown_item_1line, arrayList));
                        ((AppCompatAutoCompleteTextView) bookaVisitActivity.findViewById(R.id.actv_search_project)).setThreshold(1);
                        AutoCompleteTextView autoCompleteTextView = (AppCompatAutoCompleteTextView) bookaVisitActivity.findViewById(R.id.actv_search_project);
                        ArrayAdapter arrayAdapter = bookaVisitActivity.getSearchAdapter();
                        if (arrayAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("projectNamesArrayAdapter");
                            throw null;
                        }
                        autoCompleteTextView.setAdapter(arrayAdapter);
                    }
                    return;
                }
            // Changes the password. On success it shows a confirmation and closes the screen;
            // errors become a toast before the dialog is dismissed.
            case 5:
                {
                    ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(changePasswordActivity, "this$0");
                    Status status;
                    if (viewState != null) {
                        status = viewState.getStatus();
                    } else {
                        status = null;
                    }
                    if (status != null) {
                        mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                Dialog dialog = changePasswordActivity.getProgressDialog();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                AppUtils.showToast(changePasswordActivity, "Password changed successfully");
                                changePasswordActivity.finish();
                                // The transition is overridden right after finish, so the closing
                                // uses slide_in_final and slideout_final.
                                changePasswordActivity.overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final);
                            }
                        } else {
                            Dialog dialog = changePasswordActivity.getProgressDialog();
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    } else {
                        String error = viewState.getError();
                        if (error != null) {
                            AppUtils.showToast(changePasswordActivity, error);
                        }
                        Dialog dialog = changePasswordActivity.getProgressDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    return;
                }
            // Uploads the collateral logo. The Dialog from getTutorialHelper follows the request
            // state, and success stores the returned logo in the app's preferences.
            case 6:
                {
                    CollateralLogoAct collateralLogoAct = (CollateralLogoAct) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(collateralLogoAct, "this$0");
                    Status status;
                    if (viewState != null) {
                        status = viewState.getStatus();
                    } else {
                        status = null;
                    }
                    if (status != null) {
                        mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    // lazyOf wraps the already-created dialog, so each getValue below returns that
                    // same instance, cast to LoadingDialog.
                    kotlin.Lazy loadingDialogLazy = kotlin.LazyKt.lazyOf(collateralLogoAct.getTutorialHelper());
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                if (viewState.getStatus() == Status.ERROR) {
                                    AppUtils.showToast(collateralLogoAct, "Failed to update Collateral information");
                                } else {
                                    AppUtils.showToast(collateralLogoAct, "Collateral information updated successfully");
                                    UploadCollateralLogoResponse uploadCollateralLogoResponse = (UploadCollateralLogoResponse) viewState.getData();
                                    String logo;
                                    // When the response or its logo is null, an empty string is
                                    // stored, so the preference is always written on the success
                                    // path.
                                    if ((uploadCollateralLogoResponse != null ? uploadCollateralLogoResponse.getLogo() : null) != null) {
                                        UploadCollateralLogoResponse uploadCollateralLogoResponse2 = (UploadCollateralLogoResponse) viewState.getData();
                                        if (uploadCollateralLogoResponse2 != null) {
                                            logo = uploadCollateralLogoResponse2.getLogo();
                                        } else {
                                            logo = null;
                                        }
                                        Intrinsics.checkNotNull(logo);
                                    } else {
                                        logo = "";
                                    }
                                    // apply() writes
                                    // asynchronously, so the value is not on disk when this method
                                    // returns.
                                    SharedPreferences.Editor editor = collateralLogoAct.getSharedPreferences(collateralLogoAct.getString(R.string.user_data),
                                            Context.MODE_PRIVATE).edit();
                                    // Stored under collateral_logo in the private preferences file
                                    // named by R.string.user_data.
                                    editor.putString("collateral_logo", logo);
                                    editor.apply();
                                }
                            }
                        } else {
                            Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }
                    } else {
                        String error = viewState.getError();
                        if (error != null) {
                            AppUtils.showToast(collateralLogoAct, error);
                        }
                        Dialog loadingDialog = (LoadingDialog) loadingDialogLazy.getValue();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                    return;
                }
            // Builds the customers screen's booking-status chips from a SUCCESS list of strings.
            // The progress dialog is shown on loading and dismissed on error.
            case 7:
                {
                    CustomersActivity customersActivity = (CustomersActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(customersActivity, "this$0");
                    Status status;
                    if (viewState != null) {
                        status = viewState.getStatus();
                    } else {
                        status = null;
                    }
                    if (status != null) {
                        mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                Object data = viewState.getData();
                                Intrinsics.checkNotNull(data);
                                List list = (List) data;
                                // An empty list does nothing and the method falls through to
                                // return. A null list throws at the check above.
                                if (!((Collection) list).isEmpty()) {
                                    int size = list.size();
                                    int i3 = 0;
                                    ArrayList<FilterConstraintData> filterConstraints;
                                    // Each string becomes both value and label, with false last.
                                    // Entries are appended to getFilterConstraints without
                                    // clearing it first.
                                    while (true) {
                                        filterConstraints = customersActivity.getFilterConstraints();
                                        if (i3 >= size) {
                                            break;
                                        }
                                        String value = (String) list.get(i3);
                                        String label = (String) list.get(i3);
                                        filterConstraints.add(new FilterConstraintData(value, label, false));
                                        i3++;
                                    }
                                    Context applicationContext = customersActivity.getApplicationContext();
                                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                                    CustomersSelectionListener selectionListener = new CustomersSelectionListener(customersActivity);
                                    // A BookingStatusAdapter over the filter list is stored on the
                                    // activity and shown in a horizontal row in rv_booking_status.
                                    customersActivity.setBookingStatusAdapter(new BookingStatusAdapter(applicationContext, selectionListener, filterConstraints));
                                    ((RecyclerView) customersActivity.findCachedView(R.id.rv_booking_status))
                                            .setLayoutManager(new LinearLayoutManager(customersActivity, LinearLayoutManager.HORIZONTAL, false));
                                    ((RecyclerView) customersActivity.findCachedView(R.id.rv_booking_status)).setAdapter(customersActivity.getBookingStatusAdapter());
                                    return;
                                }
                            }
                        } else {
                            Dialog dialog = customersActivity.getProgressDialog();
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    } else {
                        Dialog dialog = customersActivity.getProgressDialog();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                    return;
                }
            // Rebuilds the customer-management summary cards: a Total entry plus one entry per
            // non-zero stage count. The Dialog from getSearchHelper and the swipeHRL refresh
            // indicator both track the request.
            case 8:
                {
                    CustomerManagementActivity customerManagementActivity = (CustomerManagementActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(customerManagementActivity, "this$0");
                    Status status;
                    if (viewState != null) {
                        status = viewState.getStatus();
                    } else {
                        status = null;
                    }
                    if (status != null) {
                        mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                Dialog dialog = customerManagementActivity.getSearchHelper();
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // Both branches below build the same items. The refreshing one
                                // also stops the swipe indicator and inserts Total at index 0,
                                // while the other dismisses the dialog and appends Total to the
                                // emptied list.
                                boolean refreshing = ((SwipeRefreshLayout) customerManagementActivity.findViewById(R.id.swipeHRL)).isRefreshing();
                                ArrayList<SummaryItem> summaryItems = customerManagementActivity.summaryItems;
                                if (refreshing) {
                                    ((SwipeRefreshLayout) customerManagementActivity.findViewById(R.id.swipeHRL)).setRefreshing(false);
                                    summaryItems.clear();
                                    CMSummaryResponse cMSummaryResponse = (CMSummaryResponse) viewState.getData();
                                    String total = String.valueOf(cMSummaryResponse != null ? cMSummaryResponse.getTotal() : null);
                                    // A null response or total gives the text null rather than 0
                                    // for the Total card.
                                    summaryItems.add(0, new SummaryItem(total, "Total"));
                                    CMSummaryResponse cMSummaryResponse2 = (CMSummaryResponse) viewState.getData();
                                    List<SummaryItem> keyValues;
                                    Integer keyValueCount;
                                    if (cMSummaryResponse2 != null && (keyValues = cMSummaryResponse2.getKeyValues()) != null) {
                                        keyValueCount = keyValues.size();
                                    } else {
                                        keyValueCount = null;
                                    }
                                    // A null response or key list throws here. Every stage count
                                    // starts at "0" until a key matches.
                                    Intrinsics.checkNotNull(keyValueCount);
                                    int count = keyValueCount;
                                    String registrationCount = "0";
                                    String siteVisitCount = "0";
                                    String bookingCount = "0";
                                    String invoiceUploadedCount = "0";
                                    String invoicePaidCount = "0";
                                    // Each key is compared with five fixed labels; a matching key
                                    // copies its value. If a key appears twice, the later value
                                    // wins.
                                    for (int i3 = 0; i3 < count; i3++) {
                                        CMSummaryResponse data2 = (CMSummaryResponse) viewState.getData();
                                        List<SummaryItem> keyValues2;
                                        if (data2 != null) {
                                            keyValues2 = data2.getKeyValues();
                                        } else {
                                            keyValues2 = null;
                                        }
                                        if (Intrinsics.areEqual(keyValues2.get(i3).getKey(), "Site Visit Done")) {
                                            CMSummaryResponse data3 = (CMSummaryResponse) viewState.getData();
                                            siteVisitCount = ((SummaryItem) (data3 != null ? data3.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                        CMSummaryResponse data3 = (CMSummaryResponse) viewState.getData();
                                        if (Intrinsics.areEqual(((SummaryItem) (data3 != null ? data3.getKeyValues() : null).get(i3))
                                                .getKey(), "Booking Done")) {
                                            CMSummaryResponse data4 = (CMSummaryResponse) viewState.getData();
                                            bookingCount = ((SummaryItem) (data4 != null ? data4.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                        CMSummaryResponse data4 = (CMSummaryResponse) viewState.getData();
                                        if (Intrinsics.areEqual(((SummaryItem) (data4 != null ? data4.getKeyValues() : null).get(i3))
                                                .getKey(), "Registration Done")) {
                                            CMSummaryResponse data5 = (CMSummaryResponse) viewState.getData();
                                            registrationCount = ((SummaryItem) (data5 != null ? data5.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                        CMSummaryResponse data5 = (CMSummaryResponse) viewState.getData();
                                        if (Intrinsics.areEqual(((SummaryItem) (data5 != null ? data5.getKeyValues() : null).get(i3))
                                                .getKey(), "Invoice Uploaded")) {
                                            CMSummaryResponse data6 = (CMSummaryResponse) viewState.getData();
                                            invoiceUploadedCount = ((SummaryItem) (data6 != null ? data6.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                        CMSummaryResponse data6 = (CMSummaryResponse) viewState.getData();
                                        if (Intrinsics.areEqual(((SummaryItem) (data6 != null ? data6.getKeyValues() : null).get(i3))
                                                .getKey(), "Invoice Paid")) {
                                            CMSummaryResponse data7 = (CMSummaryResponse) viewState.getData();
                                            invoicePaidCount = ((SummaryItem) (data7 != null ? data7.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                    }
                                    // Only counts that differ from "0" get a card, in a fixed
                                    // order. For example, Total 12 with Site Visit Done 3, Booking
                                    // Done 0 and Invoice Paid 2 gives Total 12, Site Visited 3 and
                                    // Invoice Paid 2.
                                    if (!Intrinsics.areEqual(siteVisitCount, "0")) {
                                        summaryItems.add(new SummaryItem(siteVisitCount, "Site Visited"));
                                    }
                                    if (!Intrinsics.areEqual(bookingCount, "0")) {
                                        summaryItems.add(new SummaryItem(bookingCount, "Booking Done"));
                                    }
                                    if (!Intrinsics.areEqual(registrationCount, "0")) {
                                        summaryItems.add(new SummaryItem(registrationCount, "Registration Done"));
                                    }
                                    if (!Intrinsics.areEqual(invoiceUploadedCount, "0")) {
                                        summaryItems.add(new SummaryItem(invoiceUploadedCount, "Invoice Uploaded"));
                                    }
                                    if (!Intrinsics.areEqual(invoicePaidCount, "0")) {
                                        summaryItems.add(new SummaryItem(invoicePaidCount, "Invoice Paid"));
                                    }
                                    RecyclerView recyclerView = (RecyclerView) customerManagementActivity.findViewById(R.id.summaryRV);
                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "summaryRV");
                                    AppUtils.runLayoutAnimation(customerManagementActivity, recyclerView);
                                } else {
                                    // The non-refresh path dismisses the dialog and then repeats
                                    // the same count extraction as the branch above.
                                    Dialog dialog2 = customerManagementActivity.getSearchHelper();
                                    if (dialog2 != null) {
                                        dialog2.dismiss();
                                    }
                                    summaryItems.clear();
                                    CMSummaryResponse cMSummaryResponse = (CMSummaryResponse) viewState.getData();
                                    String total = String.valueOf(cMSummaryResponse != null ? cMSummaryResponse.getTotal() : null);
                                    summaryItems.add(new SummaryItem(total, "Total"));
                                    CMSummaryResponse cMSummaryResponse2 = (CMSummaryResponse) viewState.getData();
                                    List<SummaryItem> keyValues;
                                    Integer keyValueCount;
                                    if (cMSummaryResponse2 != null && (keyValues = cMSummaryResponse2.getKeyValues()) != null) {
                                        keyValueCount = keyValues.size();
                                    } else {
                                        keyValueCount = null;
                                    }
                                    Intrinsics.checkNotNull(keyValueCount);
                                    int count = keyValueCount;
                                    String invoiceUploadedCount = "0";
                                    String siteVisitCount = "0";
                                    String bookingCount = "0";
                                    String registrationCount = "0";
                                    String invoicePaidCount = "0";
                                    for (int i3 = 0; i3 < count; i3++) {
                                        CMSummaryResponse data2 = (CMSummaryResponse) viewState.getData();
                                        List<SummaryItem> keyValues2;
                                        if (data2 != null) {
                                            keyValues2 = data2.getKeyValues();
                                        } else {
                                            keyValues2 = null;
                                        }
                                        if (Intrinsics.areEqual(keyValues2.get(i3).getKey(), "Site Visit Done")) {
                                            CMSummaryResponse data3 = (CMSummaryResponse) viewState.getData();
                                            siteVisitCount = ((SummaryItem) (data3 != null ? data3.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                        CMSummaryResponse data3 = (CMSummaryResponse) viewState.getData();
                                        if (Intrinsics.areEqual(((SummaryItem) (data3 != null ? data3.getKeyValues() : null).get(i3))
                                                .getKey(), "Booking Done")) {
                                            CMSummaryResponse data4 = (CMSummaryResponse) viewState.getData();
                                            bookingCount = ((SummaryItem) (data4 != null ? data4.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                        CMSummaryResponse data4 = (CMSummaryResponse) viewState.getData();
                                        if (Intrinsics.areEqual(((SummaryItem) (data4 != null ? data4.getKeyValues() : null).get(i3))
                                                .getKey(), "Registration Done")) {
                                            CMSummaryResponse data5 = (CMSummaryResponse) viewState.getData();
                                            registrationCount = ((SummaryItem) (data5 != null ? data5.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                        CMSummaryResponse data5 = (CMSummaryResponse) viewState.getData();
                                        if (Intrinsics.areEqual(((SummaryItem) (data5 != null ? data5.getKeyValues() : null).get(i3))
                                                .getKey(), "Invoice Uploaded")) {
                                            CMSummaryResponse data6 = (CMSummaryResponse) viewState.getData();
                                            invoiceUploadedCount = ((SummaryItem) (data6 != null ? data6.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                        CMSummaryResponse data6 = (CMSummaryResponse) viewState.getData();
                                        if (Intrinsics.areEqual(((SummaryItem) (data6 != null ? data6.getKeyValues() : null).get(i3))
                                                .getKey(), "Invoice Paid")) {
                                            CMSummaryResponse data7 = (CMSummaryResponse) viewState.getData();
                                            invoicePaidCount = ((SummaryItem) (data7 != null ? data7.getKeyValues() : null).get(i3))
                                                    .getValue();
                                        }
                                    }
                                    if (!Intrinsics.areEqual(siteVisitCount, "0")) {
                                        summaryItems.add(new SummaryItem(siteVisitCount, "Site Visited"));
                                    }
                                    if (!Intrinsics.areEqual(bookingCount, "0")) {
                                        summaryItems.add(new SummaryItem(bookingCount, "Booking Done"));
                                    }
                                    if (!Intrinsics.areEqual(registrationCount, "0")) {
                                        summaryItems.add(new SummaryItem(registrationCount, "Registration Done"));
                                    }
                                    if (!Intrinsics.areEqual(invoiceUploadedCount, "0")) {
                                        summaryItems.add(new SummaryItem(invoiceUploadedCount, "Invoice Uploaded"));
                                    }
                                    if (!Intrinsics.areEqual(invoicePaidCount, "0")) {
                                        summaryItems.add(new SummaryItem(invoicePaidCount, "Invoice Paid"));
                                    }
                                    RecyclerView recyclerView = (RecyclerView) customerManagementActivity.findViewById(R.id.summaryRV);
                                    Intrinsics.checkNotNullExpressionValue(recyclerView, "summaryRV");
                                    AppUtils.runLayoutAnimation(customerManagementActivity, recyclerView);
                                }
                                // After either branch the adapter is notified and summaryRV is
                                // hidden only when no items remain.
                                RecyclerView.Adapter summaryAdapter = customerManagementActivity.summaryAdapter;
                                if (summaryAdapter != null) {
                                    summaryAdapter.notifyDataSetChanged();
                                }
                                if (summaryItems.isEmpty()) {
                                    ((RecyclerView) customerManagementActivity.findViewById(R.id.summaryRV)).setVisibility(View.GONE);
                                } else {
                                    ((RecyclerView) customerManagementActivity.findViewById(R.id.summaryRV)).setVisibility(View.VISIBLE);
                                }
                            }
                        } else if (!((SwipeRefreshLayout) customerManagementActivity.findViewById(R.id.swipeHRL)).isRefreshing()) {
                            // While the user is pulling to refresh, the swipe indicator already
                            // shows progress, so the dialog is shown only when no refresh is
                            // running.
                            Dialog dialog = customerManagementActivity.getSearchHelper();
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    } else {
                        // On error the refresh indicator is stopped and the dialog dismissed
                        // before the toast, so neither stays active.
                        if (((SwipeRefreshLayout) customerManagementActivity.findViewById(R.id.swipeHRL)).isRefreshing()) {
                            ((SwipeRefreshLayout) customerManagementActivity.findViewById(R.id.swipeHRL)).setRefreshing(false);
                        }
                        Dialog dialog = customerManagementActivity.getSearchHelper();
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        String error = viewState.getError();
                        if (error != null) {
                            AppUtils.showToast(customerManagementActivity, error);
                        }
                        // resetState lets the pagination listener start again after a failed page.
                        PaginationScrollListener paginationListener = customerManagementActivity.getPaginationListener();
                        if (paginationListener != null) {
                            paginationListener.resetState();
                        }
                    }
                    return;
                }
            // Groups the profile documents by folder for the document list, and decides whether
            // the skip or the next control is shown. The progress dialog follows the request
            // state.
            case 9:
                {
                    DocListingActivity docListingActivity = (DocListingActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(docListingActivity, "this$0");
                    Status status;
                    if (viewState != null) {
                        status = viewState.getStatus();
                    } else {
                        status = null;
                    }
                    if (status != null) {
                        mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    // documentGroups and documentList are the activity's own lists. Success
                    // rebuilds only documentGroups; error clears both.
                    ArrayList documentGroups = docListingActivity.documentGroups;
                    ArrayList documentList = docListingActivity.documentList;
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                Dialog progressDialog = docListingActivity.getProgressDialog();
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                Collection data = (Collection) viewState.getData();
                                if (data != null && !data.isEmpty()) {
                                    Iterable profileDocuments = (Iterable) (List) viewState.getData();
                                    // collectionSizeOrDefault uses the collection's size, or 10
                                    // for a non-collection, as the initial capacity only.
                                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(profileDocuments, 10);
                                    ArrayList folders = new ArrayList<>(capacity);
                                    Iterator iterator = profileDocuments.iterator();
                                    while (iterator.hasNext()) {
                                        // Documents without a folder are filed under Common, both
                                        // here and in the matching step below.
                                        String folderName = "Common";
                                        String folder = ((ProfileDocument) iterator.next()).getFolder();
                                        if (folder != null) {
                                            folderName = folder;
                                        }
                                        folders.add(folderName);
                                    }
                                    Iterable distinctFolders = (Iterable) kotlin.collections.CollectionsKt.distinct(folders);
                                    CommonFirstComparator primaryComparator = new CommonFirstComparator<>();
                                    // Duplicates are removed, then the folders are ordered by
                                    // CommonFirstComparator with natural string order as the
                                    // tie-breaker.
                                    Iterable sortedFolders = (Iterable) kotlin.collections.CollectionsKt.sortedWith(distinctFolders, primaryComparator.thenComparing(Comparator.naturalOrder()));
                                    int groupCapacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(sortedFolders, 10);
                                    ArrayList groups = new ArrayList<>(groupCapacity);
                                    for (String folderName : (Iterable<String>) sortedFolders) {
                                        ArrayList folderDocuments = new ArrayList<>();
                                        for (Object item : profileDocuments) {
                                            ProfileDocument document = (ProfileDocument) item;
                                            String folder = document.getFolder();
                                            // A document joins a group only when its folder (or
                                            // Common) matches and its status is not
                                            // NOT_APPLICABLE.
                                            if (Intrinsics.areEqual(folder == null ? "Common" : folder, folderName)
                                                    && !Intrinsics.areEqual(document.getStatus(), "NOT_APPLICABLE")) {
                                                folderDocuments.add(item);
                                            }
                                        }
                                        groups.add(new DocumentsData(folderName, folderDocuments));
                                    }
                                    documentList.clear();
                                    documentGroups.clear();
                                    // Groups left empty are dropped. For example, folders Common
                                    // and KYC where every KYC document is NOT_APPLICABLE give only
                                    // the Common group.
                                    ArrayList nonEmptyGroups = new ArrayList<>();
                                    for (Object item : groups) {
                                        if (!((Collection) ((DocumentsData) item).getData()).isEmpty()) {
                                            nonEmptyGroups.add(item);
                                        }
                                    }
                                    documentGroups.addAll(nonEmptyGroups);
                                    // When isSkipHidden is set, both skipTV and nextBtn are hidden
                                    // regardless of the documents.
                                    if (!docListingActivity.isSkipHidden) {
                                        // First document that still needs an upload.
                                        Iterator uploadIterator = profileDocuments.iterator();
                                        Object pendingUpload;
                                        ProfileDocument uploadCandidate;
                                        // Finds the first document that is PENDING_UPLOAD or
                                        // REJECTED, or null when none is.
                                        do {
                                            if (!uploadIterator.hasNext()) {
                                                pendingUpload = null;
                                                break;
                                            }
                                            pendingUpload = uploadIterator.next();
                                            uploadCandidate = (ProfileDocument) pendingUpload;
                                        } while (!Intrinsics.areEqual(uploadCandidate.getStatus(), "PENDING_UPLOAD")
                                                && !Intrinsics.areEqual(uploadCandidate.getStatus(), "REJECTED"));
                                        ProfileDocument pendingUploadDocument = (ProfileDocument) pendingUpload;
                                        // First document that still waits for a signature.
                                        Iterator signatureIterator = profileDocuments.iterator();
                                        Object pendingSignature;
                                        ProfileDocument signatureCandidate;
                                        // Finds the first document that is PENDING_SIGNATURE and
                                        // whose signing status is not PROCESSING, or null.
                                        do {
                                            if (!signatureIterator.hasNext()) {
                                                pendingSignature = null;
                                                break;
                                            }
                                            pendingSignature = signatureIterator.next();
                                            signatureCandidate = (ProfileDocument) pendingSignature;
                                        } while (!(Intrinsics.areEqual(signatureCandidate.getStatus(), "PENDING_SIGNATURE")
                                                && !Intrinsics.areEqual(signatureCandidate.getSigningStatus(), "PROCESSING")));
                                        ProfileDocument pendingSignatureDocument = (ProfileDocument) pendingSignature;
                                        // With nothing left to upload or sign, nextBtn replaces
                                        // skipTV. Any outstanding document shows skipTV and hides
                                        // nextBtn.
                                        if (pendingUploadDocument == null && pendingSignatureDocument == null) {
                                            ((AppCompatTextView) docListingActivity.findViewById(R.id.skipTV)).setVisibility(View.GONE);
                                            ((TextView) docListingActivity.findViewById(R.id.nextBtn)).setVisibility(View.VISIBLE);
                                        } else {
                                            ((AppCompatTextView) docListingActivity.findViewById(R.id.skipTV)).setVisibility(View.VISIBLE);
                                            ((TextView) docListingActivity.findViewById(R.id.nextBtn)).setVisibility(View.GONE);
                                        }
                                    } else {
                                        ((AppCompatTextView) docListingActivity.findViewById(R.id.skipTV)).setVisibility(View.GONE);
                                        ((TextView) docListingActivity.findViewById(R.id.nextBtn)).setVisibility(View.GONE);
                                    }
                                    androidx.recyclerview.widget.ListAdapter listAdapter = docListingActivity.documentListAdapter;
                                    // documentListAdapter must be assigned before a SUCCESS
                                    // arrives. Otherwise UninitializedPropertyAccessException is
                                    // thrown.
                                    if (listAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("documentListAdapter");
                                        throw null;
                                    }
                                    // documentGroups is the same list object on every update.
                                    // notifyDataSetChanged afterwards redraws regardless of how
                                    // submitList treats a repeated instance.
                                    listAdapter.submitList(documentGroups);
                                    RecyclerView.Adapter adapter = docListingActivity.documentListAdapter;
                                    if (adapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("documentListAdapter");
                                        throw null;
                                    }
                                    adapter.notifyDataSetChanged();
                                    return;
                                }
                            }
                        } else {
                            Dialog progressDialog = docListingActivity.getProgressDialog();
                            if (progressDialog != null) {
                                progressDialog.show();
                            }
                        }
                    } else {
                        String error = viewState.getError();
                        if (error != null) {
                            AppUtils.showToast(docListingActivity, error);
                        }
                        Dialog progressDialog = docListingActivity.getProgressDialog();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // A failed load clears both lists, but no adapter call follows here.
                        documentList.clear();
                        documentGroups.clear();
                    }
                    return;
                }
            // Refreshes the event list fragment's registeredEvents and notifies its adapter. Both
            // the swipeRefresh indicator and the loading dialog track the request.
            case 10:
                {
                    UpcomingEventsFragment pastEventsFragment = (UpcomingEventsFragment) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(pastEventsFragment, "this$0");
                    Status status = viewState.getStatus();
                    if (status != null) {
                        // The order is ERROR, SUCCESS, LOADING: branch 2 applies the data and
                        // branch 3 shows the dialog. getStatus is called without a null check, so
                        // updates must be non-null.
                        mapped = StatusCase.of(status, Status.ERROR, Status.SUCCESS, Status.LOADING);
                    }
                    if (mapped != 1) {
                        if (mapped != 2) {
                            // The dialog is shown only when swipeRefresh is not already
                            // refreshing, so a pull-to-refresh does not also show a dialog.
                            if (mapped == 3 && !((SwipeRefreshLayout) pastEventsFragment.requireView().findViewById(R.id.swipeRefresh)).isRefreshing()) {
                                Dialog dialog = pastEventsFragment.loadingDialog;
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                        } else {
                            ((SwipeRefreshLayout) pastEventsFragment.requireView().findViewById(R.id.swipeRefresh)).setRefreshing(false);
                            Dialog dialog = pastEventsFragment.loadingDialog;
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The list is cleared and refilled from the response; null content
                            // leaves it empty before the adapter is notified.
                            ArrayList<RegisteredEvents> events = pastEventsFragment.registeredEvents;
                            events.clear();
                            RegisteredEventsResponse registeredEventsResponse = (RegisteredEventsResponse) viewState.getData();
                            if (registeredEventsResponse != null) {
                                List<RegisteredEvents> content = registeredEventsResponse.getContent();
                                if (content != null) {
                                    events.addAll((Collection) content);
                                }
                            }
                            RecyclerView.Adapter adapter = pastEventsFragment.adapter;
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        ((SwipeRefreshLayout) pastEventsFragment.requireView().findViewById(R.id.swipeRefresh)).setRefreshing(false);
                        Dialog dialog = pastEventsFragment.loadingDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        String error = viewState.getError();
                        if (error != null) {
                            Context contextRequireContext = pastEventsFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
                            AppUtils.showToast(contextRequireContext, error);
                        }
                    }
                    return;
                }
            // Loads the brokerage screen's project filter list and binds the project names to
            // projectSpinner. The loading dialog follows the request and errors become a toast.
            case 11:
                {
                    BrokerageDetail brokerageDetail = (BrokerageDetail) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(brokerageDetail, "this$0");
                    Status status;
                    if (viewState != null) {
                        status = viewState.getStatus();
                    } else {
                        status = null;
                    }
                    if (status != null) {
                        mapped = StatusCase.of(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                    }
                    if (mapped != 1) {
                        if (mapped != 2) {
                            if (mapped == 3) {
                                Dialog loadingDialog = brokerageDetail.getLoadingDialog();
                                if (loadingDialog != null) {
                                    loadingDialog.dismiss();
                                }
                                ArrayList<FilterProjectModel> projects = brokerageDetail.filteredProjectList;
                                projects.clear();
                                FilterProjectListResponse filterProjectListResponse = (FilterProjectListResponse) viewState.getData();
                                List<FilterProjectModel> filterProjectList;
                                Collection collection;
                                if (filterProjectListResponse != null && (filterProjectList = filterProjectListResponse.getFilterProjectList()) != null) {
                                    collection = (Collection) filterProjectList;
                                } else {
                                    collection = java.util.Collections.emptyList();
                                }
                                // A null response or null list leaves filteredProjectList empty
                                // after the clear.
                                projects.addAll(collection);
                                ArrayList<String> projectNames = brokerageDetail.spinnerProjectList;
                                projectNames.clear();
                                // Only non-null names are added, so spinner positions match
                                // filteredProjectList only when every project has a name. For
                                // example, projects [A, unnamed, C] give names [A, C], and spinner
                                // position 1 is C.
                                int size = projects.size();
                                for (; index < size; index++) {
                                    String project_name = projects.get(index).getProject_name();
                                    if (project_name != null) {
                                        projectNames.add(project_name);
                                    }
                                }
                                // A new BrokerageSpinnerAdapter with the standard spinner dropdown
                                // layout is attached on every success.
                                ArrayAdapter<String> adapter = new BrokerageSpinnerAdapter(brokerageDetail, projectNames);
                                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                ((AppCompatSpinner) brokerageDetail.findViewById(R.id.projectSpinner)).setAdapter(adapter);
                            }
                        } else {
                            Dialog loadingDialog = brokerageDetail.getLoadingDialog();
                            if (loadingDialog != null) {
                                loadingDialog.show();
                            }
                        }
                    } else {
                        Dialog loadingDialog = brokerageDetail.getLoadingDialog();
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        String error = viewState.getError();
                        if (error != null) {
                            AppUtils.showToast(brokerageDetail, error);
                        }
                    }
                    return;
                }
            // Cases 12 and 14 to 28 hand the update to a private handler, which performs its own
            // casts and null handling.
            case 12:
                handleCpList(obj);
                return;
            // Shows the outcome of an invoice action on the Happinest invoice list. No dialog is
            // involved.
            case 13:
                {
                    HappinestInvoiceListActivity happinestInvoiceListActivity = (HappinestInvoiceListActivity) target;
                    ViewState viewState = (ViewState) obj;
                    Intrinsics.checkNotNullParameter(happinestInvoiceListActivity, "this$0");
                    Status status;
                    if (viewState != null) {
                        status = viewState.getStatus();
                    } else {
                        status = null;
                    }
                    if (status != null) {
                        // The order is LOADING, SUCCESS, ERROR. Branch 2 toasts the response
                        // message, branch 3 toasts the error, and loading is ignored.
                        mapped = StatusCase.of(status, Status.LOADING, Status.SUCCESS, Status.ERROR);
                    }
                    if (mapped != 2) {
                        if (mapped == 3) {
                            String error = viewState.getError();
                            if (error != null) {
                                AppUtils.showToast(happinestInvoiceListActivity, error);
                            }
                        }
                    } else {
                        // A null response or null message shows nothing.
                        GeneralResponse generalResponse = (GeneralResponse) viewState.getData();
                        if (generalResponse != null) {
                            String message = generalResponse.getMessage();
                            if (message != null) {
                                AppUtils.showToast(happinestInvoiceListActivity, message);
                            }
                        }
                    }
                    return;
                }
            case 14:
                handleInfoDescriptions(obj);
                return;
            case 15:
                handleAadhaarOtpState(obj);
                return;
            case 16:
                handleProfileState(obj);
                return;
            case 17:
                handleRegisteredEvents(obj);
                return;
            case 18:
                handleLoginState(obj);
                return;
            case 19:
                handleProjectFilters(obj);
                return;
            case 20:
                handleMeetingDetail(obj);
                return;
            case 21:
                handleRepresentatives(obj);
                return;
            case 22:
                handleDocumentSubmit(obj);
                return;
            case 23:
                handleArVrShare(obj);
                return;
            case 24:
                handleArvrList(obj);
                return;
            case 25:
                handleProjectBrochures(obj);
                return;
            case 26:
                handleHighlights(obj);
                return;
            case 27:
                handleInfluencerLink(obj);
                return;
            case 28:
                handleCityFilters(obj);
                return;
            // Any caseIndex outside 0 to 28 reaches this default, which requires the target to be
            // a ProjectFilterBottomSheet.
            default:
                handleSubregions(obj);
                return;
        }
    }
}
