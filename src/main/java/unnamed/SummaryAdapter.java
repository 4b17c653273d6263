/*
 * Shows SummaryItem key and count pairs in a RecyclerView, inflating one item_cm_summary row per
 * entry and filling its header and count TextViews. The first row gets a curved theme background
 * and white text, and every other row gets a transparent background and light-blue text. The
 * constructor null-checks the listener but does not store it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.SummaryItem;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class SummaryAdapter extends RecyclerView.Adapter {
    /**
     * Declares no methods, so it only serves as the type of the constructor argument.
     */
    public interface SummaryListener {
    }

    /** The same listener, as the meetings and CP list screens name it. */
    public interface Listener extends SummaryListener {
    }

    /**
     * The caller's list itself is held, so changes to it appear after the adapter is told the data
     * changed.
     */
    public final ArrayList<SummaryItem> items;
    public final android.content.Context context;

    public SummaryAdapter(ArrayList sortList, android.content.Context context, SummaryListener listener) {
        super();
        Intrinsics.checkNotNullParameter(sortList, "sortList");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = sortList;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SummaryViewHolder holder1 = (SummaryViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder1, "holder");
        // A null entry in the list fails here instead of later, during binding.
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "sortList[position]");
        SummaryItem item1 = (SummaryItem) item;
        // Styling follows the holder's adapter position, and each branch sets its own background
        // and text colours because a recycled row may arrive styled for the other case.
        if (holder1.getAdapterPosition() == 0) {
            holder1.itemView.setBackgroundResource(R.drawable.bg_curved_theme);

            ((TextView) holder1.itemView.findViewById(R.id.headerCMTV)).setTextColor(ThemeColors.ColorResolver.getColor(this.context, R.color.white));
            ((TextView) holder1.itemView.findViewById(R.id.countTV)).setTextColor(ThemeColors.ColorResolver.getColor(this.context, R.color.white));
        } else {
            holder1.itemView.setBackground(ThemeColors.DrawableLoader.getDrawable(this.context, android.R.color.transparent));
            ((TextView) holder1.itemView.findViewById(R.id.headerCMTV)).setBackgroundTintList(null);
            ((TextView) holder1.itemView.findViewById(R.id.countTV)).setTextColor(ThemeColors.ColorResolver.getColor(this.context, R.color.blueLight));
            ((TextView) holder1.itemView.findViewById(R.id.headerCMTV)).setTextColor(ThemeColors.ColorResolver.getColor(this.context, R.color.blueLight));
        }

        ((TextView) holder1.itemView.findViewById(R.id.headerCMTV)).setText(item1.getKey());
        ((TextView) holder1.itemView.findViewById(R.id.countTV)).setText(item1.getValue().toString());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so its layout params apply.
        View v = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cm_summary, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new SummaryViewHolder(v);
    }

    public final class SummaryViewHolder extends RecyclerView.ViewHolder {
        public SummaryViewHolder(View view) {
            super(view);
        }
    }
}
