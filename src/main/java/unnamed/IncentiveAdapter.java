/*
 * Binds incentive ladder items into brokerage cards for a RecyclerView, built on LoaderAdapter.
 * bindItem fills each card's banner, title, date range, totals and active-slab text. It then wires
 * clicks: "see details" calls the listener with action 2, and the ladder row and arrow get
 * AdapterRowClickDispatcher and ItemClickListener5, which receive this adapter, the position and
 * the item. expandedLadderIds is the state behind the arrow: bindItem shows the hidden brokerage
 * section only for ladder ids in that list. The list given to the superclass is kept as items, so
 * both are read by the same positions.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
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
import com.beltenor.brigade.data.models.BrokerageSlab;
import com.beltenor.brigade.data.models.IncentiveItem;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public final class IncentiveAdapter extends LoaderAdapter<IncentiveItem> implements CustomerActionListener {

    /**
     * bindItem reads this by adapter position, so a position past its end throws
     * IndexOutOfBoundsException.
     */
    public final List<IncentiveItem> items;

    public final CustomerActionListener listener;

    public final Context context;

    public final long animationDuration;

    /**
     * Starts empty. bindItem only reads it, showing hideBrokerageLy and the up arrow when a row's
     * ladder id is contained.
     */
    public final ArrayList<Integer> expandedLadderIds;

    /**
     * Loaded once per adapter from the slide_up and slide_down animation resources.
     */
    public final Animation slideUp;
    public final Animation slideDown;

    /**
     * Caches no child views, so bindItem looks up every view with findViewById on each bind.
     */
    public final class BrokerageViewHolder extends RecyclerView.ViewHolder {
        public BrokerageViewHolder(View view) {
            super(view);
        }
    }

    /**
     * mValues is a raw ArrayList stored as List<IncentiveItem>. An element of another type only
     * fails at the cast in bindItem. The superclass receives the list before the null checks run.
     */
    public IncentiveAdapter(Context context, CustomerActionListener listener, ArrayList mValues) {
        super(context, mValues);
        Intrinsics.checkNotNullParameter(mValues, "mValues");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = mValues;
        this.listener = listener;
        this.context = context;
        this.animationDuration = 500L;
        this.expandedLadderIds = new ArrayList<>();
        this.slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        this.slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    /**
     * Throws on null data and otherwise does nothing.
     */
    @Override
    public final void onAction(int position, int action, Object data) {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public final void bindItem(final RecyclerView.ViewHolder holder, int position) {
        // Declared up front because the REWARD branch assigns it inside its condition.
        String rewardName;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final IncentiveItem incentiveItem = this.items.get(position);
        // Both branches set the banner's visibility, so a recycled row never keeps another item's
        // banner showing.
        if (incentiveItem.getBannerUrl() != null) {
            ((RoundedImageView) holder.itemView.findViewById(R.id.banner)).setVisibility(View.VISIBLE);
            Glide.with(this.context).load(incentiveItem.getBannerUrl()).into((RoundedImageView) holder.itemView.findViewById(R.id.banner));
        } else {
            ((RoundedImageView) holder.itemView.findViewById(R.id.banner)).setVisibility(View.GONE);
        }
        ((TextView) holder.itemView.findViewById(R.id.brokerageTitle)).setText(incentiveItem.getName());
        TextView textView = (TextView) holder.itemView.findViewById(R.id.timePeriod);
        StringBuilder sb = new StringBuilder();
        String startDate2 = incentiveItem.getStartDate();
        // Stays null unless the non-AMOUNT range branch fills it from the slab's range type.
        String str = null;
        // A missing date leaves its side empty; with only a start date the text reads "<start> -
        // ".
        sb.append(startDate2 != null ? AppUtilsKt.formatDateLong(startDate2) : "");
        sb.append(" - ");
        String endDate2 = incentiveItem.getEndDate();
        sb.append(endDate2 != null ? AppUtilsKt.formatDateLong(endDate2) : "");
        textView.setText(sb.toString());
        ((TextView) holder.itemView.findViewById(R.id.total)).setText(AppUtilsKt.formatRupeesOrNA(incentiveItem.getTotalRegistrationAmount()));
        ((TextView) holder.itemView.findViewById(R.id.registered)).setText(incentiveItem.getTotalRegistrations() + " Deals");
        ((TextView) holder.itemView.findViewById(R.id.average)).setText(AppUtilsKt.formatNumber(incentiveItem.getAvgBrokeragePercentage()) + "%");
        // With no active slab, the percentage text is cleared and the ladder reads "No active
        // slab". Otherwise the brokerage type picks the value text: "AMOUNT" gives a rupee amount,
        // "REWARD" gives the reward name or an empty string, and any other type, null included,
        // gives formatNumber followed by "%".
        if (incentiveItem.getActiveBrokerageSlab() != null) {
            BrokerageSlab activeBrokerageSlab = incentiveItem.getActiveBrokerageSlab();
            if (Intrinsics.areEqual(activeBrokerageSlab != null ? activeBrokerageSlab.getBrokerageType() : null, "AMOUNT")) {
                TextView textView2 = (TextView) holder.itemView.findViewById(R.id.campaignLadderPercentage);
                BrokerageSlab activeBrokerageSlab2 = incentiveItem.getActiveBrokerageSlab();
                textView2.setText(String.valueOf(AppUtilsKt.formatRupeesOrNA(activeBrokerageSlab2 != null ? activeBrokerageSlab2.getBrokerageValue() : null)));
            } else {
                BrokerageSlab activeBrokerageSlab3 = incentiveItem.getActiveBrokerageSlab();
                if (Intrinsics.areEqual(activeBrokerageSlab3 != null ? activeBrokerageSlab3.getBrokerageType() : null, "REWARD")) {
                    TextView textView3 = (TextView) holder.itemView.findViewById(R.id.campaignLadderPercentage);
                    BrokerageSlab activeBrokerageSlab4 = incentiveItem.getActiveBrokerageSlab();
                    // A null slab or a null reward name both show an empty string.
                    textView3.setText(String.valueOf((activeBrokerageSlab4 == null || (rewardName = activeBrokerageSlab4.getRewardName()) == null) ? "" : rewardName));
                } else {
                    TextView textView4 = (TextView) holder.itemView.findViewById(R.id.campaignLadderPercentage);
                    StringBuilder sb2 = new StringBuilder();
                    BrokerageSlab activeBrokerageSlab5 = incentiveItem.getActiveBrokerageSlab();
                    sb2.append(AppUtilsKt.formatNumber(activeBrokerageSlab5 != null ? activeBrokerageSlab5.getBrokerageValue() : null));
                    sb2.append('%');
                    textView4.setText(sb2.toString());
                }
            }
            // The range type picks the ladder text: "AMOUNT" gives the rupee-formatted range start
            // plus " and above". Any other type gives the formatted start, a space, the range type
            // itself, then " and above".
            BrokerageSlab activeBrokerageSlab6 = incentiveItem.getActiveBrokerageSlab();
            if (Intrinsics.areEqual(activeBrokerageSlab6 != null ? activeBrokerageSlab6.getRangeType() : null, "AMOUNT")) {
                TextView textView5 = (TextView) holder.itemView.findViewById(R.id.campaignLadder);
                StringBuilder sb3 = new StringBuilder();
                BrokerageSlab activeBrokerageSlab7 = incentiveItem.getActiveBrokerageSlab();
                sb3.append(AppUtilsKt.formatRupeesOrNA(activeBrokerageSlab7 != null ? activeBrokerageSlab7.getRangeStart() : null));
                sb3.append(" and above");
                textView5.setText(sb3.toString());
            } else {
                TextView textView6 = (TextView) holder.itemView.findViewById(R.id.campaignLadder);
                StringBuilder sb4 = new StringBuilder();
                BrokerageSlab activeBrokerageSlab8 = incentiveItem.getActiveBrokerageSlab();
                sb4.append(AppUtilsKt.formatNumber(activeBrokerageSlab8 != null ? activeBrokerageSlab8.getRangeStart() : null));
                sb4.append(' ');
                BrokerageSlab activeBrokerageSlab9 = incentiveItem.getActiveBrokerageSlab();
                if (activeBrokerageSlab9 != null) {
                    str = activeBrokerageSlab9.getRangeType();
                }
                sb4.append(str);
                sb4.append(" and above");
                textView6.setText(sb4.toString());
            }
        } else {
            ((TextView) holder.itemView.findViewById(R.id.campaignLadderPercentage)).setText("");
            ((TextView) holder.itemView.findViewById(R.id.campaignLadder)).setText("No active slab");
        }
        ((ConstraintLayout) holder.itemView.findViewById(R.id.campaignLadderLY)).setOnClickListener(new AdapterRowClickDispatcher(this, position, incentiveItem, 0));
        ((TextView) holder.itemView.findViewById(R.id.seeDetails)).setOnClickListener(view -> {
            // "See details" opens the ladder's details (action 2) rather than its slab list.
            listener.onAction(position, 2, incentiveItem);
        });
        // Expansion is keyed by ladder id, not position. Both branches set the visibility and the
        // arrow icon, so a recycled row is reset to its own item's state.
        if (this.expandedLadderIds.contains(incentiveItem.getLadderId())) {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.VISIBLE);
            ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_up_arrow);
        } else {
            ((ConstraintLayout) holder.itemView.findViewById(R.id.hideBrokerageLy)).setVisibility(View.GONE);
            ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setImageResource(R.drawable.ic_down_arrow_gray_bg);
        }
        ((ImageView) holder.itemView.findViewById(R.id.upDownDetails)).setOnClickListener(new ItemClickListener5(this, position, holder, incentiveItem));
    }

    @Override
    public final RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup) {
        // Inflates brokerage_item_view against the parent without attaching it; RecyclerView
        // attaches the row itself.
        View view = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.brokerage_item_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new BrokerageViewHolder(view);
    }
}
