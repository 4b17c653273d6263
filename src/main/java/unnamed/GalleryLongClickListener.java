/*
 * Long-press handler for one gallery item that flips the item's adapter position in the adapter's
 * shared SparseBooleanArray of selections. It swaps the selection icon between the unselected and
 * selected drawables, tinting the selected one. It then passes the position, item id, URL and
 * share data to the adapter's listener. Holder, adapter and item are bound at construction, so one
 * instance serves one bound row.
 */
package unnamed;

import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ImageView;

import com.beltenor.brigade.data.models.ProjectGalleryData;
import com.beltenor.winnre.larsentoubro.R;

public final class GalleryLongClickListener implements View.OnLongClickListener {
    public final GalleryAdapter adapter;
    public final GalleryAdapter.GalleryViewHolder holder;
    public final ProjectGalleryData galleryItem;

    public GalleryLongClickListener(GalleryAdapter galleryAdapter, GalleryAdapter.GalleryViewHolder galleryViewHolder, ProjectGalleryData projectGalleryData) {
        this.adapter = galleryAdapter;
        this.holder = galleryViewHolder;
        this.galleryItem = projectGalleryData;
    }

    // Toggles the selection of the long-pressed item and reports the new state.
    @Override
    public final boolean onLongClick(View view) {
        GalleryAdapter this$0 = this.adapter;
        NullChecks.checkParameter(this$0, "this$0");
        GalleryAdapter.GalleryViewHolder this$1 = this.holder;
        NullChecks.checkParameter(this$1, "this$1");
        ProjectGalleryData item = this.galleryItem;
        NullChecks.checkParameter(item, "$item");
        SparseBooleanArray selectedPositions = this$0.selectedPositions;
        // A position already marked true is deleted from the array; any other position is added as
        // true.
        if (selectedPositions.get(this$1.getAdapterPosition(), false)) {
            selectedPositions.delete(this$1.getAdapterPosition());
            // multiSelect follows the last action rather than the number of selections: any
            // deselect sets it to false even if other positions are still selected, and any select
            // sets it to true.
            this$0.multiSelect = false;
            ((ImageView) this$1.itemView.findViewById(R.id.selectionIV)).setImageResource(R.drawable.bg_transparent_white_border);
            ((ImageView) this$1.itemView.findViewById(R.id.selectionIV)).setColorFilter(null);
        } else {
            this$0.multiSelect = true;
            selectedPositions.put(this$1.getAdapterPosition(), true);
            ((ImageView) this$1.itemView.findViewById(R.id.selectionIV)).setImageResource(R.drawable.bg_orange_white_border);
            ((ImageView) this$1.itemView.findViewById(R.id.selectionIV)).setColorFilter(Color.parseColor(AppUtilsKt.getThemedString(this$1.context, 111)));
        }
        // Both listener calls run after the selection change, so they receive the updated
        // multiSelect and the adapter position read at click time.
        this$0.listener.onGalleryAction(this$1.getAdapterPosition(), item.getId(), this$0.getUrlForId(item.getId()), this$0.multiSelect);
        this$0.listener.onShareRequested(this$1.getAdapterPosition(), this$0.buildShareItem(item.getId()), this$0.multiSelect, item.getId());
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
