/*
 * Forwards each spinner selection to the survey form activity: the raw position goes to setFlags,
 * and the id of the project at that position goes to setSelectedIndex.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.beltenor.brigade.ui.survey_form.SurveyFormActivity;

public final class SurveyFormSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final SurveyFormActivity activity;

    public SurveyFormSpinnerListener(SurveyFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        this.activity.setFlags(position);
        // Position indexes getProjects() directly, so the spinner items must be in the same order
        // as that list.
        this.activity.setSelectedIndex(this.activity.getProjects().get(position).getId());
    }

    /**
     * Left empty, so the previous selection values stay set.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
