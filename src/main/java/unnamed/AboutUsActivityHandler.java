/*
 * Reacts to a selected AboutUs item by logging a tutorial-viewed event with its title, then
 * opening a screen chosen by the item's content type. IMAGE and PDF open the details screen with
 * the item attached. LINK goes through the web view launcher. VIDEO hands its URL to the player
 * through PlayerActivity's companion state. WEBSITE defers to the activity's openContent, and any
 * other type only logs the event.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;

import com.beltenor.brigade.data.models.AboutUs;
import com.beltenor.brigade.ui.about_us.AboutUsDetailsActivity;
import com.beltenor.brigade.ui.about_us.AboutUsNewActivity;
import com.beltenor.brigade.ui.about_us.WebViewActivity;
import com.beltenor.brigade.ui.player.PlayerActivity;

import java.util.HashMap;

public final class AboutUsActivityHandler implements CustomerActionListener {
    public final AboutUsNewActivity activity;

    public AboutUsActivityHandler(AboutUsNewActivity aboutUsNewActivity) {
        this.activity = aboutUsNewActivity;
    }

    @Override
    public final void onAction(int position, int actionId, Object obj) {
        Intrinsics.checkNotNullParameter(obj, "data");
        // The data argument must be an AboutUs; any other type fails this cast before anything is
        // tracked.
        AboutUs aboutUs = (AboutUs) obj;
        HashMap hashMap = new HashMap();
        String title = aboutUs.getTitle();
        // A null title is sent as an empty string, so the event map never holds null.
        hashMap.put("title", title == null ? "" : title);
        WebEngageTracker.trackEventWithData("AppTutorialViewed", hashMap);
        String contentType = aboutUs.getContentType();
        // getContentType must return non-null here, because hashCode is called on it directly.
        // Each case re-checks with equals, so a different string that shares a hash code returns
        // without opening anything.
        switch (contentType.hashCode()) {
            case 69775675:
                if (contentType.equals("IMAGE")) {
                    Intent intent = new Intent(this.activity, AboutUsDetailsActivity.class);
                    intent.putExtra("details", aboutUs);
                    intent.putExtra("title", "Tutorial section");
                    this.activity.startActivity(intent);
                    return;
                }
                return;
            case 79058:
                if (contentType.equals("PDF")) {
                    Intent intent2 = new Intent(this.activity, AboutUsDetailsActivity.class);
                    intent2.putExtra("details", aboutUs);
                    intent2.putExtra("title", "Tutorial section");
                    this.activity.startActivity(intent2);
                    return;
                }
                return;
            case 2336762:
                if (contentType.equals("LINK")) {
                    String contentUrl = aboutUs.getContentUrl();
                    String linkTitle = aboutUs.getTitle();
                    // A null URL or title is passed to the launcher as an empty string.
                    WebViewActivity.Launcher.INSTANCE.launch(this.activity, contentUrl == null ? "" : contentUrl, linkTitle != null ? linkTitle : "", "Url", 0);
                    return;
                }
                return;
            case 81665115:
                // A VIDEO item without a URL opens nothing. The player reads its URL from the
                // companion, so setVideoUrl must run before startActivity.
                if (contentType.equals("VIDEO") && aboutUs.getContentUrl() != null) {
                    AboutUsNewActivity aboutUsNewActivity = this.activity;
                    Intent intent3 = new Intent(aboutUsNewActivity, PlayerActivity.class);
                    String previousUrl = PlayerActivity.Companion.getVideoUrl();
                    String contentUrl = aboutUs.getContentUrl();
                    Intrinsics.checkNotNull(contentUrl);
                    PlayerActivity.Companion.setVideoUrl(contentUrl);
                    aboutUsNewActivity.startActivity(intent3);
                    return;
                }
                return;
            case 1942318203:
                if (contentType.equals("WEBSITE")) {
                    AboutUsNewActivity.openContent(this.activity, aboutUs);
                    return;
                } else {
                    return;
                }
            default:
                return;
        }
    }
}
