package unnamed

import androidx.viewpager.widget.ViewPager
import com.beltenor.brigade.ui.home.HomeActivity
import com.beltenor.winnre.larsentoubro.R

/** One step of the home screen's banner auto-slide: the next page, back to the first after the last. */
class BannerSlideTimerTask(private val activity: HomeActivity) : Runnable {
    override fun run() {
        val pager = activity.findCachedView(R.id.bannerVP) as ViewPager? ?: return
        val count = pager.adapter?.count ?: 0
        if (count > 0) pager.currentItem = (pager.currentItem + 1) % count
    }
}
