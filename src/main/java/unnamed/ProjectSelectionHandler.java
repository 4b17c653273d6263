/*
 * Drives the project multi-select list in the details sheet. While search text is present, it
 * filters the sheet's casting items and rebuilds the list adapter. It also relabels the project
 * spinner whenever the selection changes or is confirmed. It passes itself as the item listener
 * into each new MultiSelectAdapter, so adapter events come back to onConfirm and
 * onSelectionChanged. The current adapter is stored in the shared FilterAdapter holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class ProjectSelectionHandler implements SearchView.OnQueryTextListener, MultiSelectAdapter.ItemClickListener {
    public final CheckBox selectAllBox;
    public final TextView hintView;
    public final CpDetailsSheet fragment;
    public final FilterAdapter<MultiSelectAdapter> adapterRef;
    public final RecyclerView recyclerView;

    public ProjectSelectionHandler(CheckBox checkBox, TextView textView, CpDetailsSheet cpDetailsSheet, FilterAdapter<MultiSelectAdapter> filterAdapter, RecyclerView recyclerView) {
        this.selectAllBox = checkBox;
        this.hintView = textView;
        this.fragment = cpDetailsSheet;
        this.adapterRef = filterAdapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        View view = this.selectAllBox;
        View view2 = this.hintView;
        CpDetailsSheet cpDetailsSheet = this.fragment;
        FilterAdapter<MultiSelectAdapter> filterAdapter = this.adapterRef;
        RecyclerView recyclerView = this.recyclerView;
        // String.valueOf turns a null query into "null", so only a truly empty string counts as no
        // query.
        if (!Intrinsics.areEqual(String.valueOf(str), "")) {
            // The select-all box and hint are hidden while a filter is active, because select-all
            // would only see the visible subset.
            view.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
            ArrayList<String> list = cpDetailsSheet.getCastingItems();
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                String str2 = (String) obj;
                // The match is a case-insensitive substring test under Locale.ROOT, and null items
                // are skipped. Example: the query "tow" keeps "Sky Tower" but not "Park View".
                if (str2 != null && str2.toLowerCase(java.util.Locale.ROOT).contains(String.valueOf(str).toLowerCase(java.util.Locale.ROOT))) {
                    arrayList.add(obj);
                }
            }
            // A new adapter is built on each change, keeping the sheet's current selection and
            // filter lists. It is stored in the holder first, so other code sees the same adapter
            // the RecyclerView shows.
            filterAdapter.value = new MultiSelectAdapter(arrayList, cpDetailsSheet.getSelectedItems(), this, cpDetailsSheet.getProjectFilterItems(), cpDetailsSheet.getProjectFilters());
            recyclerView.setAdapter(filterAdapter.value);
        } else {
            view.setVisibility(View.VISIBLE);
            view2.setVisibility(View.VISIBLE);
            // An empty query restores the full, unfiltered item list along with the select-all box
            // and hint.
            filterAdapter.value = new MultiSelectAdapter(cpDetailsSheet.getCastingItems(), cpDetailsSheet.getSelectedItems(), this, cpDetailsSheet.getProjectFilterItems(), cpDetailsSheet.getProjectFilters());
            recyclerView.setAdapter(filterAdapter.value);
        }
        // Returning true tells SearchView the text change was handled.
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to SearchView's default behaviour.
        return false;
    }

    @Override
    public final void onConfirm(List<String> selectedItems) {
        CpDetailsSheet cpDetailsSheet = this.fragment;
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        try {
            // The label shows the count, for example "3 selected", or "Select project" when
            // nothing is chosen.
            if (!selectedItems.isEmpty()) {
                ((AppCompatTextView) cpDetailsSheet.requireView().findViewById(R.id.ProSpinner)).setText(selectedItems.size() + " selected");
            } else {
                ((AppCompatTextView) cpDetailsSheet.requireView().findViewById(R.id.ProSpinner)).setText("Select project");
            }
        } catch (NullPointerException e) {
            // On a NullPointerException, the label falls back to the empty-selection text.
            e.printStackTrace();
            ((AppCompatTextView) cpDetailsSheet.requireView().findViewById(R.id.ProSpinner)).setText("Select project");
        }
    }

    /**
     * Live selection changes use the same labelling as a confirmed selection, so the spinner
     * tracks each tap.
     */
    @Override
    public final void onSelectionChanged(List<String> selectedItems) {
        CpDetailsSheet cpDetailsSheet = this.fragment;
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        try {
            if (!selectedItems.isEmpty()) {
                ((AppCompatTextView) cpDetailsSheet.requireView().findViewById(R.id.ProSpinner)).setText(selectedItems.size() + " selected");
            } else {
                ((AppCompatTextView) cpDetailsSheet.requireView().findViewById(R.id.ProSpinner)).setText("Select project");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            ((AppCompatTextView) cpDetailsSheet.requireView().findViewById(R.id.ProSpinner)).setText("Select project");
        }
    }
}
