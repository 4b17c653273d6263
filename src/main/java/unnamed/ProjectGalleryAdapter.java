/*
 * Shows a list of ProjectGalleryData as RecyclerView rows, each with a caption, a tag line and a
 * thumbnail. onCreateViewHolder inflates a row and wraps it in a GalleryViewHolder, which attaches
 * the row's click handler once. onBindViewHolder then fills that row's views from the item at the
 * bound position. The list is stored as passed in, so the item count follows its current size.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.R;
import com.beltenor.brigade.data.models.ProjectGalleryData;

import java.util.List;

public final class ProjectGalleryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<ProjectGalleryData> items;

    public final class GalleryViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;

        public GalleryViewHolder(View itemView) {
            // The click listener is attached once, when the holder is created rather than in
            // onBindViewHolder, so it stays with this row view across every item the row is
            // rebound to.
            super(itemView);
            ((AppCompatTextView) this.itemView.findViewById(com.beltenor.winnre.larsentoubro.R.id.click))
                    .setOnClickListener(new ViewClickHandler2(8, ProjectGalleryAdapter.this, this));
        }
    }

    public ProjectGalleryAdapter(FragmentActivity activity, List<ProjectGalleryData> list) {
        // Only the list is null-checked; the activity is stored as given.
        Intrinsics.checkNotNullParameter(list, "list");
        this.activity = activity;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i4) {
        // The cast holds because onCreateViewHolder creates only GalleryViewHolder rows.
        GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((AppCompatTextView) holder.itemView.findViewById(R.id.title)).setText(this.items.get(i4).getCaption());
        ((AppCompatTextView) holder.itemView.findViewById(com.beltenor.winnre.larsentoubro.R.id.desc)).setText(this.items.get(i4).getTagLine());
        // A null thumbnail URL shows the default image, so a recycled row does not keep the
        // previous item's image.
        String thumbnailUrl = this.items.get(i4).getThumbnailUrl();
        // Either branch resets the image for this item: a non-null URL goes to the loader together
        // with default_img, while a null one gets default_img directly.
        if (thumbnailUrl != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) holder.itemView.findViewById(com.beltenor.winnre.larsentoubro.R.id.imageIv);
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "holder.itemView.imageIv");
            AppUtilsKt.loadImageWithPlaceholder(appCompatImageView, thumbnailUrl, com.beltenor.winnre.larsentoubro.R.drawable.default_img);
        } else {
            ((AppCompatImageView) holder.itemView.findViewById(com.beltenor.winnre.larsentoubro.R.id.imageIv))
                    .setImageResource(com.beltenor.winnre.larsentoubro.R.drawable.default_img);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i4) {
        // Every row uses the same layout, whatever the view type i4 is.
        View view = UiHelpers.inflateLayout(parent, "parent", com.beltenor.winnre.larsentoubro.R.layout.arvr_layout_fragment, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new GalleryViewHolder(view);
    }
}
