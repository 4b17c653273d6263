/*
 * Click handler for the home screen gallery. When the activity's project gallery list is null or
 * empty, it first builds the list from the banner list. It then launches ImageGalleryActivity with
 * that list, the clicked position and a fixed type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.beltenor.brigade.data.models.ProjectGalleryData;
import com.beltenor.brigade.ui.home.HomeActivity;
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity;

import java.util.ArrayList;

public final class HomeGalleryListener implements CustomerActionListener {
    public final HomeActivity activity;

    public HomeGalleryListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void onAction(int i, int i2, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "data");
        // Banners are converted only when no gallery items exist yet, so repeated clicks do not
        // append them again.
        if (this.activity.projectGalleryList == null || this.activity.projectGalleryList.isEmpty()) {
            int size = this.activity.bannerList.size();
            for (int i3 = 0; i3 < size; i3++) {
                ArrayList<ProjectGalleryData> arrayList = this.activity.projectGalleryList;
                Integer id = this.activity.bannerList.get(i3).getId();
                String url = this.activity.bannerList.get(i3).getUrl();
                // Each banner becomes an item with its caption, type "GALLERY", its id or 0 when
                // null, its URL or "" when null, and empty strings for the remaining fields.
                arrayList.add(new ProjectGalleryData(this.activity.bannerList.get(i3).getCaption(), "GALLERY", id != null ? id.intValue() : 0, "", "", "", url == null ? "" : url, "", ""));
            }
        }
        Intent intent = new Intent(this.activity.getApplicationContext(), ImageGalleryActivity.class);
        // The position passed in as the first argument selects the starting image. The
        // "Construction" type is sent regardless of where the items came from.
        intent.putExtra("IMAGE_LIST_EXTRA", this.activity.projectGalleryList);
        intent.putExtra("CURRENT_POS", i);
        intent.putExtra("Type", "Construction");
        this.activity.startActivity(intent);
    }
}
