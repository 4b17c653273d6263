/*
 * Submits a four-box OTP on the survey form: the boxes' texts are joined and sent to the survey
 * view model with the activity's pending index, otherwise a toast asks for the complete code.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.beltenor.brigade.ui.survey_form.SurveyFormActivity;

public final class OtpSubmitListener implements View.OnClickListener {

    public final EditText firstDigit;

    public final EditText secondDigit;

    public final EditText thirdDigit;

    public final EditText fourthDigit;

    public final SurveyFormActivity activity;

    public final Context context;

    public OtpSubmitListener(EditText editText, EditText editText2, EditText editText3, EditText editText4, SurveyFormActivity surveyFormActivity, SurveyFormActivity context) {
        this.firstDigit = editText;
        this.secondDigit = editText2;
        this.thirdDigit = editText3;
        this.fourthDigit = editText4;
        this.activity = surveyFormActivity;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        SurveyFormActivity surveyFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(surveyFormActivity, "this$0");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        StringBuilder sb = new StringBuilder();
        sb.append(this.firstDigit.getText());
        sb.append(this.secondDigit.getText());
        sb.append(this.thirdDigit.getText());
        sb.append(this.fourthDigit.getText());
        String sb2 = sb.toString();
        // Only the joined length is checked, not each box: "12", "3", "" and "4" give "1234" and
        // pass, while five characters in total fail.
        if (sb2.length() == 4) {
            Integer num = surveyFormActivity.getPendingIndex();
            // A null pending index falls through to the same incomplete-OTP toast.
            if (num != null) {
                OtpViewModel otpViewModel = surveyFormActivity.surveyVm;
                if (otpViewModel != null) {
                    otpViewModel.verifyOtp2(num, sb2);
                    return;
                } else {
                    // An unset surveyVm throws the uninitialized-property exception instead of
                    // showing the toast.
                    Intrinsics.throwUninitializedPropertyAccessException("surveyVm");
                    throw null;
                }
            }
        }
        Toast.makeText(context, "Please enter complete OTP", Toast.LENGTH_SHORT).show();
    }
}
