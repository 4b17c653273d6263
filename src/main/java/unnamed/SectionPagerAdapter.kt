/*
 * Pages the project detail fragments through a state-saving pager. Titles are worked out once,
 * from each fragment's class, when the adapter is built.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The project detail tabs; each tab is titled after the section its fragment shows. */
@Suppress("DEPRECATION")
class SectionPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment?>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Built once, with one title per slot. A null fragment or an unlisted class gets an empty
     * title, so tabTitles always has the same size as fragments.
     */
    val tabTitles: List<String> = fragments.map { titleOf(it) }

    /**
     * A null slot is served as a new blank Fragment, so every position below getCount still
     * returns a page.
     */
    override fun getItem(position: Int): Fragment = fragments[position] ?: Fragment()

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

    private fun titleOf(fragment: Fragment?): String = when (fragment) {
        is ProjectOverviewFragment -> "Overview"
        is LocationFragment -> "Location"
        is AmenitiesFragment -> "Amenities"
        is ProjectGalleryFragment -> "Gallery"
        is ArVrFragment -> "AR/VR"
        is ConstructionProgressFragment -> "Construction Progress"
        is CollateralFragment -> "Sales Kit"
        is ProjectIncentivesFragment -> "Incentives"
        is ProjectIncentivesListFragment -> "Schemes"
        is FaqFragment -> "FAQ"
        else -> ""
    }
}
