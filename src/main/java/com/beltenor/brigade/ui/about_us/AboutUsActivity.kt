/*
 * Builds the About Us screen: it shows one of two bottom bars depending on the enableHomeV2 flag
 * from ConfigLoader, tints the toolbar and header with one themed color string, and hooks an
 * AboutUsViewModel's state to a ViewStateObserver. Data lives in the shared WingmanApp.about, and
 * the view model's loader is asked to fill it only when it is still null. The banner and the
 * SettingsAdapter list are set up in the same onCreate pass, so the banner URL is read once,
 * before any load started here can finish.
 */
package com.beltenor.brigade.ui.about_us

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import unnamed.AboutUsViewModel
import unnamed.ActionClickListener
import unnamed.BottomBarHelper
import unnamed.ConfigLoader
import unnamed.ClickDispatcher3
import unnamed.LoadingDialog
import unnamed.SettingsAdapter
import unnamed.ViewStateObserver
import unnamed.getThemedString
import unnamed.isNetworkAvailable
import unnamed.setupToolbarWithHomeButton
import unnamed.showSnackbar

class AboutUsActivity : BaseActivity() {

    /**
     * Built lazily on first access; onPause always reads it, so the dialog object is created by
     * the first pause even if it was never shown.
     */
    val progressDialog: LoadingDialog by lazy {
        LoadingDialog(this@AboutUsActivity)
    }

    /**
     * The transition call comes after super so that it applies to the finish that super just
     * started.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.fade_in, R.anim.exit_to_bottom)
    }

    private lateinit var viewModel: AboutUsViewModel
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        val androidFeaturesRes = ConfigLoader.getConfig(this)
        val jsonConfig = androidFeaturesRes?.jsonConfig
        // Falls back to the old bottom bar when the config, its jsonConfig or the flag is null.
        val enableHomeV2BottomBar = jsonConfig?.enableHomeV2 ?: false

        if(enableHomeV2BottomBar) {
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE

            val userHomeTab: ConstraintLayout = findViewById<ConstraintLayout>(R.id.home_tab)
            val salesTab: ConstraintLayout = findViewById<ConstraintLayout>(R.id.sales_tab)
            val customerTab: ConstraintLayout = findViewById<ConstraintLayout>(R.id.customers_tab)
            val incomeTab: ConstraintLayout = findViewById<ConstraintLayout>(R.id.earnings_tab)
            val phoneBook: ConstraintLayout = findViewById<ConstraintLayout>(R.id.contact_tab)

            BottomBarHelper.setupBottomBar(this, userHomeTab, salesTab, customerTab, incomeTab, phoneBook)
        } else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE

            val homeIC = findViewById<ImageView>(R.id.homeIC)
            val profileIC = findViewById<ImageView>(R.id.profileIC)
            val phoneFab = findViewById<LinearLayout>(R.id.phoneFab)
            val edelflowerIC = findViewById<ImageView>(R.id.edelflowerIC)
            val helpSideMenuBtn = findViewById<ImageView>(R.id.sideMenuIC)
            BottomBarHelper.setupOldBottomBar(
                this,
                homeIC,
                profileIC,
                phoneFab,
                edelflowerIC,
                helpSideMenuBtn
            )
        }

        setupToolbarWithHomeButton(this, "About Us", true)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // Color.parseColor throws IllegalArgumentException if the themed string is not a valid
        // color; the header below uses the same call so the two match.
        toolbar.setBackgroundColor(Color.parseColor(getThemedString(this, 222)))

        val headerView = findViewById<View>(R.id.about_us_header)
        headerView.setBackgroundColor(
            Color.parseColor(
                getThemedString(
                    this,
                    222
                )
            )
        )

        //For checking for banner image
        viewModel = ViewModelProvider(this).get(AboutUsViewModel::class.java)

        // With a null state no observer is registered and the screen gets no state updates.
        viewModel.state?.observe(this, ViewStateObserver(0, this))

        // The fetch runs only when WingmanApp.about is still null, so data cached from an
        // earlier visit is reused without a network call. Offline with no cache, only the snackbar
        // appears.
        if(WingmanApp.about == null) {
            if(isNetworkAvailable(this)) {
                viewModel.loader.load()
            } else {
                showSnackbar(this, getString(R.string.no_internet))
            }
        }

        val imageView: AppCompatImageView = findViewById(R.id.iv_banner_about_us)

        // Loading through applicationContext ties the Glide request to the app rather than this
        // activity; on a first visit about is still null here, so the URL passed is null.
        Glide.with(applicationContext).load(WingmanApp.about?.banner).into(imageView)

        // The RecyclerView is looked up again for the adapter; both lookups return the same view.
        findViewById<RecyclerView>(R.id.aboutUsRCV).layoutManager = LinearLayoutManager(this)
        val aboutUsAdapter = SettingsAdapter(this)
        findViewById<RecyclerView>(R.id.aboutUsRCV).adapter = aboutUsAdapter

        // These lookups run whichever bottom bar was shown, and setOnClickListener replaces any
        // listener already on these views.
        val salesTab = findViewById<ConstraintLayout>(R.id.sales_tab)
        val customersTab = findViewById<ConstraintLayout>(R.id.customers_tab)

        // The extra defaults to false, so the sales tab listener is swapped only when a caller
        // sets it.
        if(intent.getBooleanExtra("from_discover_wingman", false)) {
            salesTab.setOnClickListener(ActionClickListener(1, this))
        }

        customersTab.setOnClickListener(ClickDispatcher3(2, this))
    }

    /**
     * The home arrow finishes the screen through onBackPressed so it gets the same exit animation,
     * and super is still called for its result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            else -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        if (progressDialog != null) {
            progressDialog.dismiss()
        }
    }

    companion object {
        const val zeroCode = 0
    }
}
