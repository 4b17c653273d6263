/*
 * Shows InfoDescription items in a RecyclerView, each row inflated from info_description_item with
 * the item's name and description in two TextViews. New lists arrive through ListAdapter
 * submission, and InfoDescriptionDiffCallback decides which rows are kept, moved or rebound.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import com.beltenor.brigade.data.models.InfoDescription;
import com.beltenor.winnre.larsentoubro.R;

public final class InfoDescriptionAdapter extends ListAdapter<InfoDescription,
        InfoDescriptionAdapter.InfoDescriptionViewHolder> {
    public final Context context;

    public InfoDescriptionAdapter(Context context) {
        super(new InfoDescriptionDiffCallback());
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(InfoDescriptionViewHolder holder, int position) {
        // Views are looked up on every bind, since the holder stores no references; getItem is
        // called once per field and returns the same item both times.
        TextView infoName = (TextView) holder.itemView.findViewById(R.id.info_name);
        infoName.setText(getItem(position).getName());

        TextView infoDesc = (TextView) holder.itemView.findViewById(R.id.info_description);
        infoDesc.setText(getItem(position).getDescription());
    }

    @Override
    public final InfoDescriptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        var view = LayoutInflater.from(context).inflate(R.layout.info_description_item, parent, false);
        return new InfoDescriptionViewHolder(view);
    }


    public static final class InfoDescriptionViewHolder extends RecyclerView.ViewHolder {
        public InfoDescriptionViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Rows match by id and are rebound only when equals reports a change, so an edited item with
     * an unchanged id is updated in place rather than removed and reinserted.
     */
    public static final class InfoDescriptionDiffCallback extends DiffUtil.ItemCallback<InfoDescription> {
        @Override
        public final boolean areItemsTheSame(InfoDescription oldItem, InfoDescription newItem) {
            return oldItem.getId() == newItem.getId();
        }

        @Override
        public final boolean areContentsTheSame(InfoDescription oldItem, InfoDescription newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
