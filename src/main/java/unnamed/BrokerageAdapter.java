/*
 * Binds each IncentiveItem to a brokerage card in a RecyclerView list built on LoaderAdapter.
 * bindItem fills the card from the item and its active slab, wires the click handlers, and shows
 * or hides the detail panel from expandedLadderIds. The two slide animations are loaded once and
 * shared by every row. createItemViewHolder supplies a plain holder whose views bindItem looks up
 * by id.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.beltenor.brigade.data.models.IncentiveItem;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BrokerageAdapter extends LoaderAdapter<IncentiveItem> implements CustomerActionListener {

    /**
     * Milliseconds handed to CollapseTimer with the holder when a panel collapses; the collapse
     * branch itself never sets the panel to GONE.
     */
    public final long delayMs = 500;
    /**
     * The same list instance given to the base adapter; bindItem reads it by adapter position.
     */
    public final List<IncentiveItem> items3;
    public final CustomerActionListener listener;
    public final Context context;
    /**
     * Never holds duplicates, because an id is added only after contains has returned false.
     */
    public final ArrayList<Integer> expandedLadderIds = new ArrayList<>();
    public final Animation slideUpAnimation;
    public final Animation slideDownAnimation;

    public BrokerageAdapter(Context context, CustomerActionListener listener, ArrayList<IncentiveItem> mValues) {
        super(context, mValues);
        this.items3 = mValues;
        this.listener = listener;
        this.context = context;
        this.slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        this.slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    @Override
    public final void bindItem(RecyclerView.ViewHolder holder, int i) {
        // The item comes from getAdapterPosition, while the click handlers below report the bound
        // index i.
        IncentiveItem item = items3.get(holder.getAdapterPosition());
        // Without a banner URL the banner view is set to GONE, so a recycled row does not show
        // another item's image.
        if (item.getBannerUrl() != null) {
            holder.itemView.findViewById(R.id.banner).setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getBannerUrl()).into((RoundedImageView) holder.itemView.findViewById(R.id.banner));
        } else {
            holder.itemView.findViewById(R.id.banner).setVisibility(View.GONE);
        }
        ((TextView) holder.itemView.findViewById(R.id.brokerageTitle)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.timePeriod)).setText((item.getStartDate() != null ? AppUtilsKt.formatDateLong(item.getStartDate()) : "") + " - " + (item.getEndDate() != null ? AppUtilsKt.formatDateLong(item.getEndDate()) : ""));
        ((TextView) holder.itemView.findViewById(R.id.total)).setText(AppUtilsKt.formatRupeesOrNA(item.getTotalRegistrationAmount()));
        ((TextView) holder.itemView.findViewById(R.id.registered)).setText(item.getTotalRegistrations() + " Deals");
        ((TextView) holder.itemView.findViewById(R.id.average)).setText(AppUtilsKt.formatNumber(item.getAvgBrokeragePercentage()) + "%");
        // Slab value text: with no slab it is empty and the ladder reads "No active slab". AMOUNT
        // shows a rupee amount, REWARD the reward name or empty text, and any other type a number
        // followed by a percent sign.
        if (item.getActiveBrokerageSlab() == null) {
            ((TextView) holder.itemView.findViewById(R.id.campaignLadderPercentage)).setText("");
            ((TextView) holder.itemView.findViewById(R.id.campaignLadder)).setText("No active slab");
        } else if (Objects.equals(item.getActiveBrokerageSlab() != null ? item.getActiveBrokerageSlab().getBrokerageType() : null, "AMOUNT")) {
            ((TextView) holder.itemView.findViewById(R.id.campaignLadderPercentage)).setText(String.valueOf(AppUtilsKt.formatRupeesOrNA(item.getActiveBrokerageSlab() != null ? item.getActiveBrokerageSlab().getBrokerageValue() : null)));
        } else if (Objects.equals(item.getActiveBrokerageSlab() != null ? item.getActiveBrokerageSlab().getBrokerageType() : null, "REWARD")) {
            ((TextView) holder.itemView.findViewById(R.id.campaignLadderPercentage)).setText(String.valueOf(item.getActiveBrokerageSlab() != null && item.getActiveBrokerageSlab().getRewardName() != null ? item.getActiveBrokerageSlab().getRewardName() : ""));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.campaignLadderPercentage)).setText(AppUtilsKt.formatNumber(item.getActiveBrokerageSlab() != null ? item.getActiveBrokerageSlab().getBrokerageValue() : null) + '%');
        }
        // The range line is written only when a slab exists. AMOUNT ranges show a rupee start, and
        // other types show the number, a space and the range type, each followed by " and above".
        if (item.getActiveBrokerageSlab() != null) {
            if (Objects.equals(item.getActiveBrokerageSlab() != null ? item.getActiveBrokerageSlab().getRangeType() : null, "AMOUNT")) {
                ((TextView) holder.itemView.findViewById(R.id.campaignLadder)).setText(AppUtilsKt.formatRupeesOrNA(item.getActiveBrokerageSlab() != null ? item.getActiveBrokerageSlab().getRangeStart() : null) + " and above");
            } else {
                ((TextView) holder.itemView.findViewById(R.id.campaignLadder)).setText(AppUtilsKt.formatNumber(item.getActiveBrokerageSlab() != null ? item.getActiveBrokerageSlab().getRangeStart() : null) + ' ' + (item.getActiveBrokerageSlab() != null ? item.getActiveBrokerageSlab().getRangeType() : null) + " and above");
            }
        }
        ((ConstraintLayout) holder.itemView.findViewById(R.id.campaignLadderLY)).setOnClickListener(new ItemClickListener3(this, i, item, 0));
        ((TextView) holder.itemView.findViewById(R.id.seeDetails)).setOnClickListener(view -> listener.onAction(i, 2, item));
        // Restores panel visibility and the arrow icon from the saved ids, since a recycled view
        // may carry another row's state.
        if (expandedLadderIds.contains(item.getLadderId())) {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
            ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_up_arrow);
        } else {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.GONE);
            ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
        }
        ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setOnClickListener(view -> {
            // Toggles the detail panel; expansion is kept by ladder id so it survives recycling.
            if (expandedLadderIds.contains(item.getLadderId())) {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(slideUpAnimation);
                // Only the slide-up animation and CollapseTimer follow here; visibility is not
                // changed in this branch.
                new CollapseTimer(delayMs, holder).start();
                ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
                expandedLadderIds.remove(item.getLadderId());
            } else {
                ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
                ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).startAnimation(slideDownAnimation);
                ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_up_arrow);
                // The panel is made visible before the slide-down starts, so the animation runs on
                // a shown view.
                expandedLadderIds.add(item.getLadderId());
            }
        });
    }

    /**
     * Callbacks sent to the adapter itself are ignored; row actions go to listener instead.
     */
    @Override
    public final void onAction(int sectionIndex, int sectionPosition, Object payload) {

    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        // Inflated without attaching to parent, since RecyclerView attaches item views itself.
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.brokerage_item_view, parent, false);
        return new BrokerageViewHolder(v);
    }


    /**
     * Adds no fields; bindItem finds every view by id on each bind.
     */
    public final class BrokerageViewHolder extends RecyclerView.ViewHolder {
        public BrokerageViewHolder(View view) {
            super(view);
        }
    }
}
