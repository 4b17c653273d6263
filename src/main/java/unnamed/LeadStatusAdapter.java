/*
 * RecyclerView adapter that shows each LeadStatusModel's status as a text chip and highlights the
 * one at selectedPosition. Binding compares the holder's adapter position with selectedPosition.
 * The matching row gets a tint parsed from a themed color string and white text; every other row
 * gets the plain filter drawable, no tint and blueLight text. updateSelectedPosition stores a new
 * position and redraws every row, which is how the old highlight is cleared.
 */
package unnamed;

import androidx.core.graphics.drawable.DrawableCompat;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.LeadStatusModel;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class LeadStatusAdapter extends RecyclerView.Adapter {
    public final ArrayList<LeadStatusModel> items;
    /**
     * Index of the highlighted row; any value outside 0..size-1 leaves every row unhighlighted.
     */
    public int selectedPosition;
    public final BaseActivity2 context;
    public final OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int pos);
    }

    public LeadStatusAdapter(ArrayList<LeadStatusModel> sortList,
                             int selectedPosition,
                             BaseActivity2 context,
                             OnItemClickListener listener) {
        this.items = sortList;
        this.selectedPosition = selectedPosition;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.lead_status_row_item, parent, false);
        return new LeadStatusViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LeadStatusViewHolder holder = (LeadStatusViewHolder) viewHolder;
        LeadStatusModel bkStatusModel = items.get(position);


        // Both branches must set the background and the text color, because a recycled view still
        // carries whatever the previous bind gave it.
        if (selectedPosition == holder.getAdapterPosition()) {
            //set Click status properties..
            DrawableCompat.setTint(
                    ((AppCompatTextView) holder.itemView.findViewById(R.id.leadStatusTV)).getBackground(),
                    Color.parseColor(AppUtilsKt.getThemedString(context, 111))
            );
            ((AppCompatTextView) holder.itemView.findViewById(R.id.leadStatusTV))
                    .setTextColor(ThemeColors.ColorApi.getColor(context, R.color.white));
        } else {
            //set unclick status properties..
            ((AppCompatTextView) holder.itemView.findViewById(R.id.leadStatusTV))
                    .setBackground(ThemeColors.DrawableApi.getDrawable(context,
                            R.drawable.customer_lead_filter_bg_drawable));
            ((AppCompatTextView) holder.itemView.findViewById(R.id.leadStatusTV)).setBackgroundTintList(null);
            ((AppCompatTextView) holder.itemView.findViewById(R.id.leadStatusTV))
                    .setTextColor(ThemeColors.ColorApi.getColor(context, R.color.blueLight));
        }
        // The empty-string check comes first but lets null through, and the null check after it
        // keeps trim from receiving null. When the status is null or empty, the view keeps
        // whatever text it already had.
        if (!"".equals(bkStatusModel.getBkStatus()) && bkStatusModel.getBkStatus() != null) {
            ((AppCompatTextView) holder.itemView.findViewById(R.id.leadStatusTV))
                    .setText(kotlin.text.StringsKt.trim((CharSequence) bkStatusModel.getBkStatus()).toString());
        }
        // A new listener is installed on each bind, so clicks are tied to this holder and adapter
        // rather than to the row the view showed before.
        holder.itemView.setOnClickListener(new ActionClickListener10(1, this, holder));
    }

    /** Marks the row at position as chosen (or none, for an index outside the list). */
    public final void updateSelectedPosition(int position) {
        this.selectedPosition = position;
        // notifyDataSetChanged rebinds every row, so both the old and the new selection are
        // redrawn.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class LeadStatusViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public LeadStatusViewHolder(View itemView) {
            super(itemView);
        }
    }
}
