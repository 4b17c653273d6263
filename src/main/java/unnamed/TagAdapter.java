/*
 * RecyclerView adapter that shows one row per tag from a list it keeps by reference, inflating a
 * filter-item layout for each holder. Each bind writes the tag's name into two text views. It then
 * shows either the selected or the unselected name-and-image pair, depending on the tag's
 * selection flag. Clicks go to a ViewClickHandler2 created with the tag and this adapter. The
 * listener interface offers selected and deselected callbacks that take a tag and a label.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.Tags;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;

public final class TagAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, so changes the caller makes to this list change what is shown. They need
     * a notify call before they appear.
     */
    public final ArrayList<Tags> tags;
    /**
     * Always set to "tag" by the constructor; callers can't choose it.
     */
    public final String tagLabel;
    public final TagClickListener listener;

    public TagAdapter(ArrayList content, TagClickListener listner) {
        super();
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(listner, "listner");
        this.tags = content;
        this.tagLabel = "tag";
        this.listener = listner;
    }

    @Override
    public final int getItemCount() {
        return this.tags.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TagViewHolder holder = (TagViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // RecyclerView keeps position below getItemCount, which is this list's size, so get stays
        // in range as long as the list and the adapter stay in step.
        Object object = this.tags.get(position);
        Intrinsics.checkNotNullExpressionValue(object, "content[position]");
        Tags tag = (Tags)object;
        ((TextView)holder.itemView.findViewById(R.id.cbNameTv)).setText(tag.getName());
        ((TextView)holder.itemView.findViewById(R.id.cbUnselectedNameTv)).setText(tag.getName());
        // Both name views get the same text, and selection only decides which pair shows.
        // Both branches set all four views because a recycled holder keeps
        // the visibility from its previous binding.
        if (tag.isSelected()) {
            ((TextView)holder.itemView.findViewById(R.id.cbNameTv)).setVisibility(View.VISIBLE);
            ((ImageView)holder.itemView.findViewById(R.id.cbImageView)).setVisibility(View.VISIBLE);
            ((ImageView)holder.itemView.findViewById(R.id.cbUnselectedImageView)).setVisibility(View.GONE);
            ((TextView)holder.itemView.findViewById(R.id.cbUnselectedNameTv)).setVisibility(View.GONE);
        } else {
            ((TextView)holder.itemView.findViewById(R.id.cbNameTv)).setVisibility(View.GONE);
            ((ImageView)holder.itemView.findViewById(R.id.cbImageView)).setVisibility(View.GONE);
            ((ImageView)holder.itemView.findViewById(R.id.cbUnselectedImageView)).setVisibility(View.VISIBLE);
            ((TextView)holder.itemView.findViewById(R.id.cbUnselectedNameTv)).setVisibility(View.VISIBLE);
        }

        // A new click listener is attached on every bind, replacing the one left from the holder's
        // previous item, so a click always refers to the tag now shown.
        holder.itemView.setOnClickListener(new ViewClickHandler2(2, tag, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself; the
        // parent is still passed so its layout params apply.
        View v = UiHelpers.inflateLayout(parent, "parent", R.layout.project_filter_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return (RecyclerView.ViewHolder)(new TagViewHolder(v));
    }

    /**
     * Callbacks for selection changes, each receiving the tag and a label string.
     */
    public interface TagClickListener {
        void onTagSelected(Tags tag, String tagLabel);

        void onTagDeselected(Tags tag, String tagLabel);
    }

    /**
     * Plain holder that caches no views, so onBindViewHolder looks each view up with findViewById
     * on every bind.
     */
    public final class TagViewHolder extends RecyclerView.ViewHolder {
        public TagViewHolder(View itemView) {
            super(itemView);
        }
    }
}
