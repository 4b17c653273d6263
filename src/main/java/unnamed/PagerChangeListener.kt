package unnamed

import androidx.viewpager.widget.ViewPager
import com.beltenor.brigade.ui.rewards.RewardsActivity

/** Counts the rewards pages swiped to; the count goes out with the screen's time-spent event. */
class PagerChangeListener(private val activity: RewardsActivity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        activity.swipeCount++
    }
}
