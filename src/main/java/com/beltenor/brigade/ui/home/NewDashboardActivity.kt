/*
 * Hosts the new dashboard. It inflates NewDashboardBinding, puts a HomeDashboardFragment into the
 * navHostFragment container and shows the first letter of the first name on the profile icon. It
 * then attaches click listeners to the home icon and profile card, plus an item-selection listener
 * on the bottom navigation view.
 */
package com.beltenor.brigade.ui.home

import android.os.Bundle

import com.beltenor.winnre.larsentoubro.R

import unnamed.BaseActivity2
import unnamed.ActionClickListener9
import unnamed.ActionCallback
import unnamed.ClickDispatcher4
import unnamed.ConfigLoader
import unnamed.HomeDashboardFragment
import unnamed.NewDashboardBinding

class NewDashboardActivity : BaseActivity2() {
    private lateinit var binding: NewDashboardBinding

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val layoutInflater = layoutInflater
        var inflatedBinding = NewDashboardBinding.inflate(layoutInflater, null, false)
        var dashboardBinding = inflatedBinding
        binding = dashboardBinding
        setContentView(dashboardBinding.root)
        val dashboardFragment = HomeDashboardFragment()
        // replace removes any fragment already in the container. commit() is scheduled, so the
        // fragment attaches after this call returns.
        supportFragmentManager.beginTransaction()
            .replace(binding.navHostFragment.id, dashboardFragment)
            .commit()
        var profileIconView = binding.profileIcon
        var firstName = ConfigLoader.getCpFirstName(this)
        // Initial of the user's first name, empty when there is none
        profileIconView.text = firstName?.firstOrNull()?.toString().orEmpty()

        // The home icon uses its own listener instance, separate from the one on the profile card.
        var onClickListener = ActionClickListener9(this, 19)
        binding.homeIcon.setOnClickListener(onClickListener)
        binding.cardProfile.setOnClickListener(ClickDispatcher4(19, this))
        binding.bottomBtnView.setOnItemSelectedListener(ActionCallback(10, this))
    }
}
