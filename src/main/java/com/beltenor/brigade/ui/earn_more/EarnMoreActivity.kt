/*
 * Shows two financial-assistance pages, a home-loan page and a down-payment page, as swipeable
 * tabs for one EarnMore record passed in by the launching intent. onCreate first picks and wires
 * one of two bottom bars from the loaded config. It then sets the toolbar, reads the record,
 * builds the pager and binds the TabLayout to it. Tab titles are bolded in a posted pass once the
 * tabs have been laid out, and separate listeners watch tab selection and page changes.
 */
package com.beltenor.brigade.ui.earn_more

import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.beltenor.brigade.data.models.EarnMore
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.BottomBarHelper
import unnamed.ConfigLoader
import unnamed.EarnMorePageListener
import unnamed.EarnMorePagerAdapter
import unnamed.EarnMoreTabSelectedListener
import unnamed.HomeLoanFragment
import unnamed.DownPaymentAssistanceFragment
import unnamed.LoadingDialog
import unnamed.setupToolbar

class EarnMoreActivity : BaseActivity() {

    private lateinit var pagerAdapter : EarnMorePagerAdapter
    lateinit var enquiry : EarnMore
    private lateinit var fragments : List<Fragment>

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earn_more)
        //Show Bottom Bar
        val config = ConfigLoader.getConfig(this)
        // A missing config or a missing flag does not compare equal to true, so the older bottom
        // bar is the fallback.
        val homeV2Enabled = config?.jsonConfig?.enableHomeV2 == true
        if(homeV2Enabled){
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            val homeLayout = findViewById<ConstraintLayout>(R.id.home_tab)
            val savingsLayout = findViewById<ConstraintLayout>(R.id.sales_tab)
            val accountsLayout = findViewById<ConstraintLayout>(R.id.customers_tab)
            val offersLayout = findViewById<ConstraintLayout>(R.id.earnings_tab)
            val alertsLayout = findViewById<ConstraintLayout>(R.id.contact_tab)
            BottomBarHelper.setupBottomBar(this, homeLayout, savingsLayout, accountsLayout, offersLayout, alertsLayout )
        }
        else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            val home = findViewById<ImageView>(R.id.homeIC)
            val save = findViewById<ImageView>(R.id.profileIC)
            val payment = findViewById<LinearLayout>(R.id.phoneFab)
            val offer = findViewById<ImageView>(R.id.edelflowerIC)
            val contact = findViewById<ImageView>(R.id.sideMenuIC)
            BottomBarHelper.setupOldBottomBar(this, home, save, payment, offer, contact)
        }


        setupToolbar(this, "Financial Assistance")
        val loadingDialog = LoadingDialog(this)

        // The launching intent must carry a Serializable EarnMore under "enquiry"; the non-null
        // cast throws if it is absent or of another type.
        enquiry = intent.getSerializableExtra("enquiry") as EarnMore
        // List order fixes tab order, so index 0 (the defaultIndex shown first) is the home-loan
        // page.
        fragments = listOf(HomeLoanFragment(), DownPaymentAssistanceFragment())
        pagerAdapter = EarnMorePagerAdapter(supportFragmentManager, fragments, this)

        findViewById<ViewPager>(R.id.earnMoreVP).adapter = pagerAdapter
        // setupWithViewPager builds the tabs from the pager's adapter, so it must come after the
        // adapter assignment above.
        findViewById<TabLayout>(R.id.earnMoreTabLayout).setupWithViewPager(findViewById(R.id.earnMoreVP))
        findViewById<ViewPager>(R.id.earnMoreVP).setCurrentItem(defaultIndex)


        // Posted so it runs after layout, when the tab views exist; it relies on the TabLayout's
        // first child holding one view per tab, each with its label under android.R.id.text1.
        findViewById<TabLayout>(R.id.earnMoreTabLayout).post {
            for (i in 0 until (findViewById<TabLayout>(R.id.earnMoreTabLayout).tabCount)) {
                val tab =
                    (findViewById<TabLayout>(R.id.earnMoreTabLayout).getChildAt(0) as ViewGroup).getChildAt(
                        i
                    )
                val tabTextView = tab.findViewById<TextView>(android.R.id.text1)
                tabTextView.setTypeface(tabTextView.typeface, Typeface.BOLD)

            }
        }

        findViewById<TabLayout>(R.id.earnMoreTabLayout).addOnTabSelectedListener(
            EarnMoreTabSelectedListener(this)
        )

        findViewById<ViewPager>(R.id.earnMoreVP).addOnPageChangeListener(EarnMorePageListener())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's Up arrow acts as Back; any other item falls through to the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
