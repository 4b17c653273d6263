package unnamed

import androidx.viewpager.widget.ViewPager
import com.beltenor.brigade.ui.home.dashboard.DashboardActivity

/** Keeps the dashboard's auto-scroll position on the page the user swiped to. */
class BannerPageChangeListener(val activity: DashboardActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.retryCount = position
    }
}
