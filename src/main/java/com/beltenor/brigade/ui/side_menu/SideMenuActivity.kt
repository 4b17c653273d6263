/*
 * Shows the side menu screen: a header with the version, the stored first name, a greeting and the
 * profile picture, a vertical list of menu entries, and one of two bottom bars. onCreate reads the
 * stored config to choose between the tab-based bar and the older icon bar. It then fills the
 * header through updateHeader and passes the items built by SideMenuProvider to SideMenuAdapter.
 * Tapping the profile picture opens ProfileDetailActivity with request code 211. On an OK result,
 * onActivityResult calls updateHeader again, so an edited name or picture shows without recreating
 * the screen.
 */
package com.beltenor.brigade.ui.side_menu

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.beltenor.brigade.data.models.ConfigData
import com.beltenor.brigade.data.models.ConfigResponse
import com.beltenor.brigade.ui.profile.ProfileDetailActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R

import kotlinx.android.synthetic.main.activity_side_menu.*

import unnamed.BottomBarHelper
import unnamed.SideMenuAdapter
import unnamed.SideMenuProvider
import unnamed.UserPrefs
import unnamed.WebEngageTracker
import unnamed.getGreeting
import unnamed.getThemedString
import unnamed.loadImageResource
import unnamed.loadImageWithPlaceholder

class SideMenuActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Reads the name and picture from UserPrefs on each call, so it also serves as the refresh
     * after the profile screen returns. A null or empty picture URL shows the placeholder resource
     * instead of a network load.
     */
    fun updateHeader() {
        versionTV.text = "Version: 8.1"
        versionTV.setTextColor(
            getColorStateList(
                R.color.green
            )
        )
        titleTV.text = UserPrefs.getCpFirstName(this)
        val profilePictureUrl = UserPrefs.getCpImage(this)
        if (profilePictureUrl.isNullOrEmpty()) {
            loadImageResource(profileIV, R.drawable.placeholder_ic)
        } else
            loadImageWithPlaceholder(profileIV, profilePictureUrl ?: "", R.drawable.placeholder_ic)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 211: request code of the profile screen; refresh the header when it returns
        if (resultCode == Activity.RESULT_OK && requestCode == 211) {
            updateHeader()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_side_menu)

        //new bottom bar
        val configResponse: ConfigResponse? = UserPrefs.getConfig(this)
        val jsonConfig: ConfigData? = configResponse?.jsonConfig

        // True only when a config is stored, it holds a jsonConfig, and enableHomeV2 is exactly
        // true. A null flag counts as false and selects the old bar.
        val isEnableHomeV2 = configResponse != null && configResponse.jsonConfig != null &&
                jsonConfig != null && jsonConfig.enableHomeV2 == true

        if (isEnableHomeV2) {
            // Show new bottom bar
            bottomBar.visibility = View.VISIBLE

            // Initialize tab layouts
            val homeTab = home_tab
            val salesTab = sales_tab
            val customersTab = customers_tab
            val earningsTab = earnings_tab
            val contactTab = contact_tab

            // Setup click listeners
            BottomBarHelper.setupLayoutClickListeners(
                this,
                homeTab, salesTab, customersTab, earningsTab, contactTab
            )
        } else {
            // Show old bottom bar
            bottomBarOld.visibility = View.VISIBLE

            val homeIC = homeIC
            val profileIC = profileIC
            val phoneFab = phoneFab
            val edelFlowerIC = edelflowerIC
            val sideMenuIC = sideMenuIC

            // Setup bottom bar click listeners
            BottomBarHelper.setupImageClickListeners(
                this,
                homeIC, profileIC, phoneFab, edelFlowerIC, sideMenuIC
            )
        }

        WebEngageTracker.trackScreen("menu")

        subtitleTV.text = getGreeting()

        updateHeader()

        val sideMenuProvider = SideMenuProvider(this)
        val sideMenuItems = sideMenuProvider.buildMenuItems()
        sideMenuRV.isNestedScrollingEnabled = false
        sideMenuRV.layoutManager = LinearLayoutManager(this)
        sideMenuRV.adapter = SideMenuAdapter(this, sideMenuItems)

        // Runs after either bar is set up and always touches the old bar's views. Employees lose
        // the phone button's listener and get the about icon. Others lose the side-menu icon's
        // listener and have it tinted with themed string 444, which Color.parseColor must be able
        // to parse.
        if (UserPrefs.isEmpType(this)) {
            phoneFab.setOnClickListener(null)
            phoneFab_Icon.setImageResource(R.drawable.ic_home_btm_orange_about)
        } else {
            sideMenuIC.setOnClickListener(null)
            sideMenuIC.setColorFilter(Color.parseColor(getThemedString(this, 444)))
        }
        homeIC.setImageResource(R.drawable.ic_home_btm_menu_grey)


        profileIV.setOnClickListener {
            startActivityForResult(Intent(this, ProfileDetailActivity::class.java), 211)
        }
    }
}
