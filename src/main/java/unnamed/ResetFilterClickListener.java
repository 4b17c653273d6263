/*
 * Click handler for a reset control in the project filter bottom sheet. On click it first
 * null-checks the owner and the four adapters. It then clears the four selected-filter fields and
 * hides each category's indicator view, and writes the default budget bounds to both the range
 * seekbar and the shared budget fields. Finally, for each of the four shared option lists, it
 * clears every entry's selected flag and asks the paired adapter's value, cast to a RecyclerView
 * adapter, to rebind its rows.
 */
package unnamed;

import android.view.View;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.beltenor.brigade.data.models.FilterConstraintData;
import com.beltenor.winnre.larsentoubro.R;

import java.util.Iterator;

/**
 * Resets the filter state kept in ProjectListingFilterBottomSheet's static fields. Any code reading those
 * fields sees the reset, not just this owner sheet.
 */
public final class ResetFilterClickListener implements View.OnClickListener {
    /**
     * The owner is used only to look up cached views, while each adapter is paired with one shared
     * option list in onClick.
     */
    public final ProjectListingFilterBottomSheet owner;
    public final FilterAdapter statusAdapter;
    public final FilterAdapter cityAdapter;
    public final FilterAdapter configAdapter;
    public final FilterAdapter typeAdapter;

    /**
     * Argument order matters: the first adapter is refreshed after statusFilters, the second after
     * cityFilters, the third after configFilters and the fourth after typeFilters, so swapping
     * arguments would redraw the wrong list.
     */
    public ResetFilterClickListener(ProjectListingFilterBottomSheet projectListingFilterBottomSheet, FilterAdapter filterAdapter, FilterAdapter filterAdapter2, FilterAdapter filterAdapter3, FilterAdapter filterAdapter4) {
        this.owner = projectListingFilterBottomSheet;
        this.statusAdapter = filterAdapter;
        this.cityAdapter = filterAdapter2;
        this.configAdapter = filterAdapter3;
        this.typeAdapter = filterAdapter4;
    }

    /*
     * Clears every filter selection, hides the indicators and restores the default budget range.
     */
    @Override
    public final void onClick(View view) {
        // Every reference is copied to a local and passed to NullChecks before the first static
        // field is changed.
        ProjectListingFilterBottomSheet owner = this.owner;
        NullChecks.checkParameterNotNull(owner, "this$0");
        FilterAdapter statusAdapter = this.statusAdapter;
        NullChecks.checkParameterNotNull(statusAdapter, "$statusAdapter");
        FilterAdapter cityAdapter = this.cityAdapter;
        NullChecks.checkParameterNotNull(cityAdapter, "$cityAdapter");
        FilterAdapter configAdapter = this.configAdapter;
        NullChecks.checkParameterNotNull(configAdapter, "$configAdapter");
        FilterAdapter typeAdapter = this.typeAdapter;
        NullChecks.checkParameterNotNull(typeAdapter, "$typeAdapter");
        // Selections are cleared to null rather than to empty lists, so readers of these fields
        // must treat null as no selection. Hidden indicators take no
        // layout space.
        ProjectListingFilterBottomSheet.selectedCityFilters = null;
        owner.findCachedView(R.id.selectCityIndicator).setVisibility(View.GONE);
        ProjectListingFilterBottomSheet.selectedStatusFilters = null;
        owner.findCachedView(R.id.selectStatusIndicator).setVisibility(View.GONE);
        ProjectListingFilterBottomSheet.selectedConfigFilters = null;
        owner.findCachedView(R.id.selectConfigIndicator).setVisibility(View.GONE);
        ProjectListingFilterBottomSheet.selectedTypeFilters = null;
        owner.findCachedView(R.id.selectTypeIndicator).setVisibility(View.GONE);
        // The cast requires range_budget to be a CrystalRangeSeekbar; any other view type throws
        // ClassCastException here.
        CrystalRangeSeekbar seekbar = (CrystalRangeSeekbar) owner.findCachedView(R.id.range_budget);
        long defaultMin = ProjectListingFilterBottomSheet.DEFAULT_BUDGET_MIN;
        // Both start values are set before apply() is called on the seekbar.
        seekbar.setMinStartValue(defaultMin);
        long defaultMax = ProjectListingFilterBottomSheet.DEFAULT_BUDGET_MAX;
        seekbar.setMaxStartValue(defaultMax);
        seekbar.apply();
        // The seekbar and the shared budget fields receive the same defaults, so the view and the
        // stored range agree after reset.
        ProjectListingFilterBottomSheet.budgetMin = defaultMin;
        ProjectListingFilterBottomSheet.budgetMax = defaultMax;
        owner.findCachedView(R.id.selectBudgetIndicator).setVisibility(View.GONE);
        // The option lists themselves are kept; only each entry's selected flag is cleared, and an
        // empty list just skips the loop.
        Iterator<FilterConstraintData> statusIterator = ProjectListingFilterBottomSheet.statusFilters.iterator();
        while (statusIterator.hasNext()) {
            statusIterator.next().setSelected(false);
        }
        ((androidx.recyclerview.widget.RecyclerView.Adapter) statusAdapter.value).notifyDataSetChanged();
        Iterator<FilterConstraintData> cityIterator = ProjectListingFilterBottomSheet.cityFilters.iterator();
        while (cityIterator.hasNext()) {
            cityIterator.next().setSelected(false);
        }
        ((androidx.recyclerview.widget.RecyclerView.Adapter) cityAdapter.value).notifyDataSetChanged();
        Iterator<FilterConstraintData> configIterator = ProjectListingFilterBottomSheet.configFilters.iterator();
        while (configIterator.hasNext()) {
            configIterator.next().setSelected(false);
        }
        ((androidx.recyclerview.widget.RecyclerView.Adapter) configAdapter.value).notifyDataSetChanged();
        Iterator<FilterConstraintData> typeIterator = ProjectListingFilterBottomSheet.typeFilters.iterator();
        while (typeIterator.hasNext()) {
            typeIterator.next().setSelected(false);
        }
        ((androidx.recyclerview.widget.RecyclerView.Adapter) typeAdapter.value).notifyDataSetChanged();
    }
}
