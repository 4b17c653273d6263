/*
 * Reacts to a choice in the CpSpinner auto-complete field of ScheduleMeetingActivity. After hiding
 * the keyboard and turning refreshing on, it compares the field's trimmed text with the trimmed
 * name of each project filter item. On a match it stores the item's id as the meeting id and shows
 * or hides two views depending on whether that id is 0. It then asks the meeting view model to
 * load representatives for that id and shows the project name in tv_cp_status in the content text
 * colour.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.ui.meetings.ScheduleMeetingActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class CpSpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final ScheduleMeetingActivity activity;

    public CpSpinnerItemClickListener(ScheduleMeetingActivity scheduleMeetingActivity) {
        this.activity = scheduleMeetingActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long rowId) {
        ScheduleMeetingActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        AppUtilsKt.hideKeyboard(this$0);
        if (!this$0.isRefreshing()) {
            this$0.setRefreshing(true);
        }
        ArrayList<ProjectFilterItem> arrayList = this$0.getProjectFilterItems();
        int size = arrayList.size();
        // The loop does not stop at a match, so when several items share the trimmed name each is
        // applied in turn and the last one's id and name remain.
        for (int i = 0; i < size; i++) {
            String projectName = arrayList.get(i).getProjectName();
            Integer textColor = null;
            // A null project name maps to null, which never equals the field's text, so such items
            // are skipped; the field's text is read again on each pass.
            if (Intrinsics.areEqual(projectName != null ? StringsKt.trim(projectName).toString() : null, StringsKt.trim(((AppCompatAutoCompleteTextView) this$0.findViewById(R.id.CpSpinner)).getText().toString()).toString())) {
                Log.e("API_RES:", "checkCpname: " + arrayList.get(i).getProjectName() + "   " + ((Object) ((AppCompatAutoCompleteTextView) this$0.findViewById(R.id.CpSpinner)).getText()));
                Integer id = arrayList.get(i).getId();
                // An item whose name matches but whose id is null makes this throw before any view
                // changes.
                Intrinsics.checkNotNull(id);
                this$0.setMeetingId(id);
                View findCachedView = (TextView) this$0.findViewById(R.id.Add_Representative);
                // Meeting id 0 makes both textView16 and Add_Representative INVISIBLE; any other
                // id makes both VISIBLE.
                int visibility = View.VISIBLE;
                // Hidden views keep their layout
                // space.
                if (this$0.getMeetingId() != 0) {
                    ((TextView) this$0.findViewById(R.id.textView16)).setVisibility(View.VISIBLE);
                } else {
                    ((TextView) this$0.findViewById(R.id.textView16)).setVisibility(View.INVISIBLE);
                    visibility = View.INVISIBLE;
                }
                findCachedView.setVisibility(visibility);
                // Representatives are requested even when the meeting id is 0.
                this$0.getMeetingViewModel().loadRepresentative(this$0.getMeetingId());
                arrayList.get(i).getProjectName();
                ((TextView) this$0.findViewById(R.id.tv_cp_status)).setText(arrayList.get(i).getProjectName());
                TextView textView = (TextView) this$0.findViewById(R.id.tv_cp_status);
                Resources resources = this$0.getResources();
                // If getResources returned null, textColor stays null and the check below throws.
                if (resources != null) {
                    textColor = Integer.valueOf(resources.getColor(R.color.text_field_content_color));
                }
                Intrinsics.checkNotNull(textColor);
                textView.setTextColor(textColor.intValue());
            }
        }
    }
}
