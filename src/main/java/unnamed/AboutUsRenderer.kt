package unnamed

import androidx.appcompat.widget.AppCompatImageView
import com.beltenor.brigade.data.models.About
import com.beltenor.brigade.ui.about_us.AboutUsActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import com.bumptech.glide.Glide

/**
 * Puts freshly loaded About data in place on the about screen: it becomes the app-wide copy the
 * screen reads on later visits, and its banner is loaded as onCreate does for a cached copy.
 */
class AboutUsRenderer(data: About, activity: AboutUsActivity) {
    init {
        WingmanApp.about = data
        Glide.with(activity.applicationContext).load(data.banner)
            .into(activity.findViewById<AppCompatImageView>(R.id.iv_banner_about_us))
    }
}
