/*
 * Shows a paged detail screen for the CP whose id arrives as the int extra "cpId". It builds five
 * fragments, each given that id, and wraps them in a pager adapter bound to the ViewPager. The tab
 * layout is then linked to that pager. The extras decide the start page, and an "Edit" value of
 * "true" opens the second page. The toolbar home button and the system back both end in
 * onBackPressed, so either way the screen closes with the same slide animation.
 */
package com.beltenor.brigade.ui.mycp

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_my_cp_detail.*
import unnamed.BaseActivity2
import unnamed.BrokerageDetailFragment
import unnamed.MyCpPageChangeListener
import unnamed.MyCpPagerAdapter
import unnamed.MyCpTabSelectedListener
import unnamed.OverviewFragment
import unnamed.ProjectViewFragment
import unnamed.RunnableDispatcher
import unnamed.TeamMembersListFragment
import unnamed.TrainingProgressFragment
import unnamed.setupToolbar

class MyCpDetailAct : BaseActivity2() {

    var pagerAdapter: MyCpPagerAdapter? = null
    var cpId = 0

    lateinit var fragments: List<Fragment>
    companion object {
        const val defaultIndex = 0
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Set after super so that the closing transition uses these animations instead of the
        // default ones.
        overridePendingTransition(R.anim.slide_in_final, R.anim.slideout_final)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_cp_detail)
        setupToolbar(this, "My CP")


        // Falls back to 0 when the extra is absent, and every fragment below still receives that
        // 0.
        cpId = intent.getIntExtra("cpId", 0)

        // The order sets the page indexes: index 1 is the team members fragment, which the Edit
        // branch selects.
        fragments = listOf(
            OverviewFragment.newInstance(cpId, ""),
            TeamMembersListFragment.newInstance(cpId),
            BrokerageDetailFragment.newInstance("brokerage", cpId.toString()),
            TrainingProgressFragment.newInstance(cpId),
            ProjectViewFragment.newInstance(cpId, "")
        )

        pagerAdapter = MyCpPagerAdapter(supportFragmentManager, fragments)
        cpVP.adapter = pagerAdapter
        // Must run after the adapter is set, because the tabs are built from the pager's current
        // adapter.
        cpTabLayout.setupWithViewPager(cpVP)

        // When extras exist but "Edit" is missing or not "true", no page is set here and the pager
        // stays on its current item.
        if (intent.extras != null) {
            if (intent.getStringExtra("Edit") == "true") {
                cpVP.currentItem = 1
            }
        } else {
            cpVP.currentItem = 0
        }

        cpTabLayout.post(RunnableDispatcher(
            6,
            this
        ))
        cpTabLayout.addOnTabSelectedListener(MyCpTabSelectedListener(this))

        cpVP.addOnPageChangeListener(MyCpPageChangeListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

}
