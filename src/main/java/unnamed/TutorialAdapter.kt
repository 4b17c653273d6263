/*
 * Supplies the home row adapter with each tutorial's title, description and image, and on a row
 * click routes the link by isYoutubeUrl: the video player with the extracted id, otherwise the web
 * view titled with the tutorial's title.
 */
package unnamed

import android.app.Activity
import android.content.Intent

import com.beltenor.brigade.data.models.TutorialList
import com.beltenor.brigade.ui.about_us.WebViewActivity
import com.beltenor.brigade.ui.video_gallery.VideoPlayerActivity

/** App tutorial videos; a YouTube link plays in VideoPlayerActivity, any other link opens in the web view. */
class TutorialAdapter(val activity: Activity, list: List<TutorialList>) : HomeRowAdapter<TutorialList>(list) {
    override fun title(item: TutorialList) = item.title
    override fun description(item: TutorialList) = item.description
    override fun image(item: TutorialList) = item.img

    override fun onClick(position: Int, item: TutorialList) {
        if (isYoutubeUrl(item.url)) {
            // The player receives only the id under VIDEO_ID, not the full link.
            activity.startActivity(Intent(activity, VideoPlayerActivity::class.java).putExtra("VIDEO_ID", extractYoutubeId(item.url)))
        } else {
            WebViewActivity.Launcher.launch(activity, item.url, item.title, "Url", 0)
        }
    }
}
