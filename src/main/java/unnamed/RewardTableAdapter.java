/*
 * Shows a fixed four-row reward table in a RecyclerView: a heading row and a value row for
 * walk-ins, then the same pair for deals. The rows are EarnTableRow values built once in the
 * constructor from the RewardInfo. isTitle picks view type 0 for headings and itemType (1) for
 * values, and onCreateViewHolder and onBindViewHolder branch on that type to inflate and fill the
 * matching layout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.RewardInfo;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class RewardTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int itemType;
    public final ArrayList<EarnTableRow> items;

    public RewardTableAdapter(androidx.fragment.app.FragmentActivity activity, RewardInfo rewardInfo) {
        this.itemType = 1;
        // A null rewardInfo fails here, before any row is built.
        Intrinsics.checkNotNull(rewardInfo);
        rewardInfo.getTier();
        // Rows 1 and 3 are built from getWalkinValue and getDealValue; rows 0 and 2 carry only
        // label strings.
        this.items = CollectionsKt.arrayListOf(new EarnTableRow[]{new EarnTableRow(null, "Walkins in a Quarter", 0, "Points Earned", true, 3), new EarnTableRow(rewardInfo.getWalkinValue(), null, 1, null, false, 28), new EarnTableRow(null, "Deals in a Quarter", 0, "Points Earned", true, 3), new EarnTableRow(rewardInfo.getDealValue(), null, 1, null, false, 28)});
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: a row with isTitle true gives 0, any other gives 1, so both value rows share
        // one pool of recycled holders.
        return this.items.get(i).isTitle ? 0 : this.itemType;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        EarnTableRow row = this.items.get(position);
        // The holder was created for this same view type, so the cast matches the layout inflated
        // in onCreateViewHolder.
        if (holder.getItemViewType() == 0) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            View view = holder.itemView;
            if (view != null) {
                ((AppCompatTextView) view.findViewById(R.id.numTitleTV)).setText(row.countTitle);
                ((AppCompatTextView) view.findViewById(R.id.earnedTitleTV)).setText(row.earnedTitle);
                return;
            }
            return;
        }
        // Value rows only read count and earned; the heading strings are ignored here.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        View view2 = holder.itemView;
        if (view2 != null) {
            ((AppCompatTextView) view2.findViewById(R.id.walkQuartCountTV)).setText(String.valueOf(row.count));
            ((AppCompatTextView) view2.findViewById(R.id.earnCountTV)).setText(row.earned.toString());
            // Only position 1, the walk-in value row, shows view2; others set it GONE, since
            // holders are reused.
            if (position == 1) {
                view2.findViewById(R.id.view2).setVisibility(View.VISIBLE);
            } else {
                view2.findViewById(R.id.view2).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 inflates the heading layout, and every other type inflates the value layout. Both
        // get the parent for layout parameters but are not attached, since RecyclerView adds them
        // itself.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_table_title_item, parent, false);
            return new TitleViewHolder(view);
        }
        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.earn_table_item, parent, false);
        return new ItemViewHolder(view2);
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        public TitleViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
        }
    }

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNull(view);
        }
    }
}
