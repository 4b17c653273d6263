package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.beltenor.brigade.ui.mycp.MyCpDetailAct
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.tabs.TabLayout

/** Tabs of one channel partner for the employee: overview, team, brokerage, training, projects. */
class MyCpPagerAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    TitledPagerAdapter(fm, fragments, listOf("Overview", "Team Members", "Brokerage", "Training", "Projects"))

/** A tapped tab shows its page. */
class MyCpTabSelectedListener(private val activity: MyCpDetailAct) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        activity.findViewById<ViewPager>(R.id.cpVP).currentItem = tab.position
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
