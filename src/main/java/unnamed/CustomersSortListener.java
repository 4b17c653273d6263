/*
 * Reacts to a choice in the customer sort drop-down by showing the chosen label in the sort text
 * view and storing, on the activity, whether sorting is active and which field to sort by.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;

import com.beltenor.brigade.ui.customers.CustomersActivity;
import com.beltenor.winnre.larsentoubro.R;

public final class CustomersSortListener implements AdapterView.OnItemSelectedListener {
    public final CustomersActivity activity;

    public CustomersSortListener(CustomersActivity customersActivity) {
        this.activity = customersActivity;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        CustomersActivity customersActivity = this.activity;
        ((AppCompatTextView) customersActivity.findCachedView(R.id.tv_sort_cust)).setText("Sort By " + customersActivity.sortOptions[position]);
        // Position 0 counts as no sort, and every other position marks sorting as applied.
        customersActivity.isSortApplied = position != 0;
        // Only position 2 maps to a field, so position 1 sets isSortApplied to true but leaves
        // sortField null.
        customersActivity.sortField = position == 2 ? "lead.name" : null;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
