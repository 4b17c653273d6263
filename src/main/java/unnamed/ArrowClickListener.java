package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Customer;

/**
 * The customer card's arrow: expands or collapses the card. Expansion is kept by customer id in
 * the adapter's expandedIds, and the rebind draws the sections and the arrow.
 */
public final class ArrowClickListener implements View.OnClickListener {
    public final CustomerListAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final Customer customer;
    public final int kind;

    public ArrowClickListener(CustomerListAdapter adapter, int position, RecyclerView.ViewHolder holder, Customer customer, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.customer = customer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        Integer id = customer.getId();
        if (!adapter.expandedIds.remove(id)) {
            adapter.expandedIds.add(id);
        }
        adapter.notifyItemChanged(position);
    }
}
