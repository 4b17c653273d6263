/*
 * A RecyclerView adapter that shows status filter rows as chips. The selected chip is tinted with
 * a themed colour and has white text. Each bind attaches a click listener carrying the row's item,
 * holder and this adapter. selectStatus marks the rows whose status text matches and then redraws
 * the list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.graphics.drawable.DrawableCompat;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.StatusFilterItem;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class StatusFilterAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference, so selection flags set here are visible to whoever supplied the list.
     */
    public final ArrayList<StatusFilterItem> items;
    public int selectedIndex;
    public final android.content.Context activity;
    public final OnItemClickListener listener;
    /**
     * Starts as "", meaning no status has been chosen yet.
     */
    public String selectedStatus;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public static final int STATE = 0;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int i, StatusFilterItem statusFilterItem);
    }

    public StatusFilterAdapter(ArrayList arrayList, android.content.Context baseActivity2, OnItemClickListener listener) {
        Intrinsics.checkNotNullParameter(arrayList, "content");
        Intrinsics.checkNotNullParameter(baseActivity2, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = arrayList;
        this.selectedIndex = 0;
        this.activity = baseActivity2;
        this.listener = listener;
        this.selectedStatus = "";
    }

    public final void selectStatus(StatusFilterItem statusFilterItem) {
        Intrinsics.checkNotNullParameter(statusFilterItem, "statusFilterItem");
        ArrayList<StatusFilterItem> arrayList = this.items;
        // String.valueOf makes a null status into the text "null", which then matches only rows
        // whose status is also null.
        this.selectedStatus = String.valueOf(statusFilterItem.getStatus());
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            // Every row is recomputed, so rows that were selected before are cleared. Duplicate
            // statuses are all selected. Example: for the rows ["Booked","Cancelled"], selecting
            // Cancelled leaves only row 1 selected.
            arrayList.get(i).setSelected(Intrinsics.areEqual(arrayList.get(i).getStatus(), this.selectedStatus));
        }
        // A full rebind is needed because any number of rows may have changed state.
        notifyDataSetChanged();
    }

    /** Clears every item's selection; a tapped row (FilterClickListener) is marked after it. */
    public final void clearSelection() {
        // No notify call is made here, so rows only redraw when the caller triggers a rebind.
        for (StatusFilterItem item : this.items) {
            item.setSelected(false);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder b0, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) b0;
        Intrinsics.checkNotNullParameter(itemViewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "content[position]");
        StatusFilterItem statusFilterItem = (StatusFilterItem) obj;
        // Views are recycled, so each branch sets every property the other branch changes. The
        // unselected branch swaps in the stroke drawable and clears the tint list, so that a tint
        // left over from a selected binding does not remain.
        if (statusFilterItem.getSelected()) {
            // Color.parseColor throws IllegalArgumentException if the themed string is not a valid
            // colour.
            DrawableCompat.setTint(((AppCompatTextView) itemViewHolder.itemView.findViewById(R.id.tv_filter_booking_status)).getBackground(), Color.parseColor(AppUtilsKt.getThemedString(this.activity, 111)));
            ((AppCompatTextView) itemViewHolder.itemView.findViewById(R.id.tv_filter_booking_status)).setTextColor(ThemeColors.ColorResolver.getColor(this.activity, R.color.white));
        } else {
            ((AppCompatTextView) itemViewHolder.itemView.findViewById(R.id.tv_filter_booking_status)).setBackground(ThemeColors.DrawableLoader.getDrawable(this.activity, R.drawable.round_corner_stroke_edit_text));
            ((AppCompatTextView) itemViewHolder.itemView.findViewById(R.id.tv_filter_booking_status)).setBackgroundTintList(null);
            ((AppCompatTextView) itemViewHolder.itemView.findViewById(R.id.tv_filter_booking_status)).setTextColor(ThemeColors.ColorResolver.getColor(this.activity, R.color.blueLight));
        }
        // An empty status clears the row's existing text.
        if (!Intrinsics.areEqual(statusFilterItem.getStatus(), "")) {
            ((AppCompatTextView) itemViewHolder.itemView.findViewById(R.id.tv_filter_booking_status)).setText(statusFilterItem.getStatus());
        } else {
            ((AppCompatTextView) itemViewHolder.itemView.findViewById(R.id.tv_filter_booking_status)).setText("");
        }
        // The listener is replaced on every bind, so a recycled row always refers to its current
        // item.
        itemViewHolder.itemView.setOnClickListener(new FilterClickListener(0, statusFilterItem, this, itemViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout is used for every row, so the view type argument is ignored.
        View inflate = UiHelpers.inflateLayout(viewGroup, "parent", R.layout.item_cm_filter_booking_status, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "v");
        return new ItemViewHolder(inflate);
    }
}
