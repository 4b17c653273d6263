/*
 * Handles two kinds of click on the project listing screen, chosen by the action code fixed at
 * construction. Code 0 clears the selected flag on each city filter the activity holds and tells
 * the city adapter to redraw. Every other code opens the sort spinner by simulating a click on it.
 * The listener keeps no state of its own and reads everything from the activity at click time.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.FilterConstraintData;
import com.beltenor.brigade.ui.project_list.ProjectListingActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class ProjectListingClickListener implements View.OnClickListener {
    /**
     * 0 clears city filters; any other value opens the sort spinner.
     */
    public final int action;
    public final ProjectListingActivity activity;

    public ProjectListingClickListener(ProjectListingActivity activity2, int i) {
        this.action = i;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        ProjectListingActivity activity2 = this.activity;
        switch (this.action) {
            case 0:
                // Throws if the activity is null; "this$0" is the name reported in that error.
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ArrayList<FilterConstraintData> arrayList = activity2.getCityFilters();
                // A null or empty filter list leaves nothing to clear, so the click does nothing.
                if (!(arrayList == null || arrayList.isEmpty())) {
                    int size = arrayList.size();
                    for (int index = 0; index < size; index++) {
                        arrayList.get(index).setSelected(false);
                    }
                    // The adapter must be told the data changed, or the list keeps showing the old
                    // checkmarks.
                    RecyclerView.Adapter adapter = activity2.filterCityAdapter;
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        // Reached when the adapter was never assigned; this call throws, so the
                        // following throw is never hit.
                        Intrinsics.throwUninitializedPropertyAccessException("filterCityAdapter");
                        throw null;
                    }
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                ((AppCompatSpinner) activity2.findCachedViewById(R.id.spn_sort)).performClick();
                return;
        }
    }
}
