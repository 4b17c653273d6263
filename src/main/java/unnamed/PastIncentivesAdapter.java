/*
 * Fills brokerage_item_view rows from a list of incentive items, showing the banner, name, date
 * range, totals and the active slab's value and range text. Whether a row is expanded is stored by
 * ladder id in expandedLadderIds rather than by view, so a recycled row shows the arrow and hidden
 * section that match its current item. The ladder area and the arrow get helper listener objects
 * that are given this adapter, the position and the item. "See details" calls the outside listener
 * with action code 2.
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

public final class PastIncentivesAdapter extends LoaderAdapter<IncentiveItem> implements CustomerActionListener {
    public final List<IncentiveItem> items7;
    public final CustomerActionListener clickListener;
    public final Context context;
    public final long animationDuration = 500L;
    /**
     * Holds the ladder ids of expanded rows. bindItem only checks membership with contains, so the
     * same id listed twice has no extra effect.
     */
    public final ArrayList<Integer> expandedLadderIds;
    /**
     * Both animations are loaded once per adapter in the constructor rather than on every bind.
     */
    public final Animation slideUpAnimation, slideDownAnimation;

    /**
     * Does nothing, so any action passed to this adapter as a CustomerActionListener has no effect
     * here.
     */
    @Override
    public void onAction(int index, int count, Object data) {
    }

    public PastIncentivesAdapter(Context context, CustomerActionListener clickListener, ArrayList<IncentiveItem> mValues) {

        // The superclass and items7 receive the same list object, so a change made through either
        // one is visible to both.
        super(context, mValues);
            this.items7 = mValues;
            this.clickListener = clickListener;
            this.context = context;
            this.expandedLadderIds = new ArrayList<Integer>();

            //animations
            this.slideUpAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_up);
            this.slideDownAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.brokerage_item_view, parent, false);
        // The holder keeps no view references, so bindItem looks up every child with findViewById
        // on each bind.
        return new BrokerageViewHolder(v);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        // Reads by the bound position, the one the click listeners below capture.
        IncentiveItem incentiveItem = this.items7.get(position);

        // Both branches set the visibility because rows are recycled. Without the VISIBLE call, a
        // row that earlier held a banner-less item would stay GONE even when its new item has a
        // URL.
        if(incentiveItem.getBannerUrl() != null) {
            ((RoundedImageView)holder.itemView.findViewById(R.id.banner)).setVisibility(View.VISIBLE);
            Glide.with(this.context)
                    .load(incentiveItem.getBannerUrl())
                    .into((RoundedImageView)holder.itemView.findViewById(R.id.banner));
        } else {
            ((RoundedImageView)holder.itemView.findViewById(R.id.banner)).setVisibility(View.GONE);
        }

        ((TextView)holder.itemView.findViewById(R.id.brokerageTitle)).setText(incentiveItem.getName());

        ((TextView)holder.itemView.findViewById(R.id.timePeriod)).setText(
                (incentiveItem.getStartDate() != null ? AppUtilsKt.formatDate(incentiveItem.getStartDate()) : "") +
                        " - " +
                        (incentiveItem.getEndDate() != null ? AppUtilsKt.formatDate(incentiveItem.getEndDate()) : "")
        );

        ((TextView)holder.itemView.findViewById(R.id.total)).setText(AppUtilsKt.formatAmount(incentiveItem.getTotalRegistrationAmount()));

        ((TextView)holder.itemView.findViewById(R.id.registered)).setText(incentiveItem.getTotalRegistrations() + " Deals");

        ((TextView)holder.itemView.findViewById(R.id.average)).setText(AppUtilsKt.formatDecimal(incentiveItem.getAvgBrokeragePercentage()) + "%");

        // The slab type chooses the value text. "AMOUNT" shows the formatted amount, "REWARD"
        // shows the reward name (or "" when it is null), and any other type shows the
        // decimal-formatted value followed by '%'.
        if(incentiveItem.getActiveBrokerageSlab() != null){

            if (Objects.equals((incentiveItem.getActiveBrokerageSlab() != null ? incentiveItem.getActiveBrokerageSlab().getBrokerageType() : null), "AMOUNT")) {
                ((TextView)holder.itemView.findViewById(R.id.campaignLadderPercentage)).setText(String.valueOf(AppUtilsKt.formatAmount(incentiveItem.getActiveBrokerageSlab() != null ? incentiveItem.getActiveBrokerageSlab().getBrokerageValue() : null)));
            } else if (Objects.equals((incentiveItem.getActiveBrokerageSlab() != null ? incentiveItem.getActiveBrokerageSlab().getBrokerageType() : null), "REWARD")) {
                ((TextView)holder.itemView.findViewById(R.id.campaignLadderPercentage)).setText(String.valueOf(incentiveItem.getActiveBrokerageSlab() != null && incentiveItem.getActiveBrokerageSlab().getRewardName() != null ? incentiveItem.getActiveBrokerageSlab().getRewardName() : ""));
            } else {
                ((TextView)holder.itemView.findViewById(R.id.campaignLadderPercentage)).setText(new StringBuilder().append(AppUtilsKt.formatDecimal(incentiveItem.getActiveBrokerageSlab() != null ? incentiveItem.getActiveBrokerageSlab().getBrokerageValue() : null)).append('%').toString());
            }

            // A range type of "AMOUNT" gives "<formatted start> and above". Any other type is
            // written after the start value, so rangeType "UNITS" gives "<start> UNITS and above".
            if (Objects.equals((incentiveItem.getActiveBrokerageSlab() != null ? incentiveItem.getActiveBrokerageSlab().getRangeType() : null), "AMOUNT")) {
                ((TextView)holder.itemView.findViewById(R.id.campaignLadder)).setText(new StringBuilder().append(AppUtilsKt.formatAmount(incentiveItem.getActiveBrokerageSlab() != null ? incentiveItem.getActiveBrokerageSlab().getRangeStart() : null)).append(" and above").toString());
            } else {
                ((TextView)holder.itemView.findViewById(R.id.campaignLadder)).setText(new StringBuilder().append(AppUtilsKt.formatDecimal(incentiveItem.getActiveBrokerageSlab() != null ? incentiveItem.getActiveBrokerageSlab().getRangeStart() : null)).append(' ').append(incentiveItem.getActiveBrokerageSlab() != null ? incentiveItem.getActiveBrokerageSlab().getRangeType() : null).append(" and above").toString());
            }

        } else {

            ((TextView)holder.itemView.findViewById(R.id.campaignLadderPercentage)).setText("");
            ((TextView)holder.itemView.findViewById(R.id.campaignLadder)).setText("No active slab");
        }

        ((ConstraintLayout)holder.itemView.findViewById(R.id.campaignLadderLY))
                .setOnClickListener(new ClickActionHandler(position, 0, this, incentiveItem));

        ((TextView)holder.itemView.findViewById(R.id.seeDetails)).setOnClickListener(view -> clickListener.onAction(position, 2, incentiveItem));

        // The arrow icon and the hidden section are set together in both branches, so a recycled
        // row never shows an up arrow over a collapsed section.
        if (this.expandedLadderIds.contains(incentiveItem.getLadderId())) {
            ((ConstraintLayout)holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
            ((ImageView)holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_up_arrow);
        }else{
            ((ConstraintLayout)holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.GONE);
            ((ImageView)holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
        }

        ((ImageView)holder.itemView.findViewById(R.id.upDownDetails))
                .setOnClickListener(new IncentiveItemClickListener(this,position, holder, incentiveItem));

    }

    /**
     * Adds nothing to RecyclerView.ViewHolder and only wraps the inflated row.
     */
    public final class BrokerageViewHolder extends RecyclerView.ViewHolder {
        public BrokerageViewHolder(View itemView) {
            super(itemView);
        }
    }
}
