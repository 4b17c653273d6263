/*
 * Handles a tap in the activity's construction-status filter list. It walks the activity's filters
 * and flips the tapped one's selection. Every other filter is cleared, so at most one stays
 * selected. Then it asks the list's adapter to redraw. Only the position argument is read; value
 * and data are ignored.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.FilterConstraintData;
import com.beltenor.brigade.ui.project_list.ProjectListingActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class FilterSelectionListener implements CustomerActionListener {
    public final ProjectListingActivity activity;

    public FilterSelectionListener(ProjectListingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(int position, int value, Object data) {
        ProjectListingActivity listingActivity = this.activity;
        int index = 0;
        for (Object item : listingActivity.getConstructionStatusFilters()) {
            int nextIndex = index + 1;
            // The counter can only go negative by overflowing past Integer.MAX_VALUE items.
            // throwIndexOverflow from the Kotlin standard library throws in that case, so the
            // following throw is never reached.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            FilterConstraintData filterConstraintData = (FilterConstraintData) item;
            // Toggle the tapped filter and clear all others
            if (position == index) {
                // Example: with three filters and position 1 already selected, all three end up
                // unselected, so tapping the chosen filter again clears the choice.
                filterConstraintData.setSelected(!filterConstraintData.isSelected());
            } else {
                filterConstraintData.setSelected(false);
            }
            index = nextIndex;
        }
        // Every row may have changed, so the whole list is rebound rather than a single item.
        if (((RecyclerView) listingActivity.findCachedViewById(R.id.rv_construction_status)).getAdapter() != null) {
            RecyclerView.Adapter adapter = ((RecyclerView) listingActivity.findCachedViewById(R.id.rv_construction_status)).getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
}
