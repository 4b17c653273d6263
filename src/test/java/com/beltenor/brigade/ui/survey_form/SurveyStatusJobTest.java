/*
 * Runs the survey flow from home's side menu against a StubServer. surveysFromHome resets the
 * server, signs in, opens "Survey Form" and waits for the two seeded rows. The main test fills the
 * survey form and confirms it through the four-box OTP dialog, first with a wrong code and then a
 * right one. It then refreshes the list and opens the new row's detail. The second test checks
 * that a requested survey's row opens HopOnVideoActivity for its request id.
 */
package com.beltenor.brigade.ui.survey_form;

import static com.beltenor.brigade.Backend.await;
import static com.beltenor.brigade.Backend.rowTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.beltenor.brigade.Backend;
import com.beltenor.winnre.larsentoubro.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From home's side menu a survey is requested, confirmed by the customer's OTP, listed and opened. */
@RunWith(RobolectricTestRunner.class)
public class SurveyStatusJobTest {

    private static SurveyStatusActivity surveysFromHome() throws Exception {
        Backend.fresh();
        Activity home = Backend.signIn("9000000001", "111111");
        home.findViewById(R.id.sideMenuIC).performClick();
        Activity menu = Backend.next(home);
        SurveyStatusActivity surveys = (SurveyStatusActivity) Backend.openRow(menu, menu.findViewById(R.id.sideMenuRV), "Survey Form");
        RecyclerView list = surveys.findViewById(R.id.customersRV);
        // 2 is the number of surveys the server starts with, and the test waits for both before
        // any row is used.
        await(() -> list.getAdapter().getItemCount() == 2);
        return surveys;
    }

    private static void typeOtp(Dialog dialog, String otp) {
        // Each box gets one character of the code, so otp needs at least 4 characters or substring
        // throws StringIndexOutOfBoundsException.
        int[] boxes = {R.id.et_otp1, R.id.et_otp2, R.id.et_otp3, R.id.et_otp4};
        for (int i = 0; i < boxes.length; i++) {
            ((EditText) dialog.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        }
        dialog.findViewById(R.id.btn_verify_otp).performClick();
    }

    @Test
    public void aSurveyConfirmedByTheCustomersOtpIsListedAndOpens() throws Exception {
        SurveyStatusActivity surveys = surveysFromHome();
        RecyclerView list = surveys.findViewById(R.id.customersRV);
        surveys.findViewById(R.id.select_survey_from_tv).performClick();
        // The form is the second screen started after the tap, so Backend.next is applied twice.
        SurveyFormActivity form = (SurveyFormActivity) Backend.next(Backend.next(surveys));
        Spinner projects = form.findViewById(R.id.et_project);
        // The test waits for all 3 spinner entries, then picks the last one (index 2) and keeps
        // its text to compare with the detail later.
        await(() -> projects.getAdapter() != null && projects.getAdapter().getCount() == 3);
        projects.setSelection(2);
        String picked = (String) projects.getItemAtPosition(2);
        await(() -> form.getFlags() == 2);
        ((EditText) form.findViewById(R.id.et_company_name)).setText("Asha");
        ((EditText) form.findViewById(R.id.lnameET)).setText("Survey");
        ((EditText) form.findViewById(R.id.et_email)).setText("asha@example.com");
        ((EditText) form.findViewById(R.id.mobileET)).setText("9123456781");
        // Submitting shows the OTP dialog, which is recognised by its verify button.
        form.findViewById(R.id.regisetrBtn).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_verify_otp) != null);
        Dialog otp = ShadowDialog.getLatestDialog();

        // A wrong code leaves the same dialog open, so the right code is typed into it again at
        // the next step.
        typeOtp(otp, "1111");
        await(() -> "Invalid OTP".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());
        typeOtp(otp, "2468");
        await(form::isFinishing);
        assertEquals("OTP verified successfully", ShadowToast.getTextOfLatestToast());

        // Pulled to refresh, the list leads with the new survey, completed; its row opens its detail.
        surveys.onRefresh();
        // 3 rows means the two seeded surveys plus the one just confirmed.
        await(() -> list.getAdapter().getItemCount() == 3);
        List<String> rows = rowTexts(list);
        // The new survey must come before "Meera Home". The COMPLETED check looks only at texts
        // between the two names, which are the texts of the new survey's row.
        assertTrue(rows.toString(), rows.indexOf("Asha Survey") < rows.indexOf("Meera Home"));
        assertTrue(rows.toString(), rows.subList(rows.indexOf("Asha Survey"), rows.indexOf("Meera Home")).contains("COMPLETED"));
        // The detail gets the projects the list screen holds when the row is tapped: tapped again until they have come.
        Activity[] opened = new Activity[1];
        // The row is opened again until the detail shows the picked project. openRow throws
        // InterruptedException, which the lambda cannot throw, so it is wrapped.
        await(() -> {
            try {
                opened[0] = Backend.openRow(surveys, list, "Asha Survey");
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return picked.contentEquals(((TextView) opened[0].findViewById(R.id.tvProjectCode)).getText());
        });
        Activity detail = opened[0];
        assertEquals("Asha Survey", ((TextView) detail.findViewById(R.id.tvCustomerName)).getText().toString());
        assertEquals("9123456781", ((TextView) detail.findViewById(R.id.tvMobile)).getText().toString());
        assertEquals(picked, ((TextView) detail.findViewById(R.id.tvProjectCode)).getText().toString());
    }

    @Test
    public void aRequestedSurveysRowSendsTheCustomerItsOtpAgain() throws Exception {
        SurveyStatusActivity surveys = surveysFromHome();
        // "Meera Home" is a requested survey. Its row should start HopOnVideoActivity with
        // requestId 2, and 0 would mean the extra was missing.
        Activity next = Backend.openRow(surveys, surveys.findViewById(R.id.customersRV), "Meera Home");
        assertEquals(HopOnVideoActivity.class, next.getClass());
        assertEquals(2, next.getIntent().getIntExtra("requestId", 0));
    }
}
