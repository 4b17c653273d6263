/*
 * Opens or closes one purchase-order row's booking list on a tap. The open state lives in the
 * adapter's expandedIds, which all of that adapter's rows share. The row's views are looked up
 * through the holder at click time, and the arrow icon flips with the state.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.POList;
import com.beltenor.winnre.larsentoubro.R;

/**
 * Down arrow of a purchase-order row: opens or closes the order's booking list. The adapter's
 * expandedIds keeps which orders are open.
 */
public final class DownArrowClickListener implements View.OnClickListener {
    public final POListAdapter adapter;
    public final POList item;
    public final RecyclerView.ViewHolder holder;

    public DownArrowClickListener(POListAdapter adapter, POList item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        POListAdapter adapter = this.adapter;
        View row = this.holder.itemView;
        View bookings = row.findViewById(R.id.bookingRV);
        // Boxing makes remove match the id as an object; a bare int passed to a List's remove
        // would be taken as an index.
        Integer id = Integer.valueOf(this.item.getId());
        if (adapter.expandedIds.contains(id)) {
            adapter.expandedIds.remove(id);
            // Collapsing starts the slide-up before hiding the list, and expanding shows it before
            // sliding down; either animation may be null.
            if (adapter.slideUpAnim != null) {
                bookings.startAnimation(adapter.slideUpAnim);
            }
            bookings.setVisibility(View.GONE);
            ((ImageView) row.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
        } else {
            adapter.expandedIds.add(id);
            bookings.setVisibility(View.VISIBLE);
            if (adapter.slideDownAnim != null) {
                bookings.startAnimation(adapter.slideDownAnim);
            }
            ((ImageView) row.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_up_arrow);
        }
    }
}
