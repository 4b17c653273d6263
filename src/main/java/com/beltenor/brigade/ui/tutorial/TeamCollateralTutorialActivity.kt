/*
 * Shows a single tutorial screen for one of three features and then opens that feature. The caller
 * picks the feature through the whichScreen extra. onCreate fills in the title, description and
 * image for it, and the next button starts the matching activity and finishes this one.
 * Separately, an account summary is fetched through AccountSummaryViewModel, with StateObserver2
 * registered as the observer of its LiveData.
 */
package com.beltenor.brigade.ui.tutorial

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.ui.collateral.CollateralListActivity
import com.beltenor.brigade.ui.invoice.AddInvoiceActivity
import com.beltenor.brigade.ui.team.AddMemberActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_team_collateral_tutorial.*
import unnamed.AccountSummaryViewModel
import unnamed.StateObserver2
import unnamed.setupToolbar

class TeamCollateralTutorialActivity : BaseActivity() {

    private lateinit var viewModel: AccountSummaryViewModel
    var screenName: String = ""
    var activeRole: String = ""
    @JvmField var isEnabled = false

    companion object {
        private const val NO_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team_collateral_tutorial)
        viewModel = ViewModelProvider(this).get(AccountSummaryViewModel::class.java)
        // The safe call skips registering the observer when accountSummaryLiveData is null, but
        // fetchAccountSummary still runs.
        viewModel.accountSummaryLiveData?.observe(this, StateObserver2(this, NO_FLAG))
        viewModel.fetchAccountSummary()
        if (intent.hasExtra("whichScreen")) {
            // Both values are read only when whichScreen is present, and toString turns a missing
            // activeRole into the text "null" rather than an empty string.
            screenName = intent.getStringExtra("whichScreen").toString()
            activeRole = intent.getStringExtra("activeRole").toString()
        }
        setupToolbar(this, "Tutorials")
        // An unrecognised or empty screenName matches no branch, so the layout's own text and
        // image stay in place.
        when (screenName) {
            "invoice" -> {
                tv_team_collat_tutorial_title.text = getString(R.string.invoice_tutorial_title)
                tv_team_collat_tutorial_desc.text = getString(R.string.invoice_tutorial_description)
                iv_team_collat_tutorial.setImageResource(R.drawable.ic_invoice_tutorial)
            }
            "addTeamMember" -> {
                tv_team_collat_tutorial_title.text = getString(R.string.add_team_member_tutorial_title)
                tv_team_collat_tutorial_desc.text = getString(R.string.add_team_member_tutorial_description)
                iv_team_collat_tutorial.setImageResource(R.drawable.ic_add_team_member_tutorial)
            }
            "collateral" -> {
                tv_team_collat_tutorial_title.text = getString(R.string.add_collateral_tutorial_title)
                tv_team_collat_tutorial_desc.text = getString(R.string.add_collateral_description)
                iv_team_collat_tutorial.setImageResource(R.drawable.ic_collateral_tutorial)
            }
        }

        btn_team_collat_tutorial_next.setOnClickListener {
            when (screenName) {
                "invoice" -> {
                    if (isEnabled) {
                        // Invoice is the only target that receives a value: activeRole travels
                        // under the key whichScreen whichever way isEnabled is set.
                        startActivity(Intent(this, AddInvoiceActivity::class.java).putExtra("whichScreen", activeRole))

                    } else {
                        startActivity(Intent(this, AddInvoiceActivity::class.java).putExtra("whichScreen", activeRole))
                    }
                    // Each matched branch finishes this activity after starting the target, so
                    // backing out of the feature skips the tutorial. When nothing matches, the
                    // click does nothing.
                    finish()
                }
                "addTeamMember" -> {
                    startActivity(Intent(this, AddMemberActivity::class.java))
                    finish()
                }
                "collateral" -> {
                    startActivity(Intent(this, CollateralListActivity::class.java))
                    finish()
                }
            }
        }
    }
}
