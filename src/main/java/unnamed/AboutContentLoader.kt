package unnamed

import com.beltenor.brigade.data.models.About
import com.beltenor.brigade.ui.about_us.AboutUsNewActivity
import com.beltenor.brigade.utils.WingmanApp

/**
 * Puts freshly loaded About data in place for the new about screen: it becomes the app-wide copy
 * that this and the other screens read later.
 */
class AboutContentLoader(data: About, activity: AboutUsNewActivity) {
    init {
        WingmanApp.about = data
    }
}
