/*
 * Handles a click on a dashboard banner by logging a BannerClicked event and then opening the
 * screen that matches the banner. EVENT, PROJECT and WEBLINK banner types open event details,
 * project details or an in-app web view and return. Any other type falls through to the content
 * type: IMAGE content rebuilds the activity's gallery from the image banners and opens it at the
 * clicked one. Other content with a URL opens a YouTube player or a web view. The listener reads
 * and writes state owned by DashboardActivity: registeredEventsList, registeredEvents,
 * projectGallery and banners.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import com.beltenor.brigade.data.models.BannerContent;
import com.beltenor.brigade.data.models.ProjectGalleryData;
import com.beltenor.brigade.data.models.RegisteredEvents;
import com.beltenor.brigade.ui.about_us.WebViewActivity;
import com.beltenor.brigade.ui.events.event_details.EventsDetailsActivity;
import com.beltenor.brigade.ui.home.dashboard.CommonWebView;
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity;
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity;
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity;
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity;
import com.beltenor.winnre.larsentoubro.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public final class DashboardBannerClickListener implements CustomerActionListener {

    public final DashboardActivity activity;

    public DashboardBannerClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAction(int position, int resId, Object obj) {
        // obj must be a BannerContent, otherwise the cast throws ClassCastException.
        BannerContent bannerContent = (BannerContent) obj;

        HashMap hashMap = new HashMap();

        Integer bannerId = bannerContent.getId();
        // A null banner id is sent as an empty string, so the event always carries the BannerId
        // key.
        hashMap.put("BannerId", bannerId == null ? "" : bannerId);

        WebEngageTracker.trackEventWithData("BannerClicked", hashMap);

        String urlType = bannerContent.getBannerType();

        if (urlType != null) {
            // The hash picks a case and equals confirms it, so a colliding string breaks out of
            // the switch and falls through to the content-type handling below.
            switch (urlType.hashCode()) {
                case 66353786:
                    if (urlType.equals("EVENT")) {
                        Number eventDetails = bannerContent.getChildRecordId();
                        // An EVENT banner without a child record id returns without opening
                        // anything and skips the content-type fallback.
                        if (eventDetails != null) {
                            int eventID = eventDetails.intValue();

                            boolean isJoined = false;
                            ArrayList<RegisteredEvents> itemList = activity.registeredEventsList;
                            // isJoined becomes true if any registered event has this id; an empty
                            // list leaves it false.
                            if ((itemList instanceof Collection) && itemList.isEmpty()) {
                                isJoined = false;
                            } else {
                                for (RegisteredEvents element : itemList) {
                                    RegisteredEvents it = (RegisteredEvents) element;
                                    if (it.getEventId() == eventID) {
                                        isJoined = true;
                                        break;
                                    }
                                }
                            }

                            if (isJoined) {
                                ArrayList<RegisteredEvents> matchingEvents = new ArrayList<>();
                                for (RegisteredEvents event : itemList) {
                                    if (event.getEventId() == eventID) {
                                        matchingEvents.add(event);
                                    }
                                }

                                // Stores the first registered entry with this id. When not joined,
                                // registeredEvents keeps its earlier value, and that value is
                                // still sent as the registeredEvent extra.
                                activity.registeredEvents = matchingEvents.get(0);
                            }
                            Intent intent = new Intent(activity, EventsDetailsActivity.class);
                            intent.putExtra("isRegistered", isJoined);
                            intent.putExtra("eventDetails", eventID);
                            intent.putExtra("registeredEvent", activity.registeredEvents);

                            activity.startActivity(intent);
                        }
                        return;
                    }
                    break;
                case 408671993:
                    if (urlType.equals("PROJECT")) {

                        Number numId = bannerContent.getChildRecordId();
                        if (numId != null) {
                            int projectId = numId.intValue();
                            Intent intent = new Intent(activity, ProjectDetailActivity.class);
                            intent.putExtra("PROJECT_ID_EXTRA", projectId);
                            activity.startActivity(intent);
                            // The custom transition is applied right after the activity starts so
                            // that it replaces the default animation.
                            activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                        }
                        return;
                    }
                    break;
                case 1942109486:
                    if (urlType.equals("WEBLINK")) {
                        // The banner URL is passed unchanged, even when it is null.
                        Intent intent = new Intent(activity, CommonWebView.class);
                        intent.putExtra("url", bannerContent.getUrl());
                        activity.startActivity(intent);
                        return;
                    }
                    break;
            }
        }

        if (Intrinsics.areEqual(bannerContent.getContentType(), "IMAGE")) {
            // The gallery is cleared on every IMAGE click, so the isEmpty check below always
            // passes and the list is rebuilt from the current banners.
            activity.projectGallery.clear();
            ArrayList galleryList = activity.projectGallery;

            if (galleryList.isEmpty()) {
                int size = activity.banners.size();
                for (int i = 0; i < size; ++i) {

                    // Only banners whose type is neither PROJECT nor EVENT and whose content is
                    // IMAGE enter the gallery. A null id becomes 0 and a null URL becomes an empty
                    // string.
                    if (!Intrinsics.areEqual(activity.banners.get(i).getBannerType(), "PROJECT")) {
                        if (!Intrinsics.areEqual(activity.banners.get(i).getBannerType(), "EVENT")) {

                            if (Intrinsics.areEqual(activity.banners.get(i).getContentType(), "IMAGE")) {
                                String caption = activity.banners.get(i).getCaption();

                                Integer id = activity.banners.get(i).getId();
                                int galleryId = id != null ? id.intValue() : 0;

                                String url = activity.banners.get(i).getUrl();
                                String imageUrl = url == null ? "" : url;

                                galleryList.add(new ProjectGalleryData(caption, "GALLERY", galleryId, "", "", "", imageUrl, "", ""));
                            }
                        }
                    }
                }
            }

            Context applicationContext = activity.getApplicationContext();

            Intent intent = new Intent(applicationContext, ImageGalleryActivity.class);

            intent.putExtra("IMAGE_LIST_EXTRA", galleryList);

            // index of the clicked banner inside the gallery, -1 when it is not there
            Iterator iterator = galleryList.iterator();
            int currentPos = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    currentPos = -1;
                    break;
                }

                int galleryId = ((ProjectGalleryData) iterator.next()).getId();

                // position indexes activity.banners, not the gallery, so this loop maps the banner
                // to its gallery slot. Example: banners [PROJECT id 5, IMAGE id 7, IMAGE id 9] and
                // position 2 give gallery ids [7, 9], so currentPos is 1.
                Integer clickedId = activity.banners.get(position).getId();

                if (clickedId != null && galleryId == clickedId.intValue()) {
                    break;
                }
                ++currentPos;
            }

            intent.putExtra("CURRENT_POS", currentPos);

            intent.putExtra("Type", "Construction");

            activity.startActivity(intent);
        } else {
            String galleryImg = bannerContent.getUrl();
            // Non-image content without a URL does nothing.
            if (galleryImg != null) {
                String url = galleryImg;

                // YouTube links open the native player with only the extracted video id; any other
                // URL goes to the web view.
                if (AppUtilsKt.isYoutubeUrl(url)) {
                    String type = AppUtilsKt.extractYoutubeId(url);
                    Intent intent = new Intent(this.activity, VideoPlayerActivity.class);
                    intent.putExtra("VIDEO_ID", type);
                    activity.startActivity(intent);
                } else {
                    Integer type2 = 0;
                    Intent intent = new Intent(this.activity, WebViewActivity.class);
                    intent.putExtra("WEB_VIEW_TITLE", "");
                    intent.putExtra("WEB_VIEW_URL", url);
                    intent.putExtra("WEB_VIEW_ID", type2);
                    intent.putExtra("TYPE", "Url");
                    // Request code 101 lets the dashboard tell this web view's result apart in its
                    // result callback.
                    activity.startActivityForResult(intent, 101);

                    activity.overridePendingTransition(R.anim.enter_final, R.anim.exit_final);
                }
            }
        }
    }
}
