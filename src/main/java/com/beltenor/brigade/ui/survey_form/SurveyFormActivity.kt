/*
 * Runs a property survey entry form. onCreate chooses the new or legacy bottom bar from the config
 * flag and starts loading projects through ProjectPickerViewModel. It wires the same-contact
 * checkbox, the register button and the salutation spinner, and observes OtpViewModel's generate,
 * verify and resend OTP states. It then fills the header with the RERA number and the current
 * user's phone, first name and company name. The listeners and observers are each built with a
 * reference to this activity, which also holds the shared fields below.
 */
package com.beltenor.brigade.ui.survey_form

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.data.models.ProjectContentForSearch
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import unnamed.ActionClickListener7
import unnamed.CheckedChangeListener
import unnamed.LoadingDialog
import unnamed.OtpViewModel
import unnamed.ProjectPickerViewModel
import unnamed.SurveyTitleSpinnerAdapter
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver8
import unnamed.getConfig
import unnamed.getCpFirstName
import unnamed.getCpPhone
import unnamed.getReraNumber
import unnamed.setLowercaseFilter
import unnamed.BottomBarHelper.setupHomeTabs
import unnamed.BottomBarHelper.setupLegacyBottomBar
import unnamed.setupToolbar

class SurveyFormActivity : BaseActivity() {
    /**
     * The dialog is created on first access only; getSurveyHelper and surveyHelper both return
     * this same lazy instance.
     */
    val helper by lazy { LoadingDialog(this) }
    /**
     * The surveyHelper property below compiles to a JVM getter named getSurveyHelper, so this
     * function needs another JVM name to avoid a duplicate signature.
     */
    @JvmName("surveyHelperDialog")
    fun getSurveyHelper() = helper
    val surveyHelper get() = helper
    lateinit var surveyVm: OtpViewModel
    lateinit var projectListVM: ProjectPickerViewModel
    lateinit var titleSpinner: Spinner
    /**
     * Starts false and is overwritten on every toggle of the same-contact checkbox by the listener
     * set in onCreate.
     */
    var isSameContact = false
    var projects: List<ProjectContentForSearch> = emptyList()
    var selectedIndex: Int? = null
    var pendingIndex: Int? = null
    var flags = 0


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_form)
        val config = getConfig(this)
        // A null config, a null jsonConfig or a null flag compare unequal to true and select the
        // legacy bottom bar.
        val isEnableHomeV2 = config?.jsonConfig?.enableHomeV2 == true

        if (isEnableHomeV2) {
            findViewById<View>(R.id.bottomBar)!!.visibility = View.VISIBLE
            setupHomeTabs(
                this,
                findViewById<ConstraintLayout>(R.id.home_tab),
                findViewById<ConstraintLayout>(R.id.sales_tab),
                findViewById<ConstraintLayout>(R.id.customers_tab),
                findViewById<ConstraintLayout>(R.id.earnings_tab),
                findViewById<ConstraintLayout>(R.id.contact_tab)
            )
        } else {
            findViewById<View>(R.id.bottomBarOld)!!.visibility = View.VISIBLE
            val homeIC = findViewById<ImageView>(R.id.homeIC)
            val profileIC = findViewById<ImageView>(R.id.profileIC)
            val phoneFab = findViewById<LinearLayout>(R.id.phoneFab)
            val edelflowerIC = findViewById<ImageView>(R.id.edelflowerIC)
            val sideMenuIC = findViewById<ImageView>(R.id.sideMenuIC)
            setupLegacyBottomBar(this, homeIC, profileIC, phoneFab, edelflowerIC, sideMenuIC)
        }

        //Fetch Project List
        projectListVM=ViewModelProvider(this@SurveyFormActivity).get(ProjectPickerViewModel::class.java)
        // The observer is registered before loadProjects runs, so the activity is already
        // listening when the load starts.
        projectListVM.projectListState.observe(this@SurveyFormActivity,ViewStateObserver8(this, 4))
        projectListVM.loadProjects()

        //Switch for Primary & Secondary Contact as same
        val switch = findViewById<CheckBox>(R.id.checkbox_same_contact)
        switch.setOnCheckedChangeListener { _, checked -> isSameContact = checked }

        // This must be assigned before the three OTP observers below subscribe; reading the
        // lateinit earlier throws UninitializedPropertyAccessException.
        surveyVm = ViewModelProvider(this).get(OtpViewModel::class.java)
        // Register-button handling lives in ActionClickListener7, which receives this activity.
        findViewById<Button>(R.id.regisetrBtn).setOnClickListener(ActionClickListener7(this, 26))


        //Set Dynamic Toolbar Title
        setupToolbar(this, "Property Survey Form")

        //Set Salutation DropDown
        val titles = listOf("Mr.", "Ms.", "Mrs.")
        val titleAdapter = SurveyTitleSpinnerAdapter(this, titles)
        // Stored in a field rather than a local, so the chosen salutation is reachable outside
        // onCreate.
        titleSpinner = findViewById<Spinner>(R.id.spn_role1)
        titleSpinner.adapter = titleAdapter

        //Observe survey view model states
        surveyVm.generateOtpState.observe(this,ViewStateObserver2 (26, this))
        surveyVm.verifyOtpState.observe(this,ViewStateObserver4 (28, this))
        surveyVm.resendOtpState.observe(this,ViewStateObserver3 (27, this))

        //Get Rera Number
        val reraNoTV = findViewById<TextView>(R.id.reraNo_tv)
        reraNoTV.text = getReraNumber(this)
        //Get CP Phone
        val cpPhoneNo = findViewById<TextView>(R.id.cp_mobileno_tv)
        // A null phone from the helper shows as an empty string; the name below follows the same
        // rule.
        cpPhoneNo.text = getCpPhone(this)?:""
        //Get CP Name
        val cpName = findViewById<TextView>(R.id.executiveName_tv)
        cpName.text = getCpFirstName(this)?:""
        //Get CP Company Name from Shared pref
        val cpCompanyName = findViewById<TextView>(R.id.cp_company_name_tv)
        // The value is read straight from the user_data preferences file. A missing key yields the
        // "" default, and the elvis covers getString's nullable return type.
        cpCompanyName.text = this.getSharedPreferences(this.getString(R.string.user_data), Context.MODE_PRIVATE)
            .getString("company_name", "") ?: ""
        //Force Email to lowercase
        val emailEditText = findViewById<EditText>(R.id.et_email)
        setLowercaseFilter(emailEditText)
    }

}
