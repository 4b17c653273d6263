/*
 * Shows a list of strings in a RecyclerView, one basic_detail_item row per string, with the text
 * set into basic_detail_text. Lists are submitted through ListAdapter, which diffs them with
 * BasicDetailDiffCallback to decide which rows to keep or rebind.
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

import com.beltenor.winnre.larsentoubro.R;

public final class BasicDetailAdapter extends ListAdapter<String, BasicDetailAdapter.BasicDetailViewHolder> {
    public final Context context;

    public BasicDetailAdapter(Context context) {
        super(new BasicDetailDiffCallback());
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public final void onBindViewHolder(BasicDetailViewHolder holder, int position) {
        // The view is looked up on every bind, since the holder keeps no view references.
        TextView basicTextView = (TextView) holder.itemView.findViewById(R.id.basic_detail_text);
        basicTextView.setText(getItem(position));
    }

    @Override
    public final BasicDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, as RecyclerView attaches the row itself.
        var view = LayoutInflater.from(context).inflate(R.layout.basic_detail_item, parent, false);
        return new BasicDetailViewHolder(view);
    }


    public static final class BasicDetailViewHolder extends RecyclerView.ViewHolder {
        public BasicDetailViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * A string is its own identity, so both checks compare by value: two equal strings count as
     * the same item, and Objects.equals also accepts null.
     */
    public static final class BasicDetailDiffCallback extends DiffUtil.ItemCallback<
            String> {
        @Override
        public final boolean areItemsTheSame(String oldItem, String newItem) {
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public final boolean areContentsTheSame(String oldItem, String newItem) {
            return Objects.equals(oldItem, newItem);
        }
    }
}
