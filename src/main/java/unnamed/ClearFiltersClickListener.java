/*
 * Resets every prospect filter held by ProspectFilterBottomSheet when its clear control is
 * clicked. The click first nulls the static selections. It then hides six indicators and blanks
 * the two date texts through the sheet's cached views, and unticks each item of the four static
 * item lists. Only after that does it tell the four adapters to redraw.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.ProjectFilterItem;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.winnre.larsentoubro.R;

/**
 * Clear of ProspectFilterBottomSheet: drops every kept selection (project, cp, status, rating, dates,
 * percent), hides the indicators and unticks the rows of each list, which are then redrawn.
 */
public final class ClearFiltersClickListener implements View.OnClickListener {
    public final ProspectFilterBottomSheet sheet;
    public final RecyclerView.Adapter statusAdapter;
    public final RecyclerView.Adapter projectAdapter;
    public final RecyclerView.Adapter ratingAdapter;
    public final FilterAdapter cpAdapter;

    public ClearFiltersClickListener(ProspectFilterBottomSheet sheet, RecyclerView.Adapter statusAdapter, RecyclerView.Adapter projectAdapter, RecyclerView.Adapter ratingAdapter, FilterAdapter cpAdapter) {
        this.sheet = sheet;
        this.statusAdapter = statusAdapter;
        this.projectAdapter = projectAdapter;
        this.ratingAdapter = ratingAdapter;
        this.cpAdapter = cpAdapter;
    }

    @Override
    public final void onClick(View view) {
        ProspectFilterBottomSheet sheet = this.sheet;
        // These selections are static fields, so clearing them affects every sheet instance and
        // any later sheet. percentValue is an int and goes back to 0 instead of null.
        ProspectFilterBottomSheet.selectedProject = null;
        ProspectFilterBottomSheet.selectedCp = null;
        ProspectFilterBottomSheet.selectedStatus = null;
        ProspectFilterBottomSheet.selectedRate = null;
        ProspectFilterBottomSheet.fromDate = null;
        ProspectFilterBottomSheet.toDate = null;
        ProspectFilterBottomSheet.percentValue = 0;
        sheet.findCachedView(R.id.selectProjectIndicator).setVisibility(View.GONE);
        sheet.findCachedView(R.id.selectStatusIndicator).setVisibility(View.GONE);
        sheet.findCachedView(R.id.selectRateIndicator).setVisibility(View.GONE);
        sheet.findCachedView(R.id.selectCPIndicator).setVisibility(View.GONE);
        sheet.findCachedView(R.id.selectdateIndicator).setVisibility(View.GONE);
        sheet.findCachedView(R.id.selectPercentIndicator).setVisibility(View.GONE);
        ((TextView) sheet.findCachedView(R.id.fromDateTV)).setText("");
        ((TextView) sheet.findCachedView(R.id.toDateTV)).setText("");
        // Both status lists, statusItems and statusItemsAll, are unticked, so neither keeps a
        // selection the other has lost.
        for (StatusFilterItem item : ProspectFilterBottomSheet.statusItems) {
            item.setSelected(false);
        }
        for (StatusFilterItem item : ProspectFilterBottomSheet.statusItemsAll) {
            item.setSelected(false);
        }
        for (ProjectFilterItem item : ProspectFilterBottomSheet.projectItems) {
            item.setSelected(false);
        }
        // cpItems holds ProjectFilterItem entries, so cp rows are cleared the same way as project
        // rows.
        for (ProjectFilterItem item : ProspectFilterBottomSheet.cpItems) {
            item.setSelected(false);
        }
        // Redrawing comes after all the unticking, so each list is drawn once with the final
        // state. The cp adapter is reached through cpAdapter.value and cast to
        // RecyclerView.Adapter, which throws ClassCastException if value holds another type.
        this.statusAdapter.notifyDataSetChanged();
        this.projectAdapter.notifyDataSetChanged();
        this.ratingAdapter.notifyDataSetChanged();
        ((RecyclerView.Adapter) this.cpAdapter.value).notifyDataSetChanged();
    }
}
