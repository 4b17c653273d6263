/*
 * Handles a pick from the representative dropdown of ScheduleMeetingActivity. It hides the
 * keyboard, stores the chosen representative's id through setSelectedCpIndex, shows the name in
 * tv_rep_status, and sets both that view and RepSpinner to text_field_content_color.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.beltenor.brigade.data.models.Representative;
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class RepresentativeClickListener implements AdapterView.OnItemClickListener {
    public final ScheduleMeetingActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ScheduleMeetingActivity activity = this.activity;
        AppUtilsKt.hideKeyboard(activity);
        boolean hasRepresentatives = activity.getHasRepresentatives();
        ArrayList<Representative> representatives = activity.getRepresentatives();
        Integer spinnerColor = null;
        // Only the first pick sets the hasRepresentatives flag; later picks run the same steps
        // without touching it.
        if (!hasRepresentatives) {
            activity.setHasRepresentatives(true);
            activity.setSelectedCpIndex(representatives.get(position).getId());
            ((TextView) activity.findViewById(R.id.tv_rep_status)).setText(representatives.get(position).getName());
            TextView statusView = (TextView) activity.findViewById(R.id.tv_rep_status);
            Resources resources = activity.getResources();
            Integer statusColor;
            // The color resource is looked up separately for each of the two views and applied as
            // an int through intValue.
            if (resources != null) {
                statusColor = resources.getColor(R.color.text_field_content_color);
            } else {
                statusColor = null;
            }
            statusView.setTextColor(statusColor.intValue());
            // RepSpinner is typed as AppCompatAutoCompleteTextView but is used only as a TextView
            // for its text color.
            TextView spinnerView = (AppCompatAutoCompleteTextView) activity.findViewById(R.id.RepSpinner);
            Resources spinnerResources = activity.getResources();
            if (spinnerResources != null) {
                spinnerColor = spinnerResources.getColor(R.color.text_field_content_color);
            }
            spinnerView.setTextColor(spinnerColor.intValue());
        } else {
            activity.setSelectedCpIndex(representatives.get(position).getId());
            ((TextView) activity.findViewById(R.id.tv_rep_status)).setText(representatives.get(position).getName());
            TextView statusView = (TextView) activity.findViewById(R.id.tv_rep_status);
            Resources resources = activity.getResources();
            Integer statusColor;
            if (resources != null) {
                statusColor = resources.getColor(R.color.text_field_content_color);
            } else {
                statusColor = null;
            }
            statusView.setTextColor(statusColor.intValue());
            TextView spinnerView = (AppCompatAutoCompleteTextView) activity.findViewById(R.id.RepSpinner);
            Resources spinnerResources = activity.getResources();
            if (spinnerResources != null) {
                spinnerColor = spinnerResources.getColor(R.color.text_field_content_color);
            }
            spinnerView.setTextColor(spinnerColor.intValue());
        }
    }

    /**
     * The listener keeps the activity and looks up every view through it on each click.
     */
    public RepresentativeClickListener(ScheduleMeetingActivity activity) {
        this.activity = activity;
    }
}
