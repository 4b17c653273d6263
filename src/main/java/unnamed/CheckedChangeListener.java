/*
 * Handles a select-all checkbox on a details sheet. Checking it fills the sheet's selected-item
 * and project-filter lists with all casting items and project filters. Unchecking it empties both
 * lists. In either case the multi-select adapter is then told to redraw.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.widget.CompoundButton;

import java.util.ArrayList;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CpDetailsSheet sheet;
    public final FilterAdapter adapter;

    public CheckedChangeListener(CpDetailsSheet cpDetailsSheet, FilterAdapter filterAdapter) {
        this.sheet = cpDetailsSheet;
        this.adapter = filterAdapter;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CpDetailsSheet cpDetailsSheet = this.sheet;
        Intrinsics.checkNotNullParameter(cpDetailsSheet, "this$0");
        FilterAdapter filterAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(filterAdapter, "$adapter");
        // The lists returned here are changed in place, and no new lists are set back on the
        // sheet.
        ArrayList projectFilters = cpDetailsSheet.getProjectFilters();
        ArrayList selectedItems = cpDetailsSheet.getSelectedItems();
        if (isChecked) {
            // Clearing before addAll means that checking the box again does not duplicate entries
            // that are already selected.
            selectedItems.clear();
            projectFilters.clear();
            selectedItems.addAll(cpDetailsSheet.getCastingItems());
            projectFilters.addAll(cpDetailsSheet.getProjectFilterItems());
            ((MultiSelectAdapter) filterAdapter.value).notifyDataSetChanged();
        } else {
            selectedItems.clear();
            projectFilters.clear();
            ((MultiSelectAdapter) filterAdapter.value).notifyDataSetChanged();
        }
        Log.d("ButtonCheckOutFragmentNew", "setProSpinner: " + selectedItems + "  \n  " + projectFilters);
    }
}
