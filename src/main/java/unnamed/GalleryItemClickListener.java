/*
 * Handles a click on a gallery item by opening a screen chosen from its URL type. IMAGE opens the
 * image gallery over the construction item's whole image list at the clicked item's position,
 * WEBSITE opens the web view with the item's name, URL and id, and VIDEO opens the video player,
 * adding a YouTube id when the URL is a YouTube link. Any other type, or a null type, does
 * nothing. The image path starts from the adapter's context, the other two from the view holder's.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.view.View;

import com.beltenor.brigade.data.models.ConstructionItem;
import com.beltenor.brigade.data.models.ProjectGalleryData;
import com.beltenor.brigade.ui.about_us.WebViewActivity;
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity;
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity;

import java.util.ArrayList;

public final class GalleryItemClickListener implements View.OnClickListener {
    public final ProjectGalleryData item;
    public final GalleryAdapter adapter;
    public final ConstructionItem constructionItem;
    public final GalleryAdapter.GalleryViewHolder viewHolder;

    public GalleryItemClickListener(ProjectGalleryData item, GalleryAdapter adapter, ConstructionItem constructionItem, GalleryAdapter.GalleryViewHolder viewHolder) {
        this.item = item;
        this.adapter = adapter;
        this.constructionItem = constructionItem;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View v) {
        ProjectGalleryData item = this.item;
        // Each captured value is checked in turn, and the first null one throws before any screen
        // opens.
        Intrinsics.checkNotNullParameter(item, "$item");
        GalleryAdapter this$0 = this.adapter;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ConstructionItem constructionItem = this.constructionItem;
        Intrinsics.checkNotNullParameter(constructionItem, "$constructionItem");
        GalleryAdapter.GalleryViewHolder this$1 = this.viewHolder;
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        // areEqual is null-safe and exact, so "image" in lower case matches no branch.
        if (Intrinsics.areEqual(item.getUrlType(), "IMAGE")) {
            ArrayList<ProjectGalleryData> imgList = constructionItem.getConstructionImgList();
            Integer valueOf = imgList != null ? imgList.size() : null;
            // A null image list throws here, so an IMAGE item needs a non-null list on its
            // construction item.
            Intrinsics.checkNotNull(valueOf);
            int count = valueOf.intValue();
            // Stays 0 when no URL matches; with three images and a match at index 2 it becomes 2,
            // and with duplicate URLs the first match wins.
            int currentPos = 0;
            for (int i = 0; i < count; i++) {
                ProjectGalleryData projectGalleryData2 = imgList != null ? imgList.get(i) : null;
                if (Intrinsics.areEqual(item.getUrl(), projectGalleryData2 != null ? projectGalleryData2.getUrl() : null)) {
                    currentPos = i;
                    break;
                }
            }
            Intent intent = new Intent(this$0.context, ImageGalleryActivity.class);
            intent.putExtra("IMAGE_LIST_EXTRA", imgList);
            intent.putExtra("CURRENT_POS", currentPos);
            intent.putExtra("Type", "Construction");
            this$0.context.startActivity(intent);
        } else if (Intrinsics.areEqual(item.getUrlType(), "WEBSITE")) {
            Intent intent = new Intent(this$1.context, WebViewActivity.class);
            intent.putExtra("WEB_VIEW_TITLE", item.getName());
            intent.putExtra("WEB_VIEW_URL", item.getUrl());
            intent.putExtra("WEB_VIEW_ID", item.getId());
            intent.putExtra("TYPE", "Url");
            this$1.context.startActivity(intent);
        } else if (Intrinsics.areEqual(item.getUrlType(), "VIDEO")) {
            Intent intent = new Intent(this$1.context, VideoPlayerActivity.class);
            // A non-YouTube URL still starts the player, but with no VIDEO_ID extra.
            if (AppUtilsKt.isYoutubeUrl(item.getUrl())) {
                intent.putExtra("VIDEO_ID", AppUtilsKt.extractYoutubeId(item.getUrl()));
            }
            this$1.context.startActivity(intent);
        }
    }
}
