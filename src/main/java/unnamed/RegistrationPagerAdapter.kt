/*
 * Serves a fixed list of fragments to a ViewPager. Only the visible page is resumed, and pages off
 * screen may be destroyed with their state saved.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The registration tutorial's pages, in the order given. */
@Suppress("DEPRECATION")
class RegistrationPagerAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = pages.size

    override fun getItem(position: Int): Fragment = pages[position]
}
