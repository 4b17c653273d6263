/*
 * Routes a view click to one of several screens, chosen by the type code given at construction,
 * with host being the screen object that code acts on. Type 0 switches a prospect filter sheet to
 * its percentage panel, 1 opens the broker-type spinner on sign-up, 2 dismisses the survey-status
 * dialog, 3 notifies a document chooser's listener and closes it, and every other code starts the
 * dashboard from host as an Activity. Host must be an instance of the class its type expects, or
 * the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.beltenor.brigade.ui.home.NewDashboardActivity;
import com.beltenor.brigade.ui.sign_up.SignUpActivity;
import com.beltenor.brigade.ui.survey_form.SurveyStatusActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class ClickHandler3 implements View.OnClickListener {

    public final int type;
    public final Object host;

    public ClickHandler3(int type, Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.host;
        switch (this.type) {
            case 0:
                ProspectFilterBottomSheet prospectFilterBottomSheet = (ProspectFilterBottomSheet) obj;
                NullChecks.checkParameter(prospectFilterBottomSheet, "this$0");
                ((SearchView) prospectFilterBottomSheet.findCachedView(R.id.searchET)).setVisibility(View.GONE);
                ((RecyclerView) prospectFilterBottomSheet.findCachedView(R.id.filterRef)).setVisibility(View.GONE);
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.dateLY)).setVisibility(View.GONE);
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.percentLY)).setVisibility(View.VISIBLE);
                // percentValue is static and shared by all sheets; a null is replaced by 0 and
                // stays stored, so the marker text, bias and slider below never see null.
                if (ProspectFilterBottomSheet.percentValue == null) {
                    ProspectFilterBottomSheet.percentValue = 0;
                }
                ((AppCompatTextView) prospectFilterBottomSheet.findCachedView(R.id.percentageMarker)).setText(ProspectFilterBottomSheet.percentValue + "%");
                ConstraintLayout percentLayout = (ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.percentLY);
                NullChecks.checkExpression(percentLayout, "percentLY");
                int markerId = ((AppCompatTextView) prospectFilterBottomSheet.findCachedView(R.id.percentageMarker)).getId();
                Integer percent = ProspectFilterBottomSheet.percentValue;
                NullChecks.checkNotNull(percent);
                // Bias is the percentage as a fraction of the layout width: 40 gives 0.4, placing
                // the marker 40% along. The cast to float before dividing by 100 keeps 37 as 0.37
                // rather than 0.
                float bias = (float) percent.intValue() / 100;
                // Move the marker along the layout to match the percentage.
                androidx.constraintlayout.widget.ConstraintSet constraintSet = new androidx.constraintlayout.widget.ConstraintSet();
                // clone copies the layout's current constraints, only the marker's horizontal bias
                // is changed, and applyTo writes the set back, so all other constraints stay as
                // they were.
                constraintSet.clone(percentLayout);
                constraintSet.getConstraint(markerId).layout.horizontalBias = bias;
                constraintSet.applyTo(percentLayout);
                Slider slider = (Slider) prospectFilterBottomSheet.findCachedView(R.id.range_percentage);
                Integer sliderPercent = ProspectFilterBottomSheet.percentValue;
                NullChecks.checkNotNull(sliderPercent);
                // The slider takes the same stored value, keeping slider, marker text and marker
                // position in step. After it, the percentage tab gets the toolbar color and the
                // nested AnalyticsTracker calls run innermost first: each receives the view
                // returned by the call inside it, a color and the next id, and returns the view
                // for that id, going percentBtn, statusCL, statusBtn, projectCL, projectBtn, cpCL,
                // cpBtn, ratingCL, ratingBtn, dateCL, dateBtn; the outermost result is the dateBtn
                // TextView, whose text color is set last.
                slider.setValue(sliderPercent.intValue());
                ((ConstraintLayout) prospectFilterBottomSheet.findCachedView(R.id.percentCL)).setBackgroundColor(ThemeColors.Compat.getColor(prospectFilterBottomSheet.requireContext(), R.color.toolbar_color));
                ((TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.day_nigh_text_color,
                        (TextView) AnalyticsTracker.INSTANCE.setBackgroundAndFind(prospectFilterBottomSheet, R.color.day_night_background,
                        (ConstraintLayout) AnalyticsTracker.INSTANCE.setTextColorAndFind(prospectFilterBottomSheet, R.color.white,
                        (TextView) prospectFilterBottomSheet.findCachedView(R.id.percentBtn),
                        R.id.statusCL), R.id.statusBtn), R.id.projectCL), R.id.projectBtn), R.id.cpCL), R.id.cpBtn),
                        R.id.ratingCL), R.id.ratingBtn), R.id.dateCL), R.id.dateBtn))
                        .setTextColor(ThemeColors.Compat.getColor(prospectFilterBottomSheet.requireContext(), R.color.day_nigh_text_color));
                return;
            case 1:
                SignUpActivity signUpActivity = (SignUpActivity) obj;
                NullChecks.checkParameter(signUpActivity, "this$0");
                ((Spinner) signUpActivity.getCachedView(R.id.spn_broker_type)).performClick();
                return;
            case 2:
                SurveyStatusActivity surveyStatusActivity = (SurveyStatusActivity) obj;
                NullChecks.checkParameter(surveyStatusActivity, "this$0");
                androidx.appcompat.app.AlertDialog dialogWrapper = surveyStatusActivity.getAlertDialog();
                // When no dialog is held, the click does nothing.
                if (dialogWrapper != null) {
                    dialogWrapper.dismiss();
                    return;
                }
                return;
            case 3:
                DocumentChooserDialog documentChooserDialog = (DocumentChooserDialog) obj;
                NullChecks.checkParameter(documentChooserDialog, "this$0");
                DocumentChooserDialog.ChooserListener chooserListener = documentChooserDialog.getListener();
                // The listener is optional; the chooser is dismissed whether or not one is set,
                // after it has been notified.
                if (chooserListener != null) {
                    chooserListener.onDocumentClicked();
                }
                documentChooserDialog.dismiss();
                return;
            default:
                // Any type other than 0 to 3 lands here, so host must then be an Activity; the
                // dashboard is started on top of it and the activity is not finished.
                Activity activity = (Activity) obj;
                NullChecks.checkParameter(activity, "$context");
                activity.startActivity(new Intent(activity, NewDashboardActivity.class));
                return;
        }
    }
}
