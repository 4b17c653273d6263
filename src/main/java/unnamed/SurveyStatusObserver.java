/*
 * Reacts to ViewState updates for SurveyStatusActivity in one of two modes fixed at construction.
 * Each update's Status becomes an index, its ordinal plus one or -1 when null. Index 1 shows the
 * activity's progress dialog and every other value dismisses it. In mode 0, index 2 opens
 * DetailStatusActivity with the survey and project list as JSON, and index 3 shows a load failure.
 * In the other mode, index 2 confirms the OTP, closes the activity's alert dialog and reloads
 * surveys, and index 3 reports the error.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.beltenor.brigade.data.models.Status;
import com.beltenor.brigade.data.models.SurveyRequest;
import com.beltenor.brigade.data.models.ViewState;
import com.beltenor.brigade.ui.survey_form.DetailStatusActivity;
import com.beltenor.brigade.ui.survey_form.SurveyStatusActivity;

public final class SurveyStatusObserver implements LiveDataObserver {
    public final int mode;
    public final SurveyStatusActivity activity;

    public SurveyStatusObserver(SurveyStatusActivity surveyStatusActivity, int i) {
        this.mode = i;
        this.activity = surveyStatusActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int statusIndex;
        // Mode 0 observes the survey detail request, any other mode the OTP verification.
        if (this.mode == 0) {
            ViewState viewState = (ViewState) obj;
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            Status status = viewState.getStatus();
            // Example: a Status with ordinal 1 gives 2 and takes the branch that opens the detail
            // screen; a null status gives -1 and only dismisses the dialog.
            statusIndex = status != null ? status.ordinal() + 1 : -1;
            if (statusIndex == 1) {
                Dialog progressDialog = this.activity.getProgressDialog();
                if (progressDialog != null) {
                    progressDialog.show();
                }
            } else if (statusIndex == 2) {
                Dialog progressDialog2 = this.activity.getProgressDialog();
                if (progressDialog2 != null) {
                    progressDialog2.dismiss();
                }
                // getData is cast to SurveyRequest, so a mode-0 observer must only receive states
                // carrying that type or null.
                SurveyRequest surveyRequest = (SurveyRequest) viewState.getData();
                Intent intent = new Intent(this.activity, DetailStatusActivity.class);
                Gson gson = new Gson();
                // Both extras are Gson JSON strings, under SURVEY_DETAIL and PROJECT_LIST, so the
                // receiving screen must parse them back with matching types.
                intent.putExtra("SURVEY_DETAIL", gson.toJson(surveyRequest));
                Gson gson2 = new Gson();
                intent.putExtra("PROJECT_LIST", gson2.toJson(this.activity.getProjectItems()));
                this.activity.startActivity(intent);
            } else if (statusIndex != 3) {
                Dialog progressDialog3 = this.activity.getProgressDialog();
                if (progressDialog3 != null) {
                    progressDialog3.dismiss();
                }
            } else {
                Dialog progressDialog4 = this.activity.getProgressDialog();
                if (progressDialog4 != null) {
                    progressDialog4.dismiss();
                }
                Toast.makeText(this.activity, "Failed to load detail", Toast.LENGTH_SHORT).show();
            }
        } else {
            ViewState viewState2 = (ViewState) obj;
            Intrinsics.checkNotNullParameter(this.activity, "this$0");
            Status status2 = viewState2.getStatus();
            // Same mapping as in mode 0: ordinal plus one, or -1 for a null status.
            statusIndex = status2 != null ? status2.ordinal() + 1 : -1;
            if (statusIndex == 1) {
                Dialog progressDialog5 = this.activity.getProgressDialog();
                if (progressDialog5 != null) {
                    progressDialog5.show();
                }
            } else if (statusIndex == 2) {
                Dialog progressDialog6 = this.activity.getProgressDialog();
                if (progressDialog6 != null) {
                    progressDialog6.dismiss();
                }
                Toast.makeText(this.activity, "OTP Verified", Toast.LENGTH_SHORT).show();
                // The alert dialog is dismissed only if it exists; loadSurveys runs either way.
                androidx.appcompat.app.AlertDialog dialogWrapper = this.activity.getAlertDialog();
                if (dialogWrapper != null) {
                    dialogWrapper.dismiss();
                }
                this.activity.loadSurveys();
            } else if (statusIndex != 3) {
                Dialog progressDialog7 = this.activity.getProgressDialog();
                if (progressDialog7 != null) {
                    progressDialog7.dismiss();
                }
            } else {
                Dialog progressDialog8 = this.activity.getProgressDialog();
                if (progressDialog8 != null) {
                    progressDialog8.dismiss();
                }
                // The error text goes both to a long toast and to the log under the OTP_ERROR tag.
                Toast.makeText(this.activity, "Error: " + viewState2.getError(), Toast.LENGTH_LONG).show();
                Log.e("OTP_ERROR", "API error: " + viewState2.getError());
            }
        }
    }
}
