package unnamed

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.beltenor.brigade.ui.brokerage.BrokerageActivity
import com.beltenor.brigade.ui.happinest_bank.invoice_upload.HappinestInvoiceListActivity
import com.beltenor.winnre.larsentoubro.R
import com.google.android.material.tabs.TabLayout

// Tab pagers of the earnings, events and earn-more screens, and the tab listeners they share.

/** Pages the given fragments under the given tab titles. */
open class TitledPagerAdapter(
    fm: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size
    override fun getItem(position: Int): Fragment = fragments[position]
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}

/** Earnings tabs: current ladder, past incentives, completed ladders. */
class BrokeragePagerAdapter(fm: FragmentManager, fragments: List<Fragment>, context: Context) :
    TitledPagerAdapter(fm, fragments, listOf("Current Ladder", "Past Incentives", "Ladder Completed"))

/** Events tabs: upcoming, then past. */
class EventsPagerAdapter(fm: FragmentManager, fragments: List<Fragment>, context: Context) :
    TitledPagerAdapter(fm, fragments, listOf("Upcoming", "Past"))

/** Earn-more tabs: the loan products offered for the enquiry. */
class EarnMorePagerAdapter(fm: FragmentManager, fragments: List<Fragment>, context: Context) :
    TitledPagerAdapter(fm, fragments, listOf("Home Loan", "Other Loans"))

/** The earn-more pager needs no reaction to paging. */
class EarnMorePageListener : ViewPager.SimpleOnPageChangeListener()

/** The selected tab of the earnings, invoices or events screen is shown bold and larger. */
open class TabSelectedListener(private val activity: android.app.Activity) : TabLayout.OnTabSelectedListener {
    private fun tabs(): TabLayout = activity.findViewById(
        when (activity) {
            is BrokerageActivity -> R.id.brokerageTabLayout
            is com.beltenor.brigade.ui.events.EventsActivity -> R.id.eventsTabLayout
            else -> R.id.invoiceTabLayout
        }
    )

    override fun onTabSelected(tab: TabLayout.Tab) {
        styleTab(tabs(), tab.position, 18f, FontLoader.getFont(activity, R.font.nunito_sans_bold))
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        styleTab(tabs(), tab.position, 15f, FontLoader.getFont(activity, R.font.nunito_sans))
    }

    override fun onTabReselected(tab: TabLayout.Tab) {}
}

class EventsTabSelectedListener(activity: com.beltenor.brigade.ui.events.EventsActivity) : TabSelectedListener(activity)

/** Paging on the invoices screen hides the filter panel; the earnings screen needs nothing. */
class PageChangeListener(private val activity: android.app.Activity) : ViewPager.SimpleOnPageChangeListener() {
    override fun onPageSelected(position: Int) {
        if (activity is HappinestInvoiceListActivity) activity.updateFilterIndicator()
    }
}
