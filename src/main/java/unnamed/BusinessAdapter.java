/*
 * Binds each business listing into a RecyclerView row built from business_dev_item, filling area,
 * price, comments, a map link and a coloured status badge. LoaderAdapter gets the same list and
 * context, and calls createItemViewHolder and bindItem. bindItem reads items5 by position and acts
 * only on BusinessViewHolder rows. Map clicks go to SwitchClickListener and ClickDispatcher6. Work
 * on a non-empty comment goes to DeferredAction, which is posted to the comments view and so runs
 * later on the UI thread. The down arrow toggles the row's busId in expandedPositions and rebinds
 * that row.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.businessList;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class BusinessAdapter extends LoaderAdapter<businessList> {
    public final ArrayList<businessList> items5;
    public final Context context;
    /**
     * Stores busId values, not adapter positions, so an expanded comment stays with its item when
     * rows shift; the toggle keeps at most one entry per id.
     */
    public final ArrayList<Integer> expandedPositions;

    public BusinessAdapter(Context context, ArrayList<businessList> items5) {
        super(context, items5);

        Intrinsics.checkNotNullParameter(items5, "mValues");
        Intrinsics.checkNotNullParameter(context, "context");

        this.items5 = items5;
        this.context = context;
        expandedPositions = new ArrayList<>();

        AnimationUtils.loadAnimation(context, R.anim.slide_up);
        AnimationUtils.loadAnimation(context, R.anim.slide_down);
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, final int position) {
        TextView textView;
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof BusinessViewHolder) {
            final BusinessViewHolder holder2 = (BusinessViewHolder) holder;
            // An out-of-range position throws IndexOutOfBoundsException, and a null entry fails
            // the following check before any view is touched.
            Object obj = this.items5.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "mValues[position]");
            final businessList item = (businessList) obj;
            // The area is set only when it is not empty. An empty area clears the view's text,
            // so a recycled row does not keep the earlier item's text.
            if (!Intrinsics.areEqual(item.getBusArea(), "")) {
                ((TextView) holder2.itemView.findViewById(R.id.areaValueTv)).setText(item.getBusArea() + " acres");
            } else {
                ((TextView) holder2.itemView.findViewById(R.id.areaValueTv)).setText("");
            }
            ((TextView) holder2.itemView.findViewById(R.id.priceValueTv)).setText(item.getBusPrice());
            ((TextView) holder2.itemView.findViewById(R.id.commentsTv)).setText(item.getBusComment());

            String busUrl = item.getBusUrl();
            boolean isUrlEmpty = false;
            // A null or zero-length URL hides both the map label and its value. Otherwise both are
            // shown, and Paint.UNDERLINE_TEXT_FLAG underlines the URL.
            if (busUrl == null || busUrl.length() == 0) {
                isUrlEmpty = true;
            }

            if (isUrlEmpty) {
                ((TextView) holder2.itemView.findViewById(R.id.gmapTv)).setVisibility(View.GONE);
                ((TextView) holder2.itemView.findViewById(R.id.gmapValueTv)).setVisibility(View.GONE);
            } else {
                ((TextView) holder2.itemView.findViewById(R.id.gmapTv)).setVisibility(View.VISIBLE);
                ((TextView) holder2.itemView.findViewById(R.id.gmapValueTv)).setVisibility(View.VISIBLE);
                ((TextView) holder2.itemView.findViewById(R.id.gmapValueTv)).setText(item.getBusUrl());
                ((TextView) holder2.itemView.findViewById(R.id.gmapValueTv)).setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

            }

            ((TextView) holder2.itemView.findViewById(R.id.gmapValueTv)).setOnClickListener(new SwitchClickListener(0,this,item));

            // Status 1 shows "Approved", 2 shows "Rejected", and every other value, 0 included,
            // shows "Pending".
            switch (item.getBusStatus()) {
                case 1:
                    textView = holder2.itemView.findViewById(R.id.pendingTv);
                    ((TextView) textView).setText("Approved");

                    break;
                case 2:
                    textView = holder2.itemView.findViewById(R.id.pendingTv);
                    ((TextView) textView).setText("Rejected");

                    break;
                default:
                    textView = holder2.itemView.findViewById(R.id.pendingTv);
                    ((TextView) textView).setText("Pending");

                    break;
            }
            View roundTV=holder2.itemView.findViewById(R.id.roundTV);
            // Only 1 and 2 become words; any other status becomes its digits, so status 0 gives
            // "0", falls to the default branch and gets the orange styling.
            String valueOf = item.getBusStatus() == 1 ? "APPROVED" : item.getBusStatus() == 2 ? "REJECTED" : String.valueOf(item.getBusStatus());
            TextView textView2=(TextView)holder2.itemView.findViewById(R.id.pendingTv);
            Intrinsics.checkNotNullExpressionValue(textView2,"itemView.pendingTv");
            int text=0;
            Intrinsics.checkNotNullParameter(valueOf,"type");
            Intrinsics.checkNotNullParameter(context,"context");
            switch (valueOf) {
                case "CANCELLED":
                    textView2.setTextColor(Color.RED);
                    text=R.drawable.bg_red_round;
                    break;
                case "COMPLETED":
                    textView2.setTextColor(Color.parseColor("#33CC66"));
                    text=R.drawable.bg_lightgreen_round;
                    break;
                case "APPROVED":
                    textView2.setTextColor(Color.parseColor("#33CC66"));
                    text=R.drawable.bg_lightgreen_round;
                    break;
                case "PENDING":
                    // Color.parseColor throws IllegalArgumentException if the themed string is not
                    // a colour it can parse.
                    textView2.setTextColor(Color.parseColor(AppUtilsKt.getThemedString(context, 111)));
                    text=R.drawable.bg_orange_round;
                    break;
                case "REJECTED":
                    textView2.setTextColor(Color.RED);
                    text=R.drawable.bg_red_round;
                    break;
                default:
                    textView2.setTextColor(Color.parseColor(AppUtilsKt.getThemedString(context, 111)));
                    text=R.drawable.bg_orange_round;
                    break;
            }
            // text holds the drawable resource chosen by the switch, which becomes the badge
            // background.
            roundTV.setBackgroundResource(text);
            holder2.itemView.setTag(holder2);
            ((ImageView) holder2.itemView.findViewById(R.id.map)).setOnClickListener(new ClickDispatcher6(1,item,this));
            // A non-empty comment hands the row's comment work to DeferredAction, which also gets
            // the position and holder; an empty comment hides the arrow instead.
            if (!Intrinsics.areEqual(item.getBusComment(), "")) {
                TextView textView4 = (TextView) holder2.itemView.findViewById(R.id.commentsTv);
                textView4.post(new DeferredAction(position,item,holder2,this));
            } else {
                ((ImageView) holder2.itemView.findViewById(R.id.downArrowIv)).setVisibility(View.GONE);
            }
            ((ImageView) holder2.itemView.findViewById(R.id.downArrowIv)).setOnClickListener(v -> {
                // Expands or collapses the comment; the rebind redraws the arrow and line cap.
                if (!expandedPositions.remove((Integer) item.getBusId())) {
                    expandedPositions.add(item.getBusId());
                }
                // Uses the position captured at bind time, so the rebind targets the row as it was
                // when last bound.
                notifyItemChanged(position);
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(final ViewGroup parent) {
        // The row is wrapped in BusinessViewHolder so the instanceof check in bindItem accepts it.
        View v = UiHelpers.inflateLayout(parent, "p0", R.layout.business_dev_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new BusinessViewHolder( v);
    }

    /**
     * Holds no view references; bindItem finds each child through itemView.findViewById on every
     * bind.
     */
    public final class BusinessViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public BusinessViewHolder(View v) {
            super(v);
        }
    }
}
