/*
 * Shows the help screen with a bottom bar, a toolbar and tappable email and phone texts. onCreate
 * reads the loaded config to choose between two bottom-bar layouts, then binds a HelpViewModel,
 * observes its live data and only then calls load(). It also records an analytics event and
 * attaches click handlers to both contact texts. A later permission result with request code 101
 * dials whatever number the phone text shows at that moment. All view lookups go through
 * findCachedView, which keeps the views it finds in viewCache.
 */
package com.beltenor.brigade.ui.help

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider

import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R

import unnamed.ActionClickListener9
import unnamed.setupToolbar
import unnamed.BottomBarHelper
import unnamed.ClickRouter
import unnamed.ConfigLoader
import unnamed.HelpViewModel
import unnamed.LoadingDialog
import unnamed.ViewStateObserver4
import unnamed.WebEngageTracker

class HelpActivity : BaseActivity() {
    /**
     * Checks viewCache first and calls findViewById only on a miss. Only non-null results are
     * stored, so an id that is absent from the layout is searched again on every call and returns
     * null each time.
     */
    fun findCachedView(x: Int): View? {
        val g = viewCache
        var v = g.get(x)
        if (v == null) {
            val v0 = findViewById<View?>(x)
            if (v0 == null) v = null
            else {
                g.put(x, v0)
                v = v0
            }
        }
        return v
    }

    /**
     * Stays null until onCreate assigns it, which is why later uses go through safe calls.
     */
    var viewModel: HelpViewModel? = null
    private val viewCache = LinkedHashMap<Int, View>()
    /**
     * Builds the LoadingDialog only when value is first read, so the activity already exists as
     * its context by then.
     */
    private val helper = lazy {
        LoadingDialog(this@HelpActivity)
    }

    companion object {
        const val DEFAULT_CODE: Int = 0
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_help)
        val configResponse = ConfigLoader.getConfig(this)
        // A missing config, jsonConfig or flag all count as false, which selects the legacy bar.
        val homeV2 = (configResponse?.jsonConfig?.enableHomeV2 ?: false)
        if (homeV2) {
            // The casts and !! require the chosen bar's views to be in activity_help; a missing or
            // differently typed view throws here.
            findCachedView(R.id.bottomBar)!!.visibility = View.VISIBLE
            BottomBarHelper.setupBottomBar(
                this,
                findCachedView(R.id.home_tab) as ConstraintLayout,
                findCachedView(R.id.sales_tab) as ConstraintLayout,
                findCachedView(R.id.customers_tab) as ConstraintLayout,
                findCachedView(R.id.earnings_tab) as ConstraintLayout,
                findCachedView(R.id.contact_tab) as ConstraintLayout
            )
        } else {
            findCachedView(R.id.bottomBarOld)!!.visibility = View.VISIBLE
            BottomBarHelper.setupLegacyBottomBar(
                this,
                findCachedView(R.id.homeIC) as ImageView,
                findCachedView(R.id.profileIC) as ImageView,
                findCachedView(R.id.phoneFab) as LinearLayout,
                findCachedView(R.id.edelflowerIC) as ImageView,
                findCachedView(R.id.sideMenuIC) as ImageView
            )
        }

        setupToolbar(this@HelpActivity, "Help")
        // The observer is registered before load() and is tied to this activity's lifecycle, so it
        // stops receiving updates once the activity is destroyed.
        viewModel = ViewModelProvider(this).get(HelpViewModel::class.java)
        viewModel?.liveData
            ?.observe(
                this,
                ViewStateObserver4(10, this)
            )
        viewModel?.load()

        WebEngageTracker.trackEvent("HelpSectionOpened")

        (findCachedView(R.id.tv_help_email_number) as AppCompatTextView).setOnClickListener(
            ClickRouter(
                13,
                this,
            )
        )
        (findCachedView(R.id.tv_help_phone_number) as AppCompatTextView).setOnClickListener(
            ActionClickListener9(
                this,
                17,
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            101 -> {
                // grantResults can be empty when the request is cancelled, so the size is checked
                // before index 0 is read. ACTION_DIAL only opens the dialer with the number filled
                // in and does not place the call.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(
                        Intent(
                            Intent.ACTION_DIAL,
                            Uri.fromParts(
                                "tel",
                                (findCachedView(R.id.tv_help_phone_number) as AppCompatTextView).text.toString(),
                                null
                            ),
                        )
                    )
                }
            }
        }
    }
}
