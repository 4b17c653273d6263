/*
 * Filters a multi-select list inside a CpDetailsSheet and reports the selection count back to the
 * sheet. Each query change builds an adapter from the sheet's tag names, and this listener passes
 * itself to that adapter as its selection callback. An empty query shows every name along with the
 * checkbox and label; a non-empty query hides both and keeps only the names that match. Selection
 * callbacks write the count into the sheet's CasSpinner field.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every query change builds a new CpDetailsMultiSelectAdapter and stores it in adapterHolder, so other
 * code holding that holder sees the current list.
 */
public final class FilterSearchListener implements SearchView.OnQueryTextListener, CpDetailsMultiSelectAdapter.SelectionListener {
    public final CheckBox checkBox;
    public final TextView selectionLabel;
    public final CpDetailsSheet filterDialog;
    public final AdapterHolder<CpDetailsMultiSelectAdapter> adapterHolder;
    public final RecyclerView listView;

    public FilterSearchListener(CheckBox checkBox, TextView textView, CpDetailsSheet cpDetailsSheet, AdapterHolder<CpDetailsMultiSelectAdapter> adapterHolder, RecyclerView recyclerView) {
        this.checkBox = checkBox;
        this.selectionLabel = textView;
        this.filterDialog = cpDetailsSheet;
        this.adapterHolder = adapterHolder;
        this.listView = recyclerView;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public final void onSelectionUpdated(List<String> selectedItems) {
        CpDetailsSheet this$0 = this.filterDialog;
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        try {
            // Three selected items show "3 selected", and an empty list clears the text.
            if (selectedItems.size() != 0) {
                ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.CasSpinner)).setText(selectedItems.size() + " selected");
            } else {
                ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.CasSpinner)).setText("");
            }
        } catch (NullPointerException e) {
            // On a NullPointerException, such as findViewById finding no view, the stack trace is
            // printed and the field is set to empty text.
            e.printStackTrace();
            ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.CasSpinner)).setText("");
        }
    }

    @Override
    public final boolean onQueryTextChange(String str) {
        // String.valueOf maps a null query to "null", so null does not count as empty and filters
        // on that text.
        if (Intrinsics.areEqual(String.valueOf(str), "")) {
            this.checkBox.setVisibility(View.VISIBLE);
            this.selectionLabel.setVisibility(View.VISIBLE);
            CpDetailsSheet cpDetailsSheet = this.filterDialog;
            // A single expression stores the new adapter in adapterHolder and sets that same
            // object on the list.
            this.listView.setAdapter((RecyclerView.Adapter) (this.adapterHolder.value = new CpDetailsMultiSelectAdapter(cpDetailsSheet.getTagNames(), cpDetailsSheet.getMarketingItems(), this)));
        } else {
            this.checkBox.setVisibility(View.GONE);
            this.selectionLabel.setVisibility(View.GONE);
            ArrayList<String> arrayList = this.filterDialog.getTagNames();
            CpDetailsSheet cpDetailsSheet2 = this.filterDialog;
            ArrayList destination = new ArrayList();
            for (Object obj : arrayList) {
                // Matching is a case-insensitive substring test: the query "ab" keeps "Abc" and
                // "cab" but drops "ba". Marketing items are passed on unfiltered.
                if (StringsKt.contains((String) obj, String.valueOf(str), true)) {
                    destination.add(obj);
                }
            }
            this.listView.setAdapter((RecyclerView.Adapter) (this.adapterHolder.value = new CpDetailsMultiSelectAdapter(destination, cpDetailsSheet2.getMarketingItems(), this)));
        }
        // Returning true marks the change as handled.
        return true;
    }

    @Override
    public final void onSelectionChanged(List<String> selectedItems) {
        CpDetailsSheet this$0 = this.filterDialog;
        // Follows the same count and empty-list rules as onSelectionUpdated.
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        try {
            if (selectedItems.size() != 0) {
                ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.CasSpinner)).setText(selectedItems.size() + " selected");
            } else {
                ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.CasSpinner)).setText("");
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            ((AppCompatAutoCompleteTextView) this$0.requireView().findViewById(R.id.CasSpinner)).setText("");
        }
    }
}
