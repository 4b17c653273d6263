/*
 * Builds the earnings screen from three parts: a bottom bar chosen by a config flag, a toolbar,
 * and a ViewPager of three incentive fragments linked to a TabLayout. The config from ConfigLoader
 * decides whether the newer or the older bottom bar is shown and wired through BottomBarHelper.
 * The pager and the tabs share one adapter over the fragments list, so the tab count and order
 * follow that list. Extra tab and page listeners that receive this activity are attached last.
 */
package com.beltenor.brigade.ui.brokerage

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.beltenor.brigade.data.models.ConfigResponse
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.BottomBarHelper
import unnamed.BrokeragePagerAdapter
import unnamed.ConfigLoader
import unnamed.CurrentLadderFragment
import unnamed.LadderCompletedFragment
import unnamed.PageChangeListener
import unnamed.PastIncentivesFragment
import unnamed.TabSelectedListener
import unnamed.ThemeColors
import unnamed.setupToolbar

class BrokerageActivity : BaseActivity() {
    private val viewCache8  = mutableMapOf<Int, View?>()
    fun findCachedView(id : Int): View? {
        // Caches views by id, but nulls are not kept, because getOrPut reruns findViewById when
        // the stored value is null.
        return viewCache8.getOrPut(id) { findViewById(id) }
    }

    private lateinit var fragments : List<Fragment>
    private lateinit var pagerAdapter : BrokeragePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_brokerage)
        val jsonConfigV2: ConfigResponse? = ConfigLoader.getConfig(this)
        // A null config, a null jsonConfig or a null flag all give null here, which is not true,
        // so the older bottom bar is shown.
        val enableHomeV2 : Boolean? = jsonConfigV2?.jsonConfig?.enableHomeV2
        if (enableHomeV2 == true) {
            findCachedView(R.id.bottomBar)!!.visibility = View.VISIBLE
            findCachedView(R.id.home_img)!!.let {
                (it as ImageView).setColorFilter(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_text_color))
            }
            findCachedView(R.id.home_txt)!!.let {
                (it as TextView).setTextColor(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_text_color))
            }

            findCachedView(R.id.profile_img)!!.let {
                (it as ImageView).setColorFilter(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_text_color))
            }
            findCachedView(R.id.profile_txt)!!.let {
                (it as TextView).setTextColor(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_text_color))
            }

            findCachedView(R.id.customers_tab_img)!!.let {
                (it as ImageView).setColorFilter(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_text_color))
            }
            findCachedView(R.id.customers_tab_txt)!!.let {
                (it as TextView).setTextColor(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_text_color))
            }

            // Only the earnings tab gets the selected color, which marks this screen as the active
            // tab, while every other tab uses the plain text color.
            findCachedView(R.id.earnings_tab_img)!!.let {
                (it as ImageView).setColorFilter(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_selected_text_color))
            }
            findCachedView(R.id.earnings_tab_txt)!!.let {
                (it as TextView).setTextColor(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_selected_text_color))
            }

            findCachedView(R.id.contact_tab_img)!!.let {
                (it as ImageView).setColorFilter(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_text_color))
            }
            findCachedView(R.id.contact_tab_txt)!!.let {
                (it as TextView).setTextColor(ThemeColors.Companion.resolve(this,R.color.bottom_sheet_text_color))
            }

            // Each of these ids must be a ConstraintLayout in the layout, because the casts throw
            // otherwise, and a missing view also throws since null cannot be cast to a non-null
            // type.
            val homeTab = findCachedView(R.id.home_tab) as ConstraintLayout
            val salesTab = findCachedView(R.id.sales_tab) as ConstraintLayout
            val customerTab = findCachedView(R.id.customers_tab) as ConstraintLayout
            val earningsTab = findCachedView(R.id.earnings_tab) as ConstraintLayout
            val contactTab = findCachedView(R.id.contact_tab) as ConstraintLayout

            BottomBarHelper.setupBottomBarV2(this, homeTab, salesTab, customerTab, earningsTab, contactTab)
        } else {
            // On the older bar path, only the views this bar uses are looked up and handed to
            // BottomBarHelper.
            findCachedView(R.id.bottomBarOld)!!.visibility = View.VISIBLE
            val homeIC = findCachedView(R.id.homeIC) as ImageView
            val profileIC = findCachedView(R.id.profileIC) as ImageView
            val phoneLL = findCachedView(R.id.phoneFab) as LinearLayout
            val edelflowerIC = findCachedView(R.id.edelflowerIC) as ImageView
            val sideMenuFab = findCachedView(R.id.sideMenuIC) as ImageView

            BottomBarHelper.setupBottomBarOld(this, homeIC, profileIC, phoneLL, edelflowerIC, sideMenuFab)

        }

        val title = getString(R.string.earnings)

        setupToolbar(this, title)

        // List order is page order: index 0 is the current ladder, 1 is past incentives and 2 is
        // ladder completed.
        fragments = listOf(CurrentLadderFragment(), PastIncentivesFragment(), LadderCompletedFragment())

        pagerAdapter = BrokeragePagerAdapter(supportFragmentManager, fragments, this)

        // The adapter is set before setupWithViewPager so that the TabLayout can build its tabs
        // from the adapter's pages.
        findCachedView(R.id.brokerageVP)!!.let {
            (it as ViewPager).adapter = pagerAdapter
        }
        findCachedView(R.id.brokerageTabLayout)!!.let {
            (it as TabLayout).setupWithViewPager(findCachedView(R.id.brokerageVP) as ViewPager)
        }

        // Starts on page 0, which is the current ladder fragment.
        findCachedView(R.id.brokerageVP)!!.let {
            (it as ViewPager).currentItem = 0
        }

        (findCachedView(R.id.brokerageTabLayout) as TabLayout).apply {

            // This listener is added on top of the ones setupWithViewPager installs, so tab
            // selections reach both.
            addOnTabSelectedListener(TabSelectedListener(this@BrokerageActivity))
        }
        (findCachedView(R.id.brokerageVP) as ViewPager).addOnPageChangeListener(
            PageChangeListener(this)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow acts like Back, but the call still falls through to super, whose result is
        // returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
