/*
 * Acts as a one-shot timer for one customer row: when the delay given at construction runs out, it
 * hides sections of the row's item view according to the customer's status. The timer ticks every
 * 16 ms but does nothing on a tick, so only onFinish has an effect. The holder and customer are
 * fixed at construction, so the sections hidden depend on the customer the timer was created with.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Customer;
import com.beltenor.winnre.larsentoubro.R;

public final class CustomerTimer extends CountDownTimer {

  public final RecyclerView.ViewHolder holder;

  public final Customer customer;


  public CustomerTimer(RecyclerView.ViewHolder holder, Customer customer, long millisInFuture) {
    // A 16 ms interval is passed, but onTick is empty, so ticks have no visible effect.
    super(millisInFuture, 16);
    this.holder = holder;
    this.customer = customer;
  }

  @Override
  public void onTick(long millisUntilFinished) {
  }

  @Override
  public void onFinish() {
    RecyclerView.ViewHolder holder = this.holder;
    ((LinearLayout) holder.itemView.findViewById(R.id.item4LY)).setVisibility(View.GONE);
    String status = this.customer.getStatus();
    if (status != null) {
      // Each listed status hides itemLY plus one other section and returns early:
      // REGISTRATION_DONE, INVOICE_PAID and INVOICE_UPLOADED hide item2LY, while BOOKING_DONE
      // hides item3LY.
      switch (status) {
        case "REGISTRATION_DONE":
          ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
          ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.GONE);
          return;
        case "BOOKING_DONE":
          ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
          ((LinearLayout) holder.itemView.findViewById(R.id.item3LY)).setVisibility(View.GONE);
          return;
        case "INVOICE_PAID":
          ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
          ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.GONE);
          return;
        case "INVOICE_UPLOADED":
          ((LinearLayout) holder.itemView.findViewById(R.id.itemLY)).setVisibility(View.GONE);
          ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.GONE);
          return;
        default:
          break;
      }
    }
    ((LinearLayout) holder.itemView.findViewById(R.id.item2LY)).setVisibility(View.GONE);
    ((LinearLayout) holder.itemView.findViewById(R.id.item3LY)).setVisibility(View.GONE);
  }
}
