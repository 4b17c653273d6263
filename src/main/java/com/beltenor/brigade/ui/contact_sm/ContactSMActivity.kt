/*
 * Builds the screen for reaching the SM: call, mail and WhatsApp rows, help email and phone rows,
 * and a project spinner. onCreate picks one of two bottom bars from the enableHomeV2 flag and
 * creates three view models. It then starts the contact-details and project loads, registers
 * observers and sets click listeners, in that order. Choosing a spinner row reads the entry at the
 * same index in projects, posts a loading state to the view model's repository and requests SM
 * contact info for that project's id. Observer and click helpers are built with this activity, so
 * they can reach its public projects, primaryText and secondaryText.
 */
package com.beltenor.brigade.ui.contact_sm

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import unnamed.ActionClickListener
import unnamed.ActionClickListener2
import unnamed.ActionClickListener7
import unnamed.ActionClickListener9
import unnamed.BottomBarHelper
import unnamed.ClickDispatcher4
import unnamed.ClickRouter
import unnamed.ThemeColors
import unnamed.ConfigLoader
import unnamed.ContactDetailsViewModel
import unnamed.ContactSMViewModel
import unnamed.LoadingDialog
import unnamed.ProjectPickerViewModel
import unnamed.SMContactInfoCallback
import unnamed.StateDispatcher
import unnamed.ViewStateObserver5
import unnamed.ViewStateObserver6
import unnamed.WebEngageTracker
import unnamed.getThemedString
import unnamed.setupToolbarWithHomeButton

class ContactSMActivity : BaseActivity() {
    private lateinit var viewModel: ContactSMViewModel
    private var smContactViewModel: ContactDetailsViewModel? = null
    private lateinit var projectListVM: ProjectPickerViewModel
    /**
     * Built on first access only, so this activity keeps a single dialog for the property it
     * overrides from BaseActivity.
     */
    override val loadingDialog by lazy { LoadingDialog(this) }
    /**
     * Records the last spinner position for every selection, including position 0; starts at 0.
     */
    private var selectedProjectPosition = 0
    @JvmField val projects = ArrayList<ProjectContentForSearch>()
    var primaryText = ""
    var secondaryText = ""
    companion object {
        const val NO_SELECTION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_sm)
        // A null config, a null jsonConfig, or a flag that is false or null all fall to the old
        // bottom bar; only an explicit true shows the new one.
        if (ConfigLoader.getConfig(this)?.jsonConfig?.enableHomeV2 == true) {
            findViewById<View>(R.id.bottomBar).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.home_img).setColorFilter(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_text_color)
                )
            )
            findViewById<TextView>(R.id.home_txt).setTextColor(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_text_color)
                )
            )
            findViewById<ImageView>(R.id.profile_img).setColorFilter(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_text_color)
                )
            )
            findViewById<TextView>(R.id.profile_txt).setTextColor(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_text_color)
                )
            )
            findViewById<ImageView>(R.id.customers_tab_img).setColorFilter(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_text_color)
                )
            )
            findViewById<TextView>(R.id.customers_tab_txt).setTextColor(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_text_color)
                )
            )
            findViewById<ImageView>(R.id.earnings_tab_img).setColorFilter(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_text_color)
                )
            )
            findViewById<TextView>(R.id.earnings_tab_txt).setTextColor(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_text_color)
                )
            )
            // Only the contact tab gets the selected colour, while the four tabs above get the
            // plain text colour, which marks this screen's tab as the active one.
            findViewById<ImageView>(R.id.contact_tab_img).setColorFilter(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_selected_text_color)
                )
            )
            findViewById<TextView>(R.id.contact_tab_txt).setTextColor(
                ThemeColors.getColor(
                    this,
                    (R.color.bottom_sheet_selected_text_color)
                )
            )
            BottomBarHelper.setupBottomTabs(
                this,
                findViewById(R.id.home_tab),
                findViewById(R.id.sales_tab),
                findViewById(R.id.customers_tab),
                findViewById(R.id.earnings_tab),
                findViewById(R.id.contact_tab)
            )
        } else {
            findViewById<View>(R.id.bottomBarOld).visibility = View.VISIBLE
            BottomBarHelper.setupOldBottomBar(
                this,
                findViewById(R.id.homeIC),
                findViewById(R.id.profileIC),
                findViewById(R.id.phoneFab),
                findViewById(R.id.edelflowerIC),
                findViewById(R.id.sideMenuIC)
            )
        }
        // ViewModelProvider scoped to this activity returns the same view model instances when the
        // activity is recreated after a configuration change.
        viewModel = ViewModelProvider(this)[ContactSMViewModel::class.java]
        projectListVM = ViewModelProvider(this)[ProjectPickerViewModel::class.java]
        // loadContactDetails starts before setupObservers attaches its observer; a LiveData
        // observer that attaches later is still given the latest value, so an early result is not
        // missed.
        smContactViewModel = ViewModelProvider(this)[ContactDetailsViewModel::class.java].apply { loadContactDetails() }

        setupToolbarWithHomeButton(this, "Connect with SM", true)
        val llColors = findViewById<View>(R.id.include)
        // Color.parseColor throws IllegalArgumentException when the themed string is not a colour
        // such as #RRGGBB, which would end onCreate at this point.
        llColors.setBackgroundColor(Color.parseColor(getThemedString(this, 222)))
        // Runs in every onCreate, so a recreated activity records the event again.
        WebEngageTracker.trackEvent("ViewedSMDetails")
        projectListVM.loadProjects()
        setupObservers()
        setUpListener()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            // Runs only when the toolbar home button is used; the system back key calls
            // onBackPressed without passing through this method.
            ConfigLoader.clearState(this)
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each observer is given this activity and a small integer. If contactDetails is null, no
     * contact-details observer is attached.
     */
    private fun setupObservers() {
        projectListVM.projectList.observe(
            this,
            ViewStateObserver5(this, 4)
        )
        viewModel.smContactInfo.observe(
            this,
            StateDispatcher(4, this)
        )
        smContactViewModel?.let { viewModel ->
            viewModel.contactDetails?.observe(this, ViewStateObserver6(2, this))
        }
    }

    private fun setUpListener() {
        findViewById<ConstraintLayout>(R.id.callLY).setOnClickListener(ClickRouter(3, this))
        findViewById<ConstraintLayout>(R.id.mailLY).setOnClickListener(ActionClickListener9(this, 4))
        findViewById<ConstraintLayout>(R.id.whatsAppLY).setOnClickListener(ClickDispatcher4(6, this))
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(ActionClickListener(4, this))
        findViewById<AppCompatSpinner>(R.id.projectSpinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                // Android also calls this for the spinner's initial selection, usually position 0,
                // which the check below ignores.
                override fun onItemSelected(parentView: AdapterView<*>, view: View?, position: Int, id: Long) {
                    selectedProjectPosition = position
                    // Position 0 sends no request. For example, picking position 2 where
                    // projects[2].id is 15 posts a loading state and then requests SM contact info
                    // for project 15. A null id sends nothing and posts no loading state.
                    if (position != 0) {
                        projects[position].id?.let { id ->
                            val projectId = id.toInt()
                            val repository = viewModel.repository
                            // postValue can be called from any thread; observers receive the
                            // loading state on the main thread.
                            repository.smContactInfo.postValue(ViewState.loading())
                            // enqueue runs the call asynchronously, and the callback is given the
                            // same repository that received the loading state.
                            WingmanApp.ServiceLocator.headerService().getSMContactInfo(projectId)
                                .enqueue(SMContactInfoCallback(repository))
                        }
                    }
                }

                // Nothing happens when the selection clears; selectedProjectPosition keeps its
                // last value.
                override fun onNothingSelected(parentView: AdapterView<*>) {}
            }
        findViewById<AppCompatTextView>(R.id.tv_help_email_number).setOnClickListener(ActionClickListener7(this, 1))
        findViewById<AppCompatTextView>(R.id.tv_help_phone_number).setOnClickListener(ActionClickListener2(1, this))
    }
}
