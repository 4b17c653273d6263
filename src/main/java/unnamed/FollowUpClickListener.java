/*
 * A click listener that reports the position and customer it was created with to the adapter's
 * listener, always with action code 2.
 */
package unnamed;

import android.view.View;

import com.beltenor.brigade.data.models.Customer;

/** The customer card's follow-up button: the screen opens the follow-up collaterals (action 2). */
public final class FollowUpClickListener implements View.OnClickListener {
    public final CustomerListAdapter adapter;
    public final int position;
    public final Customer customer;
    public final int kind;

    public FollowUpClickListener(CustomerListAdapter adapter, int position, Customer customer, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.customer = customer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The position is fixed when the listener is created, so a row that moves before it is
        // rebound reports its old position.
        adapter.listener.onAction(position, 2, customer);
    }
}
