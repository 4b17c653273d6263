/*
 * Handles row clicks for three RecyclerView adapters, and the constructor that ran decides which.
 * Incentive rows expand or collapse their brokerage details. Rating filter rows toggle a selection
 * and notify the adapter's listener. Meeting rows report an action code. Each branch casts owner,
 * target and item back to the types its constructor stored, then reads and changes the adapter's
 * own lists, so those lists must still match the row when it is clicked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.IncentiveItem;
import com.beltenor.brigade.data.models.Meetings;
import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class ItemClickListener5 implements View.OnClickListener {
    public final RecyclerView.Adapter owner;
    /**
     * Holds the view holder for kinds 0 and 2 but the StatusFilterItem for kind 1, where item
     * holds the view holder instead.
     */
    public final Object target;
    public final int position;
    public final Object item;
    /**
     * Set only by the constructors: 0 for incentive, 1 for rating, 2 for meetings. onClick sends
     * any value other than 0 and 1 to the meetings branch.
     */
    public final int kind;

    public ItemClickListener5(IncentiveAdapter owner, int position, RecyclerView.ViewHolder holder, IncentiveItem item) {
        this.kind = 0;
        this.owner = owner;
        this.position = position;
        this.target = holder;
        this.item = item;
    }

    public ItemClickListener5(RatingAdapter owner, StatusFilterItem item, int position, RatingAdapter.RatingViewHolder holder) {
        this.kind = 1;
        this.owner = owner;
        this.target = item;
        this.position = position;
        this.item = holder;
    }

    public ItemClickListener5(RecyclerView.ViewHolder holder, MeetingsAdapter owner, int position, Meetings item) {
        this.kind = 2;
        this.target = holder;
        this.owner = owner;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                IncentiveAdapter incentiveAdapter = (IncentiveAdapter) this.owner;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.target;
                IncentiveItem item = (IncentiveItem) this.item;
                // These checks throw if a captured value is null, before any view is touched.
                Intrinsics.checkNotNullParameter(incentiveAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(item, "$item");
                // The row counts as open when its ladder id is in expandedLadderIds. The id is
                // looked up by position in the adapter's items, not read from item.
                if (incentiveAdapter.expandedLadderIds.contains(incentiveAdapter.items.get(this.position).getLadderId())) {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(incentiveAdapter.slideUp);
                    // The layout is not hidden here. The slide-up starts and a CollapseTimer with
                    // the same duration is started for the holder.
                    new CollapseTimer(incentiveAdapter.animationDuration, holder).start();

                    ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
                    item.setOpen(false);
                    ArrayList arrayList = incentiveAdapter.expandedLadderIds;
                    // Removes by index, so only the first matching id goes. indexOf cannot return
                    // -1 here because contains was just true.
                    arrayList.remove(arrayList.indexOf(incentiveAdapter.items.get(this.position).getLadderId()));
                    return;
                } else {
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
                    ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(incentiveAdapter.slideDown);
                    item.setOpen(true);
                    // The guard keeps each ladder id in the list at most once.
                    if (!incentiveAdapter.expandedLadderIds.contains(incentiveAdapter.items.get(this.position).getLadderId())) {
                        incentiveAdapter.expandedLadderIds.add(incentiveAdapter.items.get(this.position).getLadderId());
                    }
                    ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_up_arrow);
                    return;
                }
            case 1:
                StatusFilterItem item2 = (StatusFilterItem) this.target;
                int position = this.position;
                RatingAdapter.RatingViewHolder holder2 = (RatingAdapter.RatingViewHolder) this.item;
                RatingAdapter ratingAdapter = (RatingAdapter) this.owner;
                Intrinsics.checkNotNullParameter(ratingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$item");
                Intrinsics.checkNotNullParameter(holder2, "$holder");
                // Recorded first because the loop below compares every item against it.
                ratingAdapter.selectedStatus = String.valueOf(item2.getStatus());
                int size = ratingAdapter.filterItems.size();
                for (int i = 0; i < size; i++) {
                    // Deselects each item whose status differs from selectedStatus. The clicked
                    // item keeps its flag so the toggle below can flip it.
                    if (!Intrinsics.areEqual(ratingAdapter.filterItems.get(i).getStatus(), ratingAdapter.selectedStatus)) {
                        ratingAdapter.filterItems.get(i).setSelected(false);
                    }
                }
                ratingAdapter.notifyItemChanged(position);
                // Toggling means a second click on a selected item clears it: true becomes false
                // and the else branch runs.
                item2.setSelected(!item2.getSelected());
                // The listener gets the label and item on selection, or the item, the label and
                // the whole filter list on clearing.
                if (item2.getSelected()) {
                    ((TextView) holder2.itemView.findViewById(R.id.cbNameTv)).setVisibility(View.VISIBLE);
                    ((ImageView) holder2.itemView.findViewById(R.id.cbImageView)).setVisibility(View.VISIBLE);
                    ((ImageView) holder2.itemView.findViewById(R.id.cbUnselectedImageView)).setVisibility(View.GONE);
                    ((TextView) holder2.itemView.findViewById(R.id.cbUnselectedNameTv)).setVisibility(View.GONE);
                    ratingAdapter.listener.onRateSelected(ratingAdapter.label, item2);
                } else {
                    ((TextView) holder2.itemView.findViewById(R.id.cbNameTv)).setVisibility(View.GONE);
                    ((ImageView) holder2.itemView.findViewById(R.id.cbImageView)).setVisibility(View.GONE);
                    ((ImageView) holder2.itemView.findViewById(R.id.cbUnselectedImageView)).setVisibility(View.VISIBLE);
                    ((TextView) holder2.itemView.findViewById(R.id.cbUnselectedNameTv)).setVisibility(View.VISIBLE);
                    ratingAdapter.listener.onRateCleared(item2, ratingAdapter.label, ratingAdapter.filterItems);
                }
                // notifyDataSetChanged rebinds every row, so the other rows show the loop's
                // deselection. The earlier notifyItemChanged covers only the clicked position.
                ratingAdapter.notifyDataSetChanged();
                return;
            default:
                RecyclerView.ViewHolder holder3 = (RecyclerView.ViewHolder) this.target;
                MeetingsAdapter meetingsAdapter = (MeetingsAdapter) this.owner;
                Meetings item3 = (Meetings) this.item;
                Intrinsics.checkNotNullParameter(holder3, "$holder");
                Intrinsics.checkNotNullParameter(meetingsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item3, "$item");
                // The code depends on the row's displayed text: 2 when checkinTv reads exactly
                // "Check-in", 3 otherwise.
                if (Intrinsics.areEqual(((TextView) holder3.itemView.findViewById(R.id.checkinTv)).getText(), "Check-in")) {
                    meetingsAdapter.listener.onAction(this.position, 2, item3);
                    return;
                } else {
                    meetingsAdapter.listener.onAction(this.position, 3, item3);
                    return;
                }
        }
    }
}
