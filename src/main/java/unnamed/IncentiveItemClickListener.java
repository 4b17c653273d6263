/*
 * Toggles the detail panel of a past-incentives row on click. The adapter's expandedLadderIds list
 * is shared across rows, and a row counts as open when its ladder id is in it. Each click flips
 * that membership, along with the item's open flag, the arrow icon and a slide animation on the
 * hideBrokerageLy panel.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.IncentiveItem;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.List;

public final class IncentiveItemClickListener implements View.OnClickListener {
    public final PastIncentivesAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;
    public final IncentiveItem item;

    public IncentiveItemClickListener(PastIncentivesAdapter pastIncentivesAdapter, int i, RecyclerView.ViewHolder viewHolder, IncentiveItem incentiveItem) {
        this.adapter = pastIncentivesAdapter;
        this.position = i;
        this.holder = viewHolder;
        this.item = incentiveItem;
    }

    @Override
    public final void onClick(View view) {
        PastIncentivesAdapter pastIncentivesAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(pastIncentivesAdapter, "this$0");
        RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(holder, "$holder");
        IncentiveItem currentItem = this.item;
        Intrinsics.checkNotNullParameter(currentItem, "$item");
        ArrayList<Integer> expandedLadderIds = pastIncentivesAdapter.expandedLadderIds;
        List<IncentiveItem> items = pastIncentivesAdapter.items7;
        int position = this.position;

        // The direction comes from the shared list, looked up by the ladder id at the captured
        // position, not from currentItem's open flag.
        if (expandedLadderIds.contains(items.get(position).getLadderId())) {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(pastIncentivesAdapter.slideUpAnimation);
            new CollapseTimer(pastIncentivesAdapter.animationDuration, holder).start();
            ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
            currentItem.setOpen(false);
            // indexOf returns an int, so this is remove by index, not by value; the contains check
            // above keeps the index non-negative.
            expandedLadderIds.remove(expandedLadderIds.indexOf(items.get(position).getLadderId()));
        } else {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
            ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(pastIncentivesAdapter.slideDownAnimation);
            currentItem.setOpen(true);
            // In this branch the id is known to be absent, so each expand adds it exactly once.
            if (!expandedLadderIds.contains(items.get(position).getLadderId())) {
                Integer ladderId = items.get(position).getLadderId();
                expandedLadderIds.add(ladderId);
            }
            ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_up_arrow);
        }
    }
}
