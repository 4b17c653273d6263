package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.usageList;
import com.beltenor.winnre.larsentoubro.R;

import java.util.List;

/**
 * Lists usage entries by name with a tick or cross, rows striped white and light grey.
 */
public final class UsageListAdapter extends RecyclerView.Adapter {

    public final List<usageList> usageList;
    public final Context context;

    public UsageListAdapter(Context context_, List<usageList> data_) {
        this.context = context_;
        // The list is kept as passed, so later changes to it only show after a notify call.
        this.usageList = data_;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = UiHelpers.inflateLayout(parent, "parent", R.layout.training_video_item, parent, false);
        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder p0, int position) {
        ViewHolder holder = (ViewHolder) p0;

        // Both branches set a colour because recycled rows keep the background of their previous
        // position.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.grey_light));
        }

        // Set the item name to the TextView
        usageList floorWiseSNags = usageList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.videoNameTv)).setText(floorWiseSNags.getName());

        ((TextView) holder.itemView.findViewById(R.id.downloadTv)).setVisibility(View.VISIBLE);

        // A value of "0" shows a cross, anything else a tick
        if ("0".equals(usageList.get(position).getValue())) {
            ((TextView) holder.itemView.findViewById(R.id.downloadTv)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_clear_orange_24dp, 0);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.downloadTv)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_tick_orange_24dp, 0);
        }
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public final int getItemCount() {
        return usageList.size();
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
