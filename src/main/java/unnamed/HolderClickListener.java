package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.InvoiceList;
import com.beltenor.winnre.larsentoubro.R;

/**
 * Down arrow of an invoice row (kind 1): an expanded row slides its detail panel up and hides it
 * once the animation has run, a collapsed one shows it and slides it down. The adapter's
 * expandedIds keeps the state bind restores.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final InvoiceListAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final InvoiceList item;
    public final int kind;

    public HolderClickListener(InvoiceListAdapter adapter, int position, RecyclerView.ViewHolder holder, InvoiceList item, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        InvoiceListAdapter adapter = this.adapter;
        View row = this.holder.itemView;
        final ConstraintLayout panel = (ConstraintLayout) row.findViewById(R.id.hideLY);
        Integer id = Integer.valueOf(this.item.getId());
        if (adapter.expandedIds.contains(id)) {
            adapter.expandedIds.remove(id);
            panel.startAnimation(adapter.slideUpAnimation);
            panel.postDelayed(() -> {
                if (!adapter.expandedIds.contains(id)) {
                    panel.setVisibility(View.GONE);
                }
            }, adapter.animationDuration);
            ((ImageView) row.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
        } else {
            adapter.expandedIds.add(id);
            panel.setVisibility(View.VISIBLE);
            panel.startAnimation(adapter.slideDownAnimation);
            ((ImageView) row.findViewById(R.id.downArrowIV)).setImageResource(R.drawable.ic_up_arrow);
        }
    }
}
