/*
 * When the RERA number field on the sign-up screen loses focus, checks its text and starts a
 * remote verification, putting a loading state into the view model's repository first. A
 * panVerification flag in the remote config saved in UserPrefs switches the check from RERA to
 * PAN. PAN input must match a fixed pattern before any request is sent, while RERA input is sent
 * as typed. Responses go to PanVerificationCallback or ReraVerificationCallback, which get the
 * same repository. A blank field only shows a toast that names whichever number is expected.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.beltenor.brigade.data.models.ConfigData;
import com.beltenor.brigade.data.models.ConfigResponse;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.brigade.utils.WingmanApp;
import com.beltenor.winnre.larsentoubro.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ReraFocusChangeListener implements View.OnFocusChangeListener {

    public final SignUpActivity activity;
    public final SignUpViewModel vm;

    public ReraFocusChangeListener(SignUpActivity activity, SignUpViewModel vm) {
        this.activity = activity;
        this.vm = vm;
    }

    @Override
    public final void onFocusChange(
            View v,
            boolean hasFocus

    ) {
        SignUpActivity activity = this.activity;
        SignUpViewModel vm = this.vm;
        // Nothing runs while the field has focus, so typing triggers no requests.
        if (!hasFocus) {
            Editable text = ((EditText) activity.getCachedView(R.id.et_rera_number)).getText();
            // The trimmed text decides blankness, so input made only of whitespace takes the
            // prompt branch below.
            CharSequence trimmed = kotlin.text.StringsKt.trim(text);
            if (trimmed != null && trimmed.length() != 0) {
                // Once the activity reports RERA as verified, leaving the field again sends no new
                // request.
                if (!activity.isReraVerified()) {
                    // PAN is verified instead of RERA when the remote config asks for it
                    boolean imple = false;
                    // A missing config or a missing jsonConfig leaves imple false, which falls
                    // back to RERA verification.
                    ConfigResponse response = UserPrefs.getConfig(activity);
                    if (response != null) {
                        ConfigData jsonConfig = response.getJsonConfig();
                        if (jsonConfig != null && jsonConfig.getPanVerification()) {
                            imple = true;
                        }
                    }
                    SignUpRepository verifyRera = vm.repository;
                    if (imple) {
                        String s = kotlin.text.StringsKt.trim(((EditText) activity.getCachedView(R.id.et_rera_number)).getText()).toString();
                        // Example: "ABCDE1234F" passes (five capitals, four digits, one capital);
                        // "abcde1234f" or "ABCDE1234FG" fails, because matches() must cover the
                        // whole trimmed string.
                        Pattern compile = Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]");
                        Matcher matcher = compile.matcher(s);
                        if (!matcher.matches()) {
                            AppUtilsKt.showShortToast(activity.getApplicationContext(), "Please enter valid PAN Number");
                        } else {
                            // Loading is set before the call is enqueued, so observers see it
                            // before the callback writes the result to panState.
                            verifyRera.panState.setValue(ViewState.Companion.loading());
                            WingmanApp.ServiceLocator.INSTANCE.headerService().verifySignupPan(s).enqueue(
                                    new PanVerificationCallback(verifyRera));
                        }

                    } else {
                        // The RERA value is read again without trimming and gets no format check
                        // before it is sent.
                        String s5 = ((EditText) activity.getCachedView(R.id.et_rera_number)).getText().toString();
                        verifyRera.reraState.setValue(ViewState.Companion.loading());
                        WingmanApp.ServiceLocator.INSTANCE.headerService().verifySignupRera(s5).enqueue(
                                new ReraVerificationCallback(verifyRera));
                    }
                }
            } else if (!"LandT".equals("DLF")) {
                boolean imple = false;
                // The same config lookup as above decides whether the prompt asks for PAN or RERA.
                ConfigResponse response = UserPrefs.getConfig(activity);
                if (response != null) {
                    ConfigData jsonConfig = response.getJsonConfig();
                    if (jsonConfig != null && jsonConfig.getPanVerification()) {
                        imple = true;
                    }
                }
                if (imple) {
                    AppUtilsKt.showShortToast(activity.getApplicationContext(), "Please enter PAN Number");
                } else {
                    AppUtilsKt.showShortToast(activity.getApplicationContext(), "Please enter RERA Number");
                }
            }
        }
    }
}
