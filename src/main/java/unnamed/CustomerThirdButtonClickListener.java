package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Customer;
import com.beltenor.winnre.larsentoubro.R;

/**
 * The customer card's third button, whose label bind chose: "cancel" cancels the scheduled visit
 * (action 5), the brokerage label opens the invoices (action 3), and "book revisit" schedules a
 * visit (action 4).
 */
public final class CustomerThirdButtonClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final CustomerListAdapter adapter;
    public final int position;
    public final Customer customer;

    public CustomerThirdButtonClickListener(RecyclerView.ViewHolder holder, CustomerListAdapter adapter, int position, Customer customer) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.customer = customer;
    }

    @Override
    public final void onClick(View view) {
        CharSequence label = ((TextView) holder.itemView.findViewById(R.id.btn3TV)).getText();
        Context context = adapter.context;
        int action = 4;
        if (TextUtils.equals(label, context.getText(R.string.cancel))) {
            action = 5;
        } else if (TextUtils.equals(label, context.getText(R.string.brokerage_))) {
            action = 3;
        }
        adapter.listener.onAction(position, action, customer);
    }
}
