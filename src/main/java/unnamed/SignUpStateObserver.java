package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.RegistrationCpMaster;
import com.beltenor.brigade.data.models.RegistrationResponse;
import com.beltenor.brigade.data.models.RegistrationUser;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.documents.DocListingActivity;
import com.beltenor.brigade.ui.project_sm_selection.ActiveProjectActivity;
import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;
import com.webengage.sdk.android.Channel;
import com.webengage.sdk.android.User;
import com.webengage.sdk.android.UserProfile;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observes view-state changes on the sign-up screen; the mode given at construction selects the
 * stream. Mode 0 handles the registration result: one state shows the activity's dialog, the error
 * state toasts and dismisses it, and the success state dismisses it, saves tokens and profile
 * fields through ConfigLoader, logs the user into WebEngage when the config enables it, and opens
 * the active-project screen or the document list before finishing sign-up. Any other mode handles
 * email verification: success tints the tv_verify_email background, and an error shows a short
 * toast.
 */
public final class SignUpStateObserver implements LiveDataObserver {
    /**
     * 0 selects registration handling; every other value selects email verification.
     */
    public final int mode;
    public final SignUpActivity activity;

    public SignUpStateObserver(SignUpActivity signUpActivity, int i) {
        this.mode = i;
        this.activity = signUpActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                ViewState viewState = (ViewState) obj;
                // Throws if the observer was built with a null activity.
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Status status = viewState != null ? viewState.getStatus() : null;
                // StatusCase.of receives SUCCESS, LOADING and ERROR in that order, and the
                // branches below act on 1, 2 and 3 to match. A null state or status gives -1,
                // which falls through with no action.
                int i2 = status == null ? -1 : StatusCase.of(status, Status.SUCCESS, Status.LOADING, Status.ERROR);
                SignUpActivity signUpActivity = this.activity;
                if (i2 != 1) {
                    if (i2 != 2) {
                        if (i2 == 3) {
                            // viewState is non-null here, because a null state yields -1.
                            String error = viewState.getError();
                            if (error != null) {
                                AppUtilsKt.showToast(signUpActivity, error);
                            }
                            // getViewModel returns the progress Dialog; it may be null, so every
                            // show or dismiss is guarded.
                            Dialog viewModel = signUpActivity.getViewModel();
                            if (viewModel != null) {
                                viewModel.dismiss();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    Dialog viewModel2 = signUpActivity.getViewModel();
                    if (viewModel2 != null) {
                        viewModel2.show();
                        return;
                    }
                    return;
                }
                Dialog viewModel3 = signUpActivity.getViewModel();
                if (viewModel3 != null) {
                    viewModel3.dismiss();
                }
                // Each field re-reads getData. Missing data falls back as follows: tokens become
                // the text "null" through String.valueOf (not an empty string), the id becomes 0,
                // and the image and first name become empty strings.
                RegistrationResponse registrationResponse = (RegistrationResponse) viewState.getData();
                ConfigLoader.saveApiToken(signUpActivity, String.valueOf(registrationResponse != null ? registrationResponse.getAccessToken() : null));
                RegistrationResponse registrationResponse1 = (RegistrationResponse) viewState.getData();
                ConfigLoader.saveRefreshToken(signUpActivity, String.valueOf(registrationResponse1 != null ? registrationResponse1.getRefreshToken() : null));
                RegistrationResponse registrationResponse2 = (RegistrationResponse) viewState.getData();
                RegistrationUser user;
                ConfigLoader.saveCpId(signUpActivity, (registrationResponse2 == null || (user = registrationResponse2.getUser()) == null) ? 0 : user.getId());
                RegistrationResponse registrationResponse3 = (RegistrationResponse) viewState.getData();
                String imageUrl = (registrationResponse3 == null || (user = registrationResponse3.getUser()) == null) ? null : user.getImageUrl();
                ConfigLoader.saveCpImage(signUpActivity, imageUrl == null ? "" : imageUrl);
                RegistrationResponse registrationResponse4 = (RegistrationResponse) viewState.getData();
                String name = (registrationResponse4 == null || (user = registrationResponse4.getUser()) == null) ? null : user.getName();
                ConfigLoader.saveCpFirstName(signUpActivity, name == null ? "" : name);
                RegistrationResponse registrationResponse5 = (RegistrationResponse) viewState.getData();
                List<String> eligibleRoles = (registrationResponse5 == null || (user = registrationResponse5.getUser()) == null) ? null : user.getEligibleRoles();
                // Roles and the cpMaster status must be present, or checkNotNull throws. That
                // happens after the dialog is dismissed and the tokens are saved, but before any
                // navigation.
                Intrinsics.checkNotNull(eligibleRoles);
                ConfigLoader.saveEligibleRoles(signUpActivity, eligibleRoles);
                RegistrationResponse registrationResponse6 = (RegistrationResponse) viewState.getData();
                RegistrationCpMaster cpMaster;
                String status2 = (registrationResponse6 == null || (user = registrationResponse6.getUser()) == null || (cpMaster = user.getCpMaster()) == null) ? null : cpMaster.getStatus();
                Intrinsics.checkNotNull(status2);
                ConfigLoader.saveUserStatus(signUpActivity, status2);
                // Unchecked access is reached only when the roles check passed, which proves the
                // response and user are non-null.
                RegistrationUser user2 = ((RegistrationResponse) viewState.getData()).getUser();
                Intrinsics.checkNotNullParameter(user2, "user");
                ConfigResponse webEngageConfig = ConfigLoader.getConfig(WingmanApp.instance.getApplicationContext());
                ConfigData jsonConfig;
                // WebEngage login runs only when the config, its JSON part and webengageEnabled
                // are all present and true. It logs in with the hash id and sets a profile with
                // push opt-in.
                if (webEngageConfig != null && (jsonConfig = webEngageConfig.getJsonConfig()) != null && jsonConfig.getWebengageEnabled()) {
                    String hashId = user2.getHashId();
                    User user3 = WebEngageTracker.webEngageUser;
                    user3.login(hashId);
                    user3.setUserProfile(new UserProfile.Builder().setFirstName(user2.getName()).setEmail(user2.getEmail())
                            .setPhoneNumber(user2.getMobileNumber()).setOptIn(Channel.PUSH, true).build());
                }
                ConfigResponse configResponse = ConfigLoader.getConfig(signUpActivity);
                Boolean salesManagerEnabled = (configResponse == null || (jsonConfig = configResponse.getJsonConfig()) == null) ? null : jsonConfig.getSalesManagerEnabled();
                if (salesManagerEnabled != null) {
                    ConfigResponse configResponse2 = ConfigLoader.getConfig(signUpActivity);
                    ConfigData jsonConfig2;
                    // Only an explicit true opens the active-project screen; a null or false flag
                    // falls through to the document list.
                    if (Intrinsics.areEqual((Object) ((configResponse2 == null || (jsonConfig2 = configResponse2.getJsonConfig()) == null) ? null : jsonConfig2.getSalesManagerEnabled()), (Object) true)) {
                        signUpActivity.startActivity(new Intent(signUpActivity, ActiveProjectActivity.class));
                        // Both exits use the same slide-up transition and call finish, which
                        // removes sign-up from the back stack.
                        signUpActivity.overridePendingTransition(R.anim.enter_from_bottom, android.R.anim.fade_out);
                        signUpActivity.finish();
                        return;
                    }
                }
                Intent intent = new Intent(signUpActivity, DocListingActivity.class);
                // fromProfile false marks that the document list was opened from sign-up.
                intent.putExtra("fromProfile", false);
                signUpActivity.startActivity(intent);
                signUpActivity.overridePendingTransition(R.anim.enter_from_bottom, android.R.anim.fade_out);
                signUpActivity.finish();
                return;
            default:
                ViewState viewState2 = (ViewState) obj;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                Status status3 = viewState2 != null ? viewState2.getStatus() : null;
                // Only 1 and 3 act here; the loading state leaves the screen unchanged.
                int i4 = status3 == null ? -1 : StatusCase.of(status3, Status.SUCCESS, Status.LOADING, Status.ERROR);
                SignUpActivity signUpActivity2 = this.activity;
                if (i4 != 1) {
                    if (i4 == 3) {
                        String error2 = viewState2.getError();
                        if (error2 != null) {
                            Context applicationContext = signUpActivity2.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                            // The toast uses the application context; a null error message shows
                            // nothing.
                            AppUtilsKt.showShortToast(applicationContext, error2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                Drawable background = ((AppCompatTextView) signUpActivity2.getCachedView(R.id.tv_verify_email)).getBackground();
                Context applicationContext2 = signUpActivity2.getApplicationContext();
                // Tints the verification view's existing background with the happinestGreen color
                // resolved from the app context.
                androidx.core.graphics.drawable.DrawableCompat.setTint(background, ThemeColors.ColorResolver.getColor(applicationContext2, R.color.happinestGreen));
                return;
        }
    }
}
