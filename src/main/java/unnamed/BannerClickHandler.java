/*
 * Handles a tap on a home-dashboard banner by first logging a "BannerClicked" tracker event
 * carrying the banner id, then choosing a screen to open. The banner type is checked first:
 * WEBLINK opens a web view with the banner URL, PROJECT opens project details and EVENT opens
 * event details. Any other or null type falls through to the content type. IMAGE banners open a
 * gallery built from every image banner in the fragment's banner list, and other banners with a
 * URL open either a YouTube player or a web view; the fragment's banners and registeredEvents
 * lists are read but never changed here.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.beltenor.brigade.data.models.BannerContent;
import com.beltenor.brigade.data.models.ProjectGalleryData;
import com.beltenor.brigade.data.models.RegisteredEvents;
import com.beltenor.brigade.ui.about_us.WebViewActivity;
import com.beltenor.brigade.ui.events.event_details.EventsDetailsActivity;
import com.beltenor.brigade.ui.home.dashboard.CommonWebView;
import com.beltenor.brigade.ui.image_gallery.ImageGalleryActivity;
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity;
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class BannerClickHandler implements CustomerActionListener {
    /**
     * The dashboard fragment supplies the context, the banner list and the registered events that
     * every navigation path below uses.
     */
    public final HomeDashboardFragment fragment;

    public BannerClickHandler(HomeDashboardFragment homeDashboardFragment) {
        this.fragment = homeDashboardFragment;
    }

    /**
     * The data argument must be a BannerContent; position is the index of that banner in the
     * fragment's banner list and is used only to find the gallery start index, while actionType is
     * ignored.
     */
    @Override
    public final void onAction(int position, int actionType, Object object) {
        Intrinsics.checkNotNullParameter(object, "data");
        BannerContent bannerContent = (BannerContent) object;
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        Object id = bannerContent.getId();
        // A null id is logged as an empty string, so the BannerId key is always present in the
        // tracked data.
        if (id == null) {
            id = "";
        }
        hashMap.put("BannerId", id);
        WebEngageTracker.INSTANCE.trackEventWithData("BannerClicked", hashMap);
        String string = bannerContent.getBannerType();
        if (string != null) {
            // The switch matches on the string's hash and each case confirms with equals; a
            // different type that happens to share a hash breaks out to the content-type handling
            // below.
            switch (string.hashCode()) {
                default: {
                    break;
                }
                case 1942109486: {
                    if (!string.equals("WEBLINK")) break;
                    Intent intent = new Intent(this.fragment.requireContext(), CommonWebView.class);
                    intent.putExtra("url", bannerContent.getUrl());
                    this.fragment.startActivity(intent);
                    return;
                }
                case 408671993: {
                    if (!string.equals("PROJECT")) break;
                    Number projectId = bannerContent.getChildRecordId();
                    // With no child record id the click ends here: nothing opens and the
                    // content-type fallback is not tried.
                    if (projectId == null) return;
                    {
                        int n2 = projectId.intValue();
                        Intent intent = new Intent(this.fragment.requireContext(), ProjectDetailActivity.class);
                        intent.putExtra("PROJECT_ID_EXTRA", n2);
                        this.fragment.startActivity(intent);
                        return;
                    }
                }
                case 66353786: {
                    if (!string.equals("EVENT")) break;
                    Number eventId = bannerContent.getChildRecordId();
                    // As with PROJECT, a missing id ends the click without opening anything.
                    if (eventId == null) return;
                    {
                        int n3 = eventId.intValue();
                        // Registration is decided by whether any entry in the fragment's
                        // registered events has this event id.
                        boolean bl = fragment.registeredEvents.stream().anyMatch(registered -> registered.getEventId() == n3);
                        RegisteredEvents registeredEvents = null;
                        if (bl) {
                            ArrayList arrayList = fragment.registeredEvents;
                            ArrayList arrayList2 = new ArrayList();
                            for (Object t : arrayList) {
                                if (((RegisteredEvents)t).getEventId() != n3) continue;
                                arrayList2.add(t);
                            }
                            // The filtered list cannot be empty here because anyMatch already
                            // found a match, so the first matching registration is passed on and
                            // any later duplicates are ignored.
                            registeredEvents = (RegisteredEvents)arrayList2.get(0);
                        }
                        boolean boolRegistered = bl;
                        RegisteredEvents regEvent = registeredEvents;
                        Intent intent = new Intent(fragment.requireContext(), EventsDetailsActivity.class);
                        intent.putExtra("isRegistered", boolRegistered);
                        intent.putExtra("eventDetails", n3);
                        // For an unregistered event isRegistered is false and the registeredEvent
                        // extra is null; the event id itself travels under the eventDetails key.
                        intent.putExtra("registeredEvent", regEvent);
                        fragment.startActivity(intent);
                        return;
                    }
                }
            }
        }
        // Reached when the banner type is null or not one of the three handled values.
        if (Intrinsics.areEqual(bannerContent.getContentType(), "IMAGE")) {
            ArrayList arrayList = this.fragment.banners;
            ArrayList arrayList2 = new ArrayList();
            Iterator iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                Object t;
                Object t2 = t = iterator.next();
                if (!Intrinsics.areEqual(((BannerContent)t2).getContentType(), "IMAGE")) continue;
                arrayList2.add(t);
            }
            Iterable imageBanners = (Iterable)arrayList2;
            // The initial capacity is the filtered list's size, since the default of 10 applies
            // only to iterables that are not collections.
            Collection<ProjectGalleryData> collection = new ArrayList<ProjectGalleryData>(CollectionsKt.collectionSizeOrDefault(imageBanners, 10));
            Iterator iterator2 = imageBanners.iterator();
            while (iterator2.hasNext()) {
                Object item = iterator2.next();
                BannerContent it = (BannerContent)item;
                String typeofFile = it.getCaption();
                Integer galleryId = it.getId();
                // Image banners without an id get id 0 in the gallery list.
                if (galleryId == null) {
                    galleryId = 0;
                }
                int n4 = galleryId;
                String pgNameCaption = typeofFile;
                String s = it.getUrl();
                String url = s == null ? "" : s;
                // Each image banner becomes a gallery entry typed "GALLERY" with its caption, id
                // and URL (empty if null), and the remaining text fields are left empty.
                ProjectGalleryData projectGalleryData2 = new ProjectGalleryData(pgNameCaption, "GALLERY", n4, "", "", "", url, "", "");
                collection.add(projectGalleryData2);
            }
            Iterable imageList = (List)collection;
            Intent intent = new Intent(this.fragment.requireContext(), ImageGalleryActivity.class);
            // The cast holds because collection was created as an ArrayList.
            intent.putExtra("IMAGE_LIST_EXTRA", (ArrayList)imageList);
            int index = 0;
            boolean found = false;
            // Finds the gallery index of the clicked banner by comparing ids with the banner at
            // position in the full banner list. Example: banners [video id 5, image id 7, image id
            // 9] clicked at position 2 give the image list [7, 9] and index 1. If two image
            // banners share an id the first one wins, and a clicked banner with a null id is never
            // found even though its gallery entry got id 0.
            for (ProjectGalleryData projectGalleryData2 : (List<ProjectGalleryData>)imageList) {
                int gId = projectGalleryData2.getId();
                Integer p = fragment.banners.get(position).getId();
                if (p != null && gId == p) {
                    found = true;
                    break;
                }
                ++index;
            }
            // -1 when the clicked banner is not among the image banners
            int pos = found ? index : -1;
            intent.putExtra("CURRENT_POS", pos);
            intent.putExtra("Type", "Construction");
            this.fragment.startActivity(intent);
        } else {
            // A non-image banner with a null URL does nothing.
            String s = bannerContent.getUrl();
            if (s != null) {
                String youtubeUrl = s;
                // YouTube links play in the app's video player using the extracted video id, and
                // any other URL opens in the web view activity.
                if (AppUtilsKt.isYoutubeUrl(youtubeUrl)) {
                    String finId = AppUtilsKt.extractYoutubeId(youtubeUrl);
                    Intent intent = new Intent(this.fragment.requireContext(), VideoPlayerActivity.class);
                    intent.putExtra("VIDEO_ID", finId);
                    this.fragment.startActivity(intent);
                } else {
                    WebViewActivity.Launcher companion = WebViewActivity.Launcher.INSTANCE;
                    FragmentActivity fragmentActivity = this.fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    companion.launch(fragmentActivity, youtubeUrl, "", "Url", 0);
                }
            }
        }
    }
}
