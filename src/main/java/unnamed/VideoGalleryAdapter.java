/*
 * Shows a fixed list of video ids as thumbnails in a RecyclerView. onCreateViewHolder inflates
 * gallery_video_item and wraps it in a VideoViewHolder, whose click handling is attached once, at
 * creation. onBindViewHolder then loads each position's thumbnail image into the galVideo view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.brigade.data.models.projectGalleries;
import com.beltenor.winnre.larsentoubro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VideoGalleryAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * All four entries hold the same id, so the list shows four identical thumbnails.
     */
    public final String[] videoIds;


    public VideoGalleryAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        videoIds = new String[]{
                "ZMtsnT6EfRw",
                "ZMtsnT6EfRw",
                "ZMtsnT6EfRw",
                "ZMtsnT6EfRw"
        };
    }

    // Return number of items
    @Override
    public final int getItemCount() {
        return videoIds.length;
    }

    // ViewHolder for each item
    public final class VideoViewHolder extends RecyclerView.ViewHolder {
        public VideoViewHolder(View itemView) {
            super(itemView);
            // The listener is attached once per holder rather than on each bind; it receives
            // action kind 0, this adapter and the holder.
            itemView.setOnClickListener(new MultiActionClickListener2(0, VideoGalleryAdapter.this, this));
        }
    }


    /** A row of a project's video gallery; a tap (ClickRouter kind 9) plays the row's video. */
    public static final class GalleryHolder extends RecyclerView.ViewHolder {
        public final Context context;
        public final java.util.List<projectGalleries> galleries;

        public GalleryHolder(View itemView, java.util.List<projectGalleries> galleries) {
            super(itemView);
            // The context comes from the item view rather than being passed in.
            this.context = itemView.getContext();
            this.galleries = galleries;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a VideoViewHolder.
        VideoViewHolder videoHolder = (VideoViewHolder) holder;
        Intrinsics.checkNotNullParameter(videoHolder, "holder");

        // The position must be below getItemCount, which is the array length.
        String videoId = videoIds[position];

        Intrinsics.checkNotNullParameter(videoId, "videoId");

        // An empty id has no thumbnail to fetch, so the banner drawable is shown directly.
        if (!(videoId.length() > 0)) {
            RoundedImageView roundedImageView = (RoundedImageView) videoHolder.itemView.findViewById(R.id.galVideo);
            Intrinsics.checkNotNullExpressionValue(roundedImageView, "itemView.galVideo");
            AppUtilsKt.loadImageResource(roundedImageView, R.drawable.bg_banner_new);
        } else {
            // Builds the thumbnail's address from the id; the banner drawable is passed as the
            // placeholder.
            String str = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
            RoundedImageView roundedImageView2 = (RoundedImageView) videoHolder.itemView.findViewById(R.id.galVideo);
            Intrinsics.checkNotNullExpressionValue(roundedImageView2, "itemView.galVideo");
            AppUtilsKt.loadImageWithPlaceholder(roundedImageView2, str, R.drawable.bg_banner_new);

        }
    }

    // Inflate layout when a ViewHolder is created
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        View v = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.gallery_video_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(v, "v");
        return new VideoViewHolder(v);
    }

}
