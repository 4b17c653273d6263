/*
 * Forwards a tap on a customer card's activity-log button to the adapter's listener as action 7.
 * It passes the position and customer captured when the listener was built.
 */
package unnamed;

import android.view.View;

import com.beltenor.brigade.data.models.Customer;

/** The customer card's activity log button: the screen opens the customer's activity log (action 7). */
public final class ActivityLogClickListener implements View.OnClickListener {
    public final CustomerListAdapter adapter;
    /**
     * Fixed when the listener is built and passed through unchanged.
     */
    public final int position;
    public final Customer customer;
    public final int kind;

    public ActivityLogClickListener(CustomerListAdapter adapter, int position, Customer customer, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.customer = customer;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.onAction(position, 7, customer);
    }
}
