/*
 * Turns each ViewState this observer receives into UI updates for one screen, chosen by the kind
 * number given at construction, with target cast to that screen's activity class. onChanged reads
 * the state's Status and turns it into a position from 1 to 3 with branch. Each case passes its
 * own status order, so the same position means different statuses in different cases. The case
 * then shows or dismisses that screen's progress dialog, shows toasts or snackbars, writes login
 * details and the app config through UserPrefs and SharedPreferences, or fills lists and adapters.
 * The observer keeps no state beyond its two final fields; everything it changes lives on the
 * target activity or in preferences. Kinds 0 to 9 have their own handlers, and any other kind
 * hands the state to BaseActivity.onViewStateChanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.EmpItem;
import com.beltenor.brigade.data.models.OtpEmpResponse;
import com.beltenor.brigade.data.models.ProfileDocument;
import com.beltenor.brigade.data.models.ProjectContentForSearch;
import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.TeamMemberListResponse;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.data.models.contentTM;
import com.beltenor.brigade.data.models.registrationFromMohur;
import com.beltenor.brigade.data.models.user;
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity;
import com.beltenor.brigade.ui.register.RegisterActivity;
import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.brigade.ui.splash.SplashAct;
import com.beltenor.brigade.ui.survey_form.SurveyFormActivity;
import com.beltenor.brigade.ui.survey_form.SurveyStatusActivity;
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity;
import com.beltenor.brigade.ui.team_members.TeamMembersActivity;
import com.beltenor.brigade.ui.tutorial.RegistrationTutorialsActivity;
import com.beltenor.brigade.ui.uploaddoc.DocumentListActivity;
import com.beltenor.brigade.utils.BaseActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

/**
 * Shared ViewState observer; {@code kind} selects which activity's handling is applied.
 */
public final class ViewStateObserver8 implements LiveDataObserver {
    /**
     * Picks the case in onChanged. It must match the runtime class of target, because each case
     * casts target without checking and a mismatch throws ClassCastException on the first emission
     * rather than at construction.
     */
    public final int kind;
    /**
     * Activity that every case updates; it is cast to the screen class that kind selects, and for
     * any kind outside 0 to 9 it must be a BaseActivity.
     */
    public final AppCompatActivity target;

    /**
     * Stores both values as given without validating them, so a wrong pairing of activity and kind
     * only fails once onChanged runs.
     */
    public ViewStateObserver8(AppCompatActivity baseActivity2, int i) {
        this.kind = i;
        this.target = baseActivity2;
    }

    /**
     * obj is treated as a ViewState in every case. Cases 0, 2 and 4 read its status without a null
     * check, so a null value throws there. Cases 1, 3 and 5 to 9 treat a null value like an
     * unknown status. Every branch ends in a return, so no case falls through into the next one.
     */
    @Override
    public final void onChanged(Object obj) {
        // Shared empty fallback: case 4 uses it when the project list is null, and case 7 adds it
        // in place of missing page content, so neither path has to handle null further on.
        List list = EmptyList.INSTANCE;
        AppCompatActivity baseActivity2 = this.target;
        // Before changing any index comparison, read the order passed to branch in that case.
        // Index 1 is ERROR in case 0 but SUCCESS in case 2, and LOADING in cases 4 to 7.
        switch (this.kind) {
            case 0:
                ProspectManagementActivity prospectManagementActivity = (ProspectManagementActivity) baseActivity2;
                ViewState viewState = (ViewState) obj;
                // Throws if target is null, before any dialog or toast is touched; every case
                // begins with the same check.
                Intrinsics.checkNotNullParameter(prospectManagementActivity, "this$0");
                Status status = viewState.getStatus();
                // Order ERROR, LOADING, SUCCESS: 1 is ERROR, 2 is LOADING, 3 is SUCCESS, and -1
                // (null status) returns without doing anything.
                int prospectStatusIndex = status == null ? -1 : branch(status, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (prospectStatusIndex != 1) {
                    if (prospectStatusIndex == 2) {
                        // LOADING shows the activity's dialog when it has one; with no dialog the
                        // state is ignored.
                        Dialog dialog = prospectManagementActivity.getToolbarHelper();
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    } else if (prospectStatusIndex != 3) {
                        return;
                    } else {
                        {
                            // SUCCESS closes the dialog and shows a fixed confirmation text; it
                            // reads no data from the state.
                            Dialog dialog2 = prospectManagementActivity.getToolbarHelper();
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                            AppUtilsKt.showShortToast(prospectManagementActivity, "OTP Resend successfully");
                            return;
                        }
                    }
                } else {
                    {
                        // ERROR always dismisses the dialog, but a toast appears only when the
                        // state carries an error message; a null message just closes the dialog.
                        Dialog dialog3 = prospectManagementActivity.getToolbarHelper();
                        if (dialog3 != null) {
                            dialog3.dismiss();
                        }
                        String error = viewState.getError();
                        if (error != null) {
                            AppUtilsKt.showShortToast(prospectManagementActivity, error);
                            return;
                        }
                        return;
                    }
                }
            case 1:
                RegisterActivity registerActivity = (RegisterActivity) baseActivity2;
                ViewState viewState2 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(registerActivity, "this$0");
                Status status2 = viewState2 != null ? viewState2.getStatus() : null;
                // Same ERROR, LOADING, SUCCESS order as case 0; a null state or status gives -1
                // and returns without touching the dialog.
                int registerStatusIndex = status2 == null ? -1 : branch(status2, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (registerStatusIndex != 1) {
                    if (registerStatusIndex != 2) {
                        if (registerStatusIndex != 3) {
                            return;
                        }
                        // SUCCESS path. The progress dialog is closed first, then every login
                        // field is written before handleDeeplink runs, so all of them are already
                        // stored when it is called.
                        Dialog progressDialog = registerActivity.getProgressDialog();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        OtpEmpResponse otpEmpResponse = (OtpEmpResponse) viewState2.getData();
                        if (otpEmpResponse != null) {
                            otpEmpResponse.getUserDetails();
                        }
                        OtpEmpResponse otpEmpResponse2 = (OtpEmpResponse) viewState2.getData();
                        if (otpEmpResponse2 != null) {
                            otpEmpResponse2.getToken();
                        }
                        // Advances the activity's OTP field index by one on each successful
                        // response, so two SUCCESS emissions advance it by two.
                        registerActivity.setOtpFieldIndex(registerActivity.getOtpFieldIndex() + 1);
                        OtpEmpResponse otpEmpResponse3 = (OtpEmpResponse) viewState2.getData();
                        if (otpEmpResponse3 != null) {
                            otpEmpResponse3.getRefreshToken();
                        }
                        // Login status is stored as false here while the session flag further down
                        // is set to true; both flags are written on every success.
                        UserPrefs.saveLoginStatus(registerActivity, false);
                        OtpEmpResponse otpEmpResponse4 = (OtpEmpResponse) viewState2.getData();
                        // String.valueOf turns a missing response or token into the text "null",
                        // and that text is what gets stored in that case.
                        UserPrefs.saveApiToken(registerActivity, String.valueOf(otpEmpResponse4 != null ? otpEmpResponse4.getToken() : null));
                        OtpEmpResponse otpEmpResponse5 = (OtpEmpResponse) viewState2.getData();
                        // The refresh token follows the same rule: a missing response or token is
                        // stored as the text "null".
                        UserPrefs.saveRefreshToken(registerActivity, String.valueOf(otpEmpResponse5 != null ? otpEmpResponse5.getRefreshToken() : null));
                        OtpEmpResponse otpEmpResponse6 = (OtpEmpResponse) viewState2.getData();
                        EmpItem userDetails;
                        // empId falls back to 0 when the response or its user details are missing.
                        // It is written to the user_data preferences in private mode, and
                        // apply() commits to disk in the background.
                        int empId = (otpEmpResponse6 == null || (userDetails = otpEmpResponse6.getUserDetails()) == null) ? 0 : userDetails.getEmpId();
                        SharedPreferences.Editor edit = registerActivity.getSharedPreferences(registerActivity.getString(R.string.user_data), Context.MODE_PRIVATE).edit();
                        edit.putInt("empId", empId);
                        edit.apply();
                        OtpEmpResponse otpEmpResponse7 = (OtpEmpResponse) viewState2.getData();
                        if (otpEmpResponse7 != null) {
                            EmpItem userDetails2 = otpEmpResponse7.getUserDetails();
                            if (userDetails2 != null) {
                                // The employee type is written only when the response and its user
                                // details exist; otherwise nothing is written for it here.
                                UserPrefs.saveCpType(registerActivity, userDetails2.getEmpType());
                            }
                        }
                        // The profile fields below all read from this one data snapshot. Each one
                        // falls back to an empty string when the response, its details or the
                        // field itself is null.
                        OtpEmpResponse otpEmpResponse8 = (OtpEmpResponse) viewState2.getData();
                        EmpItem nameDetails;
                        String empName;
                        if (otpEmpResponse8 == null || (nameDetails = otpEmpResponse8.getUserDetails()) == null || (empName = nameDetails.getEmpName()) == null) {
                            empName = "";
                        }
                        UserPrefs.saveCpFirstName(registerActivity, empName);
                        EmpItem imageDetails;
                        String empImage;
                        if (otpEmpResponse8 == null || (imageDetails = otpEmpResponse8.getUserDetails()) == null || (empImage = imageDetails.getEmpImage()) == null) {
                            empImage = "";
                        }
                        UserPrefs.saveCpImage(registerActivity, empImage);
                        EmpItem phoneDetails;
                        String empPhone;
                        if (otpEmpResponse8 == null || (phoneDetails = otpEmpResponse8.getUserDetails()) == null || (empPhone = phoneDetails.getEmpPhone()) == null) {
                            empPhone = "";
                        }
                        UserPrefs.saveCpPhone(registerActivity, empPhone);
                        EmpItem createdOnDetails;
                        String empCreatedOn;
                        if (otpEmpResponse8 == null || (createdOnDetails = otpEmpResponse8.getUserDetails()) == null || (empCreatedOn = createdOnDetails.getEmpCreatedOn()) == null) {
                            // The creation value falls back to the text "0", unlike the name,
                            // image and phone fields, which fall back to an empty string.
                            empCreatedOn = "0";
                        }
                        UserPrefs.saveCpCreatedBy(registerActivity, empCreatedOn);
                        if (otpEmpResponse8 != null) {
                            EmpItem userDetails3 = otpEmpResponse8.getUserDetails();
                            if (userDetails3 != null) {
                                UserPrefs.saveCpType(registerActivity, userDetails3.getEmpType());
                            }
                        }
                        // Marks the session active only after all profile and token fields have
                        // been written.
                        UserPrefs.saveSessionActive(registerActivity, true);
                        // empTypeTwo is true only when the details report type 2; both outcomes of
                        // the check end in handleDeeplink.
                        boolean empTypeTwo = false;
                        if (otpEmpResponse8 != null) {
                            EmpItem userDetails4 = otpEmpResponse8.getUserDetails();
                            if (userDetails4 != null && userDetails4.getEmpType() == 2) {
                                empTypeTwo = true;
                            }
                        }
                        if (empTypeTwo) {
                            registerActivity.handleDeeplink();
                            return;
                        } else {
                            registerActivity.handleDeeplink();
                            return;
                        }
                    }
                    // LOADING shows the progress dialog only if the activity has created one.
                    if (registerActivity.getProgressDialog() != null) {
                        Dialog progressDialog2 = registerActivity.getProgressDialog();
                        if (progressDialog2 != null) {
                            progressDialog2.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // ERROR: a null state never gets here, since it maps to -1 above. The error toast
                // is shown before the progress dialog is closed.
                Intrinsics.checkNotNull(viewState2);
                String error2 = viewState2.getError();
                if (error2 != null) {
                    AppUtilsKt.showToast(registerActivity, error2);
                }
                Dialog progressDialog3 = registerActivity.getProgressDialog();
                if (progressDialog3 != null) {
                    progressDialog3.dismiss();
                    return;
                }
                return;
            case 2:
                SignUpActivity signUpActivity = (SignUpActivity) baseActivity2;
                ViewState viewState3 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                Status status3 = viewState3.getStatus();
                // Order SUCCESS, LOADING, ERROR: here 1 is SUCCESS and 3 is ERROR, the reverse of
                // cases 0 and 1.
                int signUpStatusIndex = status3 == null ? -1 : branch(status3, Status.SUCCESS, Status.LOADING, Status.ERROR);
                if (signUpStatusIndex != 1) {
                    if (signUpStatusIndex != 2) {
                        if (signUpStatusIndex != 3) {
                            return;
                        }
                        {
                            // ERROR requires the activity's dialog to exist, or checkNotNull
                            // throws. The dialog is dismissed only if it is showing, and the
                            // message goes through the application context, not the activity.
                            Dialog viewModel = signUpActivity.getViewModel();
                            Intrinsics.checkNotNull(viewModel);
                            if (viewModel.isShowing()) {
                                Dialog viewModel2 = signUpActivity.getViewModel();
                                if (viewModel2 != null) {
                                    viewModel2.dismiss();
                                }
                            }
                            String error3 = viewState3.getError();
                            if (error3 != null) {
                                Context applicationContext = signUpActivity.getApplicationContext();
                                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                                AppUtilsKt.showShortToast(applicationContext, error3);
                                return;
                            }
                            return;
                        }
                    } else if (signUpActivity.getViewModel() != null) {
                        Dialog viewModel3 = signUpActivity.getViewModel();
                        if (viewModel3 != null) {
                            viewModel3.show();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    {
                        // SUCCESS path. It also requires the dialog to exist, and it dismisses the
                        // dialog only when it is showing.
                        Dialog viewModel4 = signUpActivity.getViewModel();
                        Intrinsics.checkNotNull(viewModel4);
                        if (viewModel4.isShowing()) {
                            Dialog viewModel5 = signUpActivity.getViewModel();
                            if (viewModel5 != null) {
                                viewModel5.dismiss();
                            }
                        }
                        // If a fragment tagged SignupOtpVerifyDialog is already attached, the one
                        // held in the activity's dialog field is dismissed first, so a repeated
                        // SUCCESS replaces the verification dialog rather than stacking a second
                        // one. Reading that field throws if it was never assigned.
                        if (signUpActivity.getSupportFragmentManager().findFragmentByTag("SignupOtpVerifyDialog") != null) {
                            OtpVerifyDialogFragment otpDialog = signUpActivity.dialog;
                            if (otpDialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            otpDialog.dismiss();
                        }
                        // The email currently typed in et_email is what the new verification
                        // dialog receives.
                        String email = ((EditText) signUpActivity.getCachedView(R.id.et_email)).getText().toString();
                        // The activity's callback must be set before any SUCCESS arrives;
                        // otherwise the uninitialized-property exception is thrown and no dialog
                        // is shown.
                        CustomerActionListener customerActionListener = signUpActivity.getDialogCallback();
                        if (customerActionListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("otpVerifyCallback");
                            throw null;
                        }
                        (signUpActivity.dialog = OtpVerifyDialogFragment.Factory.newInstance(1, email, null, customerActionListener)).setStyle(androidx.fragment.app.DialogFragment.STYLE_NORMAL, R.style.MyDialogTheme);
                        // The new fragment, built with mode 1, the email, no third value and the
                        // callback, and styled with MyDialogTheme, is read back from the
                        // activity's field, which now holds it.
                        OtpVerifyDialogFragment otpDialog2 = signUpActivity.dialog;
                        if (otpDialog2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialog");
                            throw null;
                        }
                        // It is shown under the same tag the lookup above searches for, which lets
                        // the next SUCCESS find and dismiss it.
                        otpDialog2.show(signUpActivity.getSupportFragmentManager(), "SignupOtpVerifyDialog");
                        return;
                    }
                }
            case 3:
                SplashAct splashAct = (SplashAct) baseActivity2;
                ViewState viewState4 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(splashAct, "this$0");
                Status status4 = viewState4 == null ? null : viewState4.getStatus();
                // Order ERROR, LOADING, SUCCESS. A null state or status (-1) still dismisses the
                // helper dialog, as case 4 also does, while the other cases do nothing on -1.
                int splashStatusIndex = status4 == null ? -1 : branch(status4, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (splashStatusIndex != 1) {
                    if (splashStatusIndex != 2) {
                        if (splashStatusIndex != 3) {
                            Dialog helper = splashAct.getHelper();
                            if (helper != null) {
                                helper.dismiss();
                                return;
                            }
                            return;
                        }
                        // SUCCESS dismisses the dialog before looking at the payload.
                        Dialog helper2 = splashAct.getHelper();
                        if (helper2 != null) {
                            helper2.dismiss();
                        }
                        // A SUCCESS with null data is handled as a launch failure and shows the
                        // same error dialog that ERROR shows.
                        if (viewState4.getData() != null) {
                            ConfigResponse configResponse = (ConfigResponse) viewState4.getData();
                            Intrinsics.checkNotNullParameter(configResponse, "data");
                            // The whole ConfigResponse is serialized to JSON with a new Gson
                            // instance and stored as one string under the key config in the
                            // user_data preferences.
                            String json = new Gson().toJson(configResponse);
                            SharedPreferences.Editor edit2 = splashAct.getSharedPreferences(splashAct.getString(R.string.user_data), Context.MODE_PRIVATE).edit();
                            edit2.putString("config", json);
                            edit2.apply();
                            // apply() updates the in-memory preferences at once, so reading the
                            // config back on this line already sees the new JSON even before the
                            // disk write finishes.
                            Log.d("splashVM", "configDataLD: " + UserPrefs.getConfig(splashAct));
                            // The app-version request starts only after the config has been saved,
                            // and only when the activity holds a view model reference; without one
                            // the flow stops here.
                            ViewModelRef viewModelRef = splashAct.getConfigViewModel();
                            if (viewModelRef != null) {
                                SplashViewModel splashViewModel = viewModelRef.viewModel;
                                // versionState is set to loading before the request is enqueued,
                                // so its observers see LOADING before AppVersionCallback delivers
                                // a result to the same view model.
                                splashViewModel.versionState.setValue(ViewState.Companion.loading());
                                WingmanApp.ServiceLocator.INSTANCE.headerService().getUpdatableAppVersion("WINNRE").enqueue(new AppVersionCallback(splashViewModel));
                                return;
                            }
                            return;
                        }
                        ErrorDialog errorDialog = new ErrorDialog(splashAct);
                        String string = splashAct.getString(R.string.error_launch);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_launch)");
                        errorDialog.showError(string);
                        return;
                    }
                    // LOADING shows the helper dialog when present.
                    Dialog helper3 = splashAct.getHelper();
                    if (helper3 != null) {
                        helper3.show();
                        return;
                    }
                    return;
                }
                {
                    // ERROR closes the dialog and shows the launch error through a new
                    // ErrorDialog; no retry is started here.
                    Dialog helper4 = splashAct.getHelper();
                    if (helper4 != null) {
                        helper4.dismiss();
                    }
                    ErrorDialog errorDialog2 = new ErrorDialog(splashAct);
                    String string2 = splashAct.getString(R.string.error_launch);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_launch)");
                    errorDialog2.showError(string2);
                    return;
                }
            case 4:
                SurveyFormActivity surveyFormActivity = (SurveyFormActivity) baseActivity2;
                ViewState viewState5 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(surveyFormActivity, "this$0");
                Status status5 = viewState5.getStatus();
                // Order LOADING, SUCCESS, ERROR: 1 shows the dialog, 2 fills the spinner, 3
                // reports failure, and -1 only dismisses the dialog.
                int surveyFormStatusIndex = status5 == null ? -1 : branch(status5, Status.LOADING, Status.SUCCESS, Status.ERROR);
                if (surveyFormStatusIndex != 1) {
                    if (surveyFormStatusIndex == 2) {
                        Dialog surveyHelper = surveyFormActivity.getSurveyHelper();
                        if (surveyHelper != null) {
                            surveyHelper.dismiss();
                        }
                        // A null project list is replaced by the shared empty list, so the
                        // activity and the spinner always get a non-null list, possibly empty.
                        List list2 = (List) viewState5.getData();
                        if (list2 != null) {
                            list = list2;
                        }
                        surveyFormActivity.setProjects(list);
                        Iterable iterable = list;
                        // collectionSizeOrDefault uses the list size as the starting capacity, or
                        // 10 if the iterable is not a Collection. Each project maps to exactly one
                        // name, with a null name becoming an empty string, so spinner position 2
                        // still matches projects[2].
                        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            String projectName = ((ProjectContentForSearch) it.next()).getProjectName();
                            if (projectName == null) {
                                projectName = "";
                            }
                            arrayList.add(projectName);
                        }
                        // The names are copied into a second ArrayList, and that copy is what the
                        // adapter receives.
                        ArrayList arrayList2 = new ArrayList(arrayList);
                        // Each SUCCESS builds a new adapter and, just below, a new selection
                        // listener for et_project, replacing any set by an earlier load.
                        ArrayAdapter<String> surveyFormSpinnerAdapter = new SurveyFormSpinnerAdapter(surveyFormActivity, arrayList2);
                        // Dropdown rows use the platform's simple_spinner_dropdown_item layout.
                        surveyFormSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((AppCompatSpinner) surveyFormActivity.findViewById(R.id.et_project)).setAdapter(surveyFormSpinnerAdapter);
                        ((AppCompatSpinner) surveyFormActivity.findViewById(R.id.et_project)).setOnItemSelectedListener(new SurveyFormSpinnerListener(surveyFormActivity));
                        return;
                    } else if (surveyFormStatusIndex != 3) {
                        Dialog surveyHelper2 = surveyFormActivity.getSurveyHelper();
                        if (surveyHelper2 != null) {
                            surveyHelper2.dismiss();
                            return;
                        }
                        return;
                    } else {
                        Dialog surveyHelper3 = surveyFormActivity.getSurveyHelper();
                        if (surveyHelper3 != null) {
                            surveyHelper3.dismiss();
                        }
                        // ERROR shows a fixed message and ignores any error text the state
                        // carries.
                        Toast.makeText(surveyFormActivity, "Failed to load projects", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Dialog surveyHelper4 = surveyFormActivity.getSurveyHelper();
                    if (surveyHelper4 != null) {
                        surveyHelper4.show();
                        return;
                    }
                    return;
                }
            case 5:
                SurveyStatusActivity surveyStatusActivity = (SurveyStatusActivity) baseActivity2;
                ViewState viewState6 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(surveyStatusActivity, "this$0");
                Status status6 = viewState6 == null ? null : viewState6.getStatus();
                // Order LOADING, SUCCESS, ERROR; only 2 (SUCCESS) does anything, so loading and
                // error states leave the current items as they are.
                if ((status6 == null ? -1 : branch(status6, Status.LOADING, Status.SUCCESS, Status.ERROR)) == 2) {
                    ArrayList<ProjectFilterItem> arrayList3 = surveyStatusActivity.getProjectItems();
                    // The activity's projectItems list is cleared and rebuilt in place rather than
                    // replaced. The data must be non-null here, or checkNotNull throws.
                    arrayList3.clear();
                    Object data = viewState6.getData();
                    Intrinsics.checkNotNull(data);
                    int size = ((List) data).size();
                    // Each project becomes one filter item with its id, name and logo and
                    // selection set to false, in the same order; a list of 3 projects yields 3
                    // unselected items.
                    for (int index = 0; index < size; index++) {
                        arrayList3.add(new ProjectFilterItem(((ProjectContentForSearch) ((List) viewState6.getData()).get(index)).getId(), ((ProjectContentForSearch) ((List) viewState6.getData()).get(index)).getProjectName(), ((ProjectContentForSearch) ((List) viewState6.getData()).get(index)).getProjectLogo(), false));
                    }
                    return;
                }
                return;
            case 6:
                AddTeamMemberActivity addTeamMemberActivity = (AddTeamMemberActivity) baseActivity2;
                ViewState viewState7 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(addTeamMemberActivity, "this$0");
                // A null state is ignored entirely.
                if (viewState7 != null) {
                    Status status7 = viewState7.getStatus();
                    // Order LOADING, ERROR, SUCCESS: 2 is ERROR and 3 is SUCCESS; -1 does nothing.
                    int addTeamMemberStatusIndex = status7 == null ? -1 : branch(status7, Status.LOADING, Status.ERROR, Status.SUCCESS);
                    // getHelper is called right here and lazyOf just wraps its result, so every
                    // branch below works on that same dialog instance.
                    kotlin.Lazy lazy = kotlin.LazyKt.lazyOf(addTeamMemberActivity.getHelper());
                    if (addTeamMemberStatusIndex == 1) {
                        Dialog dialog4 = (LoadingDialog) lazy.getValue();
                        if (dialog4 != null) {
                            dialog4.show();
                            return;
                        }
                        return;
                    } else if (addTeamMemberStatusIndex != 2) {
                        if (addTeamMemberStatusIndex == 3) {
                            Dialog dialog5 = (LoadingDialog) lazy.getValue();
                            if (dialog5 != null) {
                                dialog5.dismiss();
                            }
                            // editMode picks between the update and the add message; both paths
                            // then set RESULT_OK and finish.
                            if (addTeamMemberActivity.getEditMode()) {
                                AppUtilsKt.showToast(addTeamMemberActivity, "Team member details Updated successfully");
                            } else {
                                AppUtilsKt.showToast(addTeamMemberActivity, "Team member Added Successfully");
                            }
                            // The activity finishes only on this index,
                            // so after an error it stays open and shows the snackbar.
                            addTeamMemberActivity.setResult(Activity.RESULT_OK);
                            addTeamMemberActivity.finish();
                            return;
                        }
                        return;
                    } else {
                        // ERROR closes the dialog and shows the message as a snackbar; with a null
                        // message nothing is shown, and the screen stays open either way.
                        Dialog dialog6 = (LoadingDialog) lazy.getValue();
                        if (dialog6 != null) {
                            dialog6.dismiss();
                        }
                        String error4 = viewState7.getError();
                        if (error4 != null) {
                            AppUtilsKt.showSnackbar(addTeamMemberActivity, error4);
                            return;
                        }
                        return;
                    }
                }
                return;
            case 7:
                TeamMembersActivity teamMembersActivity = (TeamMembersActivity) baseActivity2;
                ViewState viewState8 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(teamMembersActivity, "this$0");
                Status status8 = viewState8 == null ? null : viewState8.getStatus();
                // Order LOADING, ERROR, SUCCESS; -1 does nothing.
                int teamMembersStatusIndex = status8 == null ? -1 : branch(status8, Status.LOADING, Status.ERROR, Status.SUCCESS);
                if (teamMembersStatusIndex != 1) {
                    if (teamMembersStatusIndex == 2) {
                        // ERROR stops the pull-to-refresh spinner if it was running and closes the
                        // dialog before reporting the message.
                        if (((SwipeRefreshLayout) teamMembersActivity.findViewById(R.id.refreshLayout)).isRefreshing()) {
                            ((SwipeRefreshLayout) teamMembersActivity.findViewById(R.id.refreshLayout)).setRefreshing(false);
                        }
                        Dialog activityHelper = teamMembersActivity.getActivityHelper();
                        if (activityHelper != null) {
                            activityHelper.dismiss();
                        }
                        String error5 = viewState8.getError();
                        if (error5 != null) {
                            AppUtilsKt.showToast(teamMembersActivity, error5);
                        }
                        // The scroll listener's rollbackPage runs on every ERROR, whether or not a
                        // message was shown, provided the activity has a listener.
                        com.beltenor.brigade.utils.PaginatingScrollListener endlessScrollListener2 = teamMembersActivity.getScrollListener();
                        if (endlessScrollListener2 != null) {
                            endlessScrollListener2.rollbackPage();
                            return;
                        }
                        return;
                    } else if (teamMembersStatusIndex != 3) {
                        return;
                    } else {
                        // SUCCESS has two modes. During a pull-to-refresh the list is always
                        // replaced, whatever the page's first flag says; otherwise the first flag
                        // decides between replacing and appending.
                        Dialog activityHelper2 = teamMembersActivity.getActivityHelper();
                        if (activityHelper2 != null) {
                            activityHelper2.dismiss();
                        }
                        if (((SwipeRefreshLayout) teamMembersActivity.findViewById(R.id.refreshLayout)).isRefreshing()) {
                            ((SwipeRefreshLayout) teamMembersActivity.findViewById(R.id.refreshLayout)).setRefreshing(false);
                            // A refresh replaces the list with this page's content, or with the
                            // empty list when content is missing, then replays the slide-up layout
                            // animation.
                            teamMembersActivity.getTeamMembers().clear();
                            ArrayList<contentTM> arrayList4 = teamMembersActivity.getTeamMembers();
                            TeamMemberListResponse teamMemberListResponse = (TeamMemberListResponse) viewState8.getData();
                            List<contentTM> content;
                            arrayList4.addAll((teamMemberListResponse == null || (content = teamMemberListResponse.getContent()) == null) ? list : content);
                            RecyclerView recyclerView = (RecyclerView) teamMembersActivity.findViewById(R.id.teamRCV);
                            Intrinsics.checkNotNullExpressionValue(recyclerView, "teamRCV");
                            recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_anim_slideup));
                            // The list is scrolled to the top before the layout animation is
                            // scheduled for the next layout pass.
                            recyclerView.scrollToPosition(0);
                            recyclerView.scheduleLayoutAnimation();
                        } else {
                            Dialog activityHelper3 = teamMembersActivity.getActivityHelper();
                            if (activityHelper3 != null) {
                                activityHelper3.dismiss();
                            }
                            TeamMemberListResponse teamMemberListResponse2 = (TeamMemberListResponse) viewState8.getData();
                            // A null response counts as not first, so it goes to the append
                            // branch, which then adds the empty list.
                            if (teamMemberListResponse2 == null ? false : teamMemberListResponse2.getFirst()) {
                                // First page: clear and replace, with the same animation as a
                                // refresh. This branch reads getData() again and relies on it
                                // being the same non-null response checked just above.
                                teamMembersActivity.getTeamMembers().clear();
                                ArrayList<contentTM> arrayList5 = teamMembersActivity.getTeamMembers();
                                List<contentTM> content2 = ((TeamMemberListResponse) viewState8.getData()).getContent();
                                arrayList5.addAll(content2 != null ? content2 : list);
                                RecyclerView recyclerView2 = (RecyclerView) teamMembersActivity.findViewById(R.id.teamRCV);
                                Intrinsics.checkNotNullExpressionValue(recyclerView2, "teamRCV");
                                recyclerView2.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView2.getContext(), R.anim.layout_anim_slideup));
                                recyclerView2.scrollToPosition(0);
                                recyclerView2.scheduleLayoutAnimation();
                            } else {
                                // Later pages are appended: with 20 items shown and a 20-item
                                // page, the list grows to 40 without animation or scrolling.
                                ArrayList<contentTM> arrayList6 = teamMembersActivity.getTeamMembers();
                                TeamMemberListResponse teamMemberListResponse4 = (TeamMemberListResponse) viewState8.getData();
                                List<contentTM> content3;
                                arrayList6.addAll((teamMemberListResponse4 == null || (content3 = teamMemberListResponse4.getContent()) == null) ? list : content3);
                            }
                        }
                        // The adapter gets a full change notice after any of the three paths,
                        // since items may have been cleared, replaced or appended.
                        RecyclerView.Adapter adapter = teamMembersActivity.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Placeholder visibility is decided from the list after merging, so an
                        // empty refresh or first page shows phTeamTV.
                        if (teamMembersActivity.getTeamMembers().isEmpty()) {
                            ((AppCompatTextView) teamMembersActivity.findViewById(R.id.phTeamTV)).setVisibility(View.VISIBLE);
                            return;
                        } else {
                            ((AppCompatTextView) teamMembersActivity.findViewById(R.id.phTeamTV)).setVisibility(View.GONE);
                            return;
                        }
                    }
                } else if (!((SwipeRefreshLayout) teamMembersActivity.findViewById(R.id.refreshLayout)).isRefreshing()) {
                    // LOADING shows the dialog only when no pull-to-refresh is running, so the
                    // dialog and the refresh spinner do not both appear from this code.
                    Dialog activityHelper4 = teamMembersActivity.getActivityHelper();
                    if (activityHelper4 != null) {
                        activityHelper4.show();
                        return;
                    }
                    return;
                } else {
                    return;
                }
            case 8:
                RegistrationTutorialsActivity registrationTutorialsActivity = (RegistrationTutorialsActivity) baseActivity2;
                ViewState viewState9 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(registrationTutorialsActivity, "this$0");
                Status status9 = viewState9 == null ? null : viewState9.getStatus();
                // Order ERROR, LOADING, SUCCESS. Each status moves the tutorial pager: ERROR to
                // page 5, LOADING to page 3, and SUCCESS to page 4 after saving credentials; -1
                // leaves the page unchanged.
                int tutorialsStatusIndex = status9 == null ? -1 : branch(status9, Status.ERROR, Status.LOADING, Status.SUCCESS);
                if (tutorialsStatusIndex != 1) {
                    if (tutorialsStatusIndex != 2) {
                        if (tutorialsStatusIndex != 3) {
                            return;
                        }
                        {
                            // These are the same credential steps as case 1: login status false,
                            // then the access and refresh tokens, where a missing response or
                            // token is stored as the text "null".
                            UserPrefs.saveLoginStatus(registrationTutorialsActivity, false);
                            registrationFromMohur registrationfrommohur = (registrationFromMohur) viewState9.getData();
                            UserPrefs.saveApiToken(registrationTutorialsActivity, String.valueOf(registrationfrommohur != null ? registrationfrommohur.getAccessToken() : null));
                            registrationFromMohur registrationfrommohur2 = (registrationFromMohur) viewState9.getData();
                            UserPrefs.saveRefreshToken(registrationTutorialsActivity, String.valueOf(registrationfrommohur2 != null ? registrationfrommohur2.getRefreshToken() : null));
                            registrationFromMohur registrationfrommohur3 = (registrationFromMohur) viewState9.getData();
                            // The user id defaults to 0 when the response or its user is missing,
                            // and it is saved before the page changes.
                            int userId = 0;
                            if (registrationfrommohur3 != null) {
                                user user2 = registrationfrommohur3.getUser();
                                if (user2 != null) {
                                    userId = user2.getId();
                                }
                            }
                            UserPrefs.saveCpId(registrationTutorialsActivity, userId);
                            registrationTutorialsActivity.setCurrentPage(4);
                            return;
                        }
                    } else {
                        registrationTutorialsActivity.setCurrentPage(3);
                        return;
                    }
                } else {
                    registrationTutorialsActivity.setCurrentPage(5);
                    return;
                }
            case 9:
                DocumentListActivity documentListActivity = (DocumentListActivity) baseActivity2;
                ViewState viewState10 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(documentListActivity, "this$0");
                Status status10 = viewState10 == null ? null : viewState10.getStatus();
                // Order ERROR, LOADING, SUCCESS; -1 does nothing. documents is the activity's own
                // list, changed in place.
                int documentListStatusIndex = status10 == null ? -1 : branch(status10, Status.ERROR, Status.LOADING, Status.SUCCESS);
                ArrayList arrayList7 = documentListActivity.documents;
                if (documentListStatusIndex != 1) {
                    if (documentListStatusIndex != 2) {
                        if (documentListStatusIndex != 3) {
                            return;
                        }
                        {
                            // SUCCESS dismisses the dialog and clears documents before filtering,
                            // so a null or empty payload leaves the list empty.
                            Dialog viewModel8 = documentListActivity.getViewModel();
                            if (viewModel8 != null) {
                                viewModel8.dismiss();
                            }
                            arrayList7.clear();
                            Collection collection2 = (Collection) viewState10.getData();
                            // Any document whose status is NOT_APPLICABLE is dropped. A document
                            // whose type equals rera, ignoring case, never goes into documents; it
                            // becomes pendingDocument, and if several qualify the last one wins.
                            // Example: [A/OK, RERA/PENDING, B/NOT_APPLICABLE] gives documents [A]
                            // and pendingDocument RERA. If none qualifies, pendingDocument keeps
                            // its earlier value.
                            if (!(collection2 == null || collection2.isEmpty())) {
                                int size2 = ((List) viewState10.getData()).size();
                                for (int index = 0; index < size2; index++) {
                                    if (!StringsKt.equals(((ProfileDocument) ((List) viewState10.getData()).get(index)).getType(), "rera", true)) {
                                        if (!Intrinsics.areEqual(((ProfileDocument) ((List) viewState10.getData()).get(index)).getStatus(), "NOT_APPLICABLE")) {
                                            arrayList7.add(((List) viewState10.getData()).get(index));
                                        }
                                    } else if (!Intrinsics.areEqual(((ProfileDocument) ((List) viewState10.getData()).get(index)).getStatus(), "NOT_APPLICABLE")) {
                                        documentListActivity.pendingDocument = (ProfileDocument) ((List) viewState10.getData()).get(index);
                                    }
                                }
                                return;
                            }
                            return;
                        }
                    }
                    // LOADING shows the dialog when one exists.
                    Dialog viewModel6 = documentListActivity.getViewModel();
                    if (viewModel6 != null) {
                        viewModel6.show();
                        return;
                    }
                    return;
                }
                {
                    // ERROR shows the message if there is one, closes the dialog and empties
                    // documents, so entries from an earlier load are not kept.
                    String error6 = viewState10.getError();
                    if (error6 != null) {
                        AppUtilsKt.showToast(documentListActivity, error6);
                    }
                    Dialog viewModel7 = documentListActivity.getViewModel();
                    if (viewModel7 != null) {
                        viewModel7.dismiss();
                    }
                    arrayList7.clear();
                    return;
                }
            default:
                // Any other kind defers to the shared BaseActivity handler; target must be a
                // BaseActivity, or the cast throws.
                BaseActivity.onViewStateChanged((BaseActivity) baseActivity2, (ViewState) obj);
                return;
        }
    }

    /** Position (1, 2, 3) of status in the order the screen's own status switch lists them; -1 if absent. */
    private static int branch(Status status, Status... order) {
        // Returns at the first match. Example: branch(LOADING, ERROR, LOADING, SUCCESS) returns 2,
        // and the same status with the order LOADING, SUCCESS, ERROR returns 1.
        for (int i = 0; i < order.length; i++) {
            if (order[i] == status) {
                return i + 1;
            }
        }
        // Reached only when status is not among the values passed. Each caller treats -1 as no
        // match, and so does a null status, which callers map to -1 without calling here.
        return -1;
    }
}
