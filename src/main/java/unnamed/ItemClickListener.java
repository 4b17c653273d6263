package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.AccountSummaryFilter;
import com.beltenor.brigade.data.models.POList;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

/**
 * One listener serves two adapters. Kind 0 removes a filter from AccountFilterAdapter, and any
 * other kind toggles a row in POListAdapter. The roles of holder and data swap between the two:
 * for kind 0 they are the view holder and the filter item, otherwise the POList item and the view
 * holder.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object holder;
    public final Object data;

    public ItemClickListener(RecyclerView.Adapter adapter, Object obj, Object obj2, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.holder = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AccountFilterAdapter this$0 = (AccountFilterAdapter) adapter;
                AccountFilterAdapter.FilterViewHolder fVH = (AccountFilterAdapter.FilterViewHolder) holder;
                AccountSummaryFilter item = (AccountSummaryFilter) data;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(fVH, "this$1");
                Intrinsics.checkNotNullParameter(item, "$item");
                fVH.getPosition();
                // The listener receives the item while it is still in items, and the removal
                // follows.
                this$0.listener.onFilterRemoved(item);
                this$0.items.remove(item);
                // The whole list is rebound because positions after the removed item shift.
                this$0.notifyDataSetChanged();
                break;
            }
            default: {
                POListAdapter poListAdapter = (POListAdapter) adapter;
                POList item = (POList) holder;
                RecyclerView.ViewHolder viewHolder = (POListAdapter.POViewHolder) data;
                int holderFlags = POListAdapter.POViewHolder.flags;
                Intrinsics.checkNotNullParameter(poListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                ArrayList<Integer> selectedIds = poListAdapter.selectedIds;
                // single selection: tapping the selected item clears it, otherwise it replaces the selection
                if (selectedIds.contains(item.getId())) {
                    ((ImageView) viewHolder.itemView.findViewById(R.id.cbImageView))
                            .setImageResource(R.drawable.ic_uncheck_square);
                    selectedIds.clear();
                } else {
                    ((ImageView) viewHolder.itemView.findViewById(R.id.cbImageView))
                            .setImageResource(R.drawable.ic_check_square);
                    selectedIds.clear();
                    selectedIds.add(Integer.valueOf(item.getId()));
                }
                // The whole list is rebound because the selection change can affect rows other
                // than the tapped one.
                poListAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
