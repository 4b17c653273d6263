/*
 * Runs a registration screen with two modes, chosen by the "isEmail" intent extra. In email mode
 * the email is fixed and a country is picked from one asset list. Otherwise the mobile number is
 * fixed, and state and city come from India's entry in another asset list. onCreate builds the
 * screen once: it wires the spinners, the auto-complete fields and a terms text with tappable
 * ranges, then passes server work to SignUpViewModel and ProjectExtensionViewModel, whose LiveData
 * results go to observer objects that are handed the activity. The public fields (selected
 * indices, projectId, projects, verification flags) are the state those listeners and observers
 * share.
 */
package com.beltenor.brigade.ui.sign_up

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.beltenor.brigade.data.models.LaunchProjectContent
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.ui.sign_up.models.CountryByContinentModel
import com.beltenor.brigade.ui.sign_up.models.CountryModel
import com.beltenor.brigade.ui.sign_up.models.State
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import unnamed.BaseActivity2
import unnamed.BasicAppDataCallback
import unnamed.CheckedChangeDispatcher
import unnamed.ThemeColors
import unnamed.CountryDropdownAdapter
import unnamed.CpTypesCallback
import unnamed.CustomerActionListener
import androidx.core.graphics.drawable.DrawableCompat
import unnamed.FontLoader
import unnamed.LoadingDialog
import unnamed.ProfileObserver
import unnamed.ProjectNameAdapter
import unnamed.ProjectExtensionViewModel
import unnamed.ReraFocusChangeListener
import unnamed.SignUpStateObserver
import unnamed.SignUpCpTypesObserver
import unnamed.SignUpSubRegionsObserver
import unnamed.SignUpViewModel
import unnamed.SpinnerOpenClickListener
import unnamed.StateDropdownAdapter
import unnamed.StateItemClickListener
import unnamed.CountryItemClickListener
import unnamed.CitySpinnerItemClickListener
import unnamed.TermsClickableSpan
import unnamed.PrivacyClickableSpan
import unnamed.TermsLinkStyle
import unnamed.UserPrefs
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver6
import unnamed.ViewStateObserver7
import unnamed.ViewStateObserver8
import unnamed.SubRegionClickListener
import unnamed.ActionClickListener6
import unnamed.ClickHandler3
import unnamed.ClickDispatcher7
import unnamed.MultiActionClickListener2
import unnamed.OtpVerifyDialogFragment
import unnamed.getThemedString
import unnamed.isNetworkAvailable
import unnamed.readAssetFile
import unnamed.disableTextSelection
import unnamed.setLowercaseFilter
import java.util.ArrayList

/**
 * All setup happens in onCreate. onResume adds nothing, and the only menu item handled is the
 * toolbar's up arrow.
 */
class SignUpActivity : BaseActivity2() {

    companion object {
        /**
         * Starting value for every selection index. It is also the first valid list position, so
         * loadCityList treats a stateIndex equal to it as a cue to look the state up by its typed
         * name.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * Maps view ids to views found in the current content view. Kotlin's getOrPut treats a stored
     * null as absent, so an id that isn't found is searched again on each call rather than being
     * cached as missing.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Set only in the mobile branch of onCreate. In email mode it stays uninitialised, and reading
     * it, for example through loadCityList, throws UninitializedPropertyAccessException.
     */
    lateinit var statesList: List<State>
    /**
     * Filled in email mode with the country names in the order they appear in countrylist.json. It
     * backs the country drop-down adapter.
     */
    val countryNames = ArrayList<String>()
    var stateIndex = INITIAL_INDEX
    var countryIndex = INITIAL_INDEX
    var cpTypeIndex = INITIAL_INDEX
    var brokerTypeIndex = INITIAL_INDEX
    var residentialStatusIndex = INITIAL_INDEX
    /**
     * Zero means no project chosen. onNothingSelected resets it to zero, and the project listeners
     * overwrite it with an id taken from projects.
     */
    var projectId = 0
    /**
     * The project listeners look up ids in this list, so it must hold the entries whose names
     * appear in the et_project drop-down.
     */
    var projects: MutableList<LaunchProjectContent> = ArrayList()
    lateinit var projectExtensionVM: ProjectExtensionViewModel
    lateinit var signUpHelper: ProjectNameAdapter
    var projectsLoaded = true
    /**
     * Every view access in this class goes through here. Before setContentView the lookup returns
     * null, so the casts at the call sites would fail.
     */
    fun getCachedView(id: Int): View? =
        viewCache.getOrPut(id) { findViewById<View>(id) }

    /**
     * Builds the city adapter for the current state. If stateIndex still equals INITIAL_INDEX and
     * the state field has text, it uses the first state whose name equals that text exactly.
     * Example: typing "Kerala" finds that entry's index and stores it in stateIndex. If no name
     * matches, it returns without changing the city adapter. If the field is empty, it falls
     * through with index 0.
     */
    fun loadCityList() {
        // The lookup by name runs only while no index is stored. Once stateIndex is non-zero, the
        // typed text is ignored here.
        if (stateIndex == INITIAL_INDEX) {
            val stateText = (this.getCachedView(R.id.et_state) as AppCompatAutoCompleteTextView).text
            if (!stateText.isNullOrEmpty()) {
                var index = -1
                statesList.forEachIndexed { i, state ->
                    if (index == -1 && state.stateName == (this.getCachedView(R.id.et_state) as AppCompatAutoCompleteTextView).text.toString()) {
                        index = i
                    }
                }

                // Leaves the city field with whatever adapter it had before, so a misspelt state
                // opens no new city list.
                if (index == -1) return
                stateIndex = index
            }
        }
        // A fresh adapter is created on every call, and its list is the chosen state's cities.
        // Both overrides apply the same font, size, colour and background, so the closed field and
        // the drop-down rows look alike.
        val cityAdapter = object : ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, statesList[stateIndex].cities) {
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                // Clears the drop-down list's own padding each time a row is drawn, so rows sit
                // flush with the list edges.
                parent.setPadding(0, 0, 0, 0)
                val view = super.getDropDownView(position, convertView, parent) as TextView
                view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
                view.textSize = 16f
                view.setTextColor(ThemeColors.resolve(this@SignUpActivity.applicationContext, R.color.day_night_happinest_grey))
                view.setBackgroundResource(R.color.day_night_card_background)
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                view.typeface = FontLoader.load(context, R.font.nunito_sans_semibold)
                view.setTextColor(ThemeColors.resolve(this@SignUpActivity.applicationContext, R.color.day_night_happinest_grey))
                view.setBackgroundResource(R.color.day_night_card_background)
                view.textSize = 16f
                return view
            }

        }
        (this.getCachedView(R.id.et_city) as AppCompatAutoCompleteTextView).setThreshold(0)
        (this.getCachedView(R.id.et_city) as AppCompatAutoCompleteTextView).setAdapter(cityAdapter)
    }

    /**
     * Created lazily, on first access rather than in onCreate, and holds this activity as its
     * context.
     */
    val viewModel: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    var isEmailMode = false // default for normal flow
    var prefilledEmail: String = ""
    var prefilledMobile: String = ""
    val reserveListP = ArrayList<Any>()
    val reserveListQ = ArrayList<Any>()
    val reserveListR = ArrayList<Any>()
    val reserveListS = ArrayList<Any>()
    val reserveListT = ArrayList<Any>()

    /**
     * Holds the email text at the moment verification succeeded. The email watcher compares later
     * edits against it.
     */
    var verifiedEmail: String? = null
    /**
     * Compared by the RERA text watcher. The watcher does nothing until this holds a non-empty
     * value.
     */
    var verifiedReraNumber: String? = null
    var isEmailVerified: Boolean = false
    var isReraVerified: Boolean = false
    /**
     * Assigned in onCreate. It handles results with actionType 1 (a Boolean success flag) and 2
     * (failure); any other actionType is ignored.
     */
    var dialogCallback: CustomerActionListener? = null
    /**
     * Not assigned in the code shown. The callback dismisses it, so it must be set before an
     * actionType 1 result arrives, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var dialog: OtpVerifyDialogFragment


    /**
     * Builds the whole form in one pass: toolbar and theme colours, then the mode-specific fields,
     * labels, terms text, LiveData observers, initial network requests, and finally the listeners
     * that keep the selection fields and verification flags up to date.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any getCachedView call below, because every lookup depends on this
        // layout.
        setContentView(R.layout.activity_sign_up)
        // Installs the toolbar first, so the supportActionBar calls that follow act on it rather
        // than returning null.
        setSupportActionBar(this.getCachedView(R.id.toolbar) as Toolbar?)
        (this.getCachedView(R.id.titleTV) as AppCompatTextView).text = "Register"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        projectExtensionVM = ViewModelProvider(this)[ProjectExtensionViewModel::class.java]

        // Comparing with true makes a missing config, jsonConfig or brokerType count as false,
        // which hides both broker sections.
        val isBrokerType = UserPrefs.getConfig(this)?.jsonConfig?.brokerType == true
        if (isBrokerType) {
            this.getCachedView(R.id.cl_broker_type)!!.visibility =  View.VISIBLE
            this.getCachedView(R.id.cl_residential_status)!!.visibility =  View.VISIBLE
        }else{
            this.getCachedView(R.id.cl_broker_type)!!.visibility =  View.GONE
            this.getCachedView(R.id.cl_residential_status)!!.visibility =  View.GONE
        }

        (this.getCachedView(R.id.toolbar) as Toolbar).setBackgroundColor(Color.parseColor(getThemedString(this, 222)))
        // The themed strings are parsed as colours, and Color.parseColor throws
        // IllegalArgumentException on a string it can't read.
        this.getCachedView(R.id.view_top_signup)!!.setBackgroundColor(Color.parseColor(getThemedString(this, 222)))
        DrawableCompat.setTint((this.getCachedView(R.id.regisetrBtn) as Button).background, Color.parseColor(getThemedString(this, 111)))
        DrawableCompat.setTint((this.getCachedView(R.id.tv_verify_email) as AppCompatTextView).background, Color.parseColor(getThemedString(this, 111)))
        // Two state sets: not-checked maps to the fixed grey and checked maps to the themed
        // colour, position for position with the colors array.
        val states = arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked))
        val colors = intArrayOf(Color.parseColor("#919BA2"), Color.parseColor(getThemedString(this, 333)))
        val colorStateList = ColorStateList(states, colors)
        (this.getCachedView(R.id.et_email) as EditText).setLowercaseFilter()

        // Get the mode from intent
        isEmailMode = intent.getBooleanExtra("isEmail", false)
        (this.getCachedView(R.id.checkbox_same_contact) as AppCompatCheckBox).setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
        // Email mode: the email field is locked with the value from the intent, and the state and
        // city fields take free text.
        if (isEmailMode) {
            // A missing "Email" extra leaves an empty, disabled email field.
            prefilledEmail = intent.getStringExtra("Email") ?: ""
            (this.getCachedView(R.id.et_email) as EditText).setText(prefilledEmail)
            (this.getCachedView(R.id.et_email) as EditText).isEnabled = false
            (this.getCachedView(R.id.et_email) as EditText).setTextColor(ThemeColors.resolve(this@SignUpActivity, R.color.day_night_hint_color))
            // Both verify buttons are hidden, since the email is locked and the mobile number is
            // not verified in this mode.
            this.getCachedView(R.id.tv_verify_email)!!.visibility = View.GONE
            this.getCachedView(R.id.tv_verify_mobile)!!.visibility = View.GONE
            this.getCachedView(R.id.tv_state_text)!!.visibility = View.VISIBLE
            this.getCachedView(R.id.tv_country_text)!!.visibility = View.VISIBLE
            this.getCachedView(R.id.tv_city_text)!!.visibility = View.VISIBLE
            (this.getCachedView(R.id.et_state) as AppCompatAutoCompleteTextView).hint =  "Enter State"
            (this.getCachedView(R.id.etx_country) as EditText).hint = getString(R.string.select_country_mandatory)
            (this.getCachedView(R.id.et_city) as AppCompatAutoCompleteTextView).hint = "Enter City"
            // Marked verified up front because the email came from the intent and the field is
            // disabled, so it can't change.
            isEmailVerified = true
            // Load countries
            val gson = Gson()
            // The whole asset is parsed on the main thread, each time onCreate runs.
            val countryData = gson.fromJson(readAssetFile(applicationContext,"countrylist.json"),
                CountryByContinentModel::class.java)

            // Duplicate country names in the asset would appear twice in the drop-down.
            for(item in countryData.countriesByContinent){
                countryNames.add(item.country)
            }

            val countryAdapter = CountryDropdownAdapter(this, countryNames)
            (this.getCachedView(R.id.etx_country) as AppCompatAutoCompleteTextView).threshold = 0
            (this.getCachedView(R.id.etx_country) as AppCompatAutoCompleteTextView).setAdapter(countryAdapter)
            (this.getCachedView(R.id.etx_country) as EditText).setText("")
            (this.getCachedView(R.id.etx_country) as EditText).isEnabled = true
            (this.getCachedView(R.id.etx_country) as EditText).isFocusableInTouchMode = true
            (this.getCachedView(R.id.etx_country) as EditText).setOnTouchListener { _, _ ->
                (this.getCachedView(R.id.etx_country) as AppCompatAutoCompleteTextView).isFocusableInTouchMode = true
                (this.getCachedView(R.id.etx_country) as AppCompatAutoCompleteTextView).showDropDown()
                // Returning false lets the field also handle the touch normally, so it still gains
                // focus and places the cursor after the drop-down opens.
                false
            }

            // Show country dropdown, hide state and city ones
            this.getCachedView(R.id.iv_dropdown_state)!!.visibility = View.GONE
            // Only the country field has a drop-down arrow here. State and city are typed, and
            // sub-region and micro market are hidden.
            this.getCachedView(R.id.iv_dropdown_country)!!.visibility = View.VISIBLE
            this.getCachedView(R.id.iv_dropdown_city)!!.visibility = View.GONE
            this.getCachedView(R.id.cl_sub_region)!!.visibility = View.GONE
            this.getCachedView(R.id.cl_micro_market)!!.visibility = View.GONE
        } else {
            // Mobile mode: the mobile number from the "Mob" extra is locked, the email stays
            // editable with a Verify button, and the country is fixed to India.
            prefilledMobile = intent.getStringExtra("Mob") ?: ""
            (this.getCachedView(R.id.mobileET) as EditText).setText(prefilledMobile)
            (this.getCachedView(R.id.mobileET) as EditText).isEnabled = false
            (this.getCachedView(R.id.mobileET) as EditText).setTextColor(ThemeColors.resolve(this@SignUpActivity,R.color.day_night_hint_color))

            (this.getCachedView(R.id.et_pin_Code) as EditText).filters = arrayOf(InputFilter.LengthFilter(6))
            // isEmailVerified starts false in this mode and is set true only by the dialog
            // callback or by the email watcher once a verified address is typed back.
            this.getCachedView(R.id.tv_verify_email)!!.visibility = View.VISIBLE
            this.getCachedView(R.id.tv_verify_mobile)!!.visibility = View.GONE

            this.getCachedView(R.id.tv_state_text)!!.visibility = View.VISIBLE
            this.getCachedView(R.id.tv_city_text)!!.visibility = View.VISIBLE
            // The country label, field and divider are hidden, even though the field is filled
            // with "India" below.
            this.getCachedView(R.id.tv_country_text)!!.visibility = View.GONE
            (this.getCachedView(R.id.etx_country) as EditText).visibility = View.GONE
            (this.getCachedView(R.id.et_state) as AppCompatAutoCompleteTextView).hint =  getString(R.string.select_state_mandatory)
            (this.getCachedView(R.id.et_city) as AppCompatAutoCompleteTextView).hint = getString(R.string.select_city_mandatory)
            this.getCachedView(R.id.view_country)!!.visibility = View.GONE
            isEmailVerified = false

            // Only the entry named "India" (compared ignoring case) is used from countries.json.
            // If it is missing, the !! below throws.
            val gson = Gson()
            val countryData = gson.fromJson(readAssetFile(applicationContext,"countries.json"),
                CountryModel::class.java)
            val country = countryData.countries.find {
                it.countryName.equals("India", ignoreCase = true)
            }
            // This is the only place statesList is set, which is why the city flow exists only in
            // mobile mode.
            statesList = country!!.states
            // State list
            // The names keep the order of statesList, so an unfiltered position in this adapter is
            // also an index into statesList.
            val stateNames = ArrayList<String>(statesList.map { it.stateName })
            // The adapter is built from a copy of the names, so changes to the adapter don't touch
            // statesList.
            val stateAdapter = StateDropdownAdapter(this, stateNames)
            (this.getCachedView(R.id.et_state) as AppCompatAutoCompleteTextView).threshold = 0
            (this.getCachedView(R.id.et_state) as AppCompatAutoCompleteTextView).setAdapter(stateAdapter)
            (this.getCachedView(R.id.etx_country) as EditText).setText("India") // auto set

            // Setup touch listeners
            (this.getCachedView(R.id.et_state) as EditText).setText("")
            (this.getCachedView(R.id.et_state) as EditText).isEnabled = true
            (this.getCachedView(R.id.et_state) as EditText).isFocusableInTouchMode = true
            (this.getCachedView(R.id.et_state) as EditText).setOnTouchListener { _, _ ->
                (this.getCachedView(R.id.et_state) as AppCompatAutoCompleteTextView).isFocusableInTouchMode = true
                (this.getCachedView(R.id.et_state) as AppCompatAutoCompleteTextView).showDropDown()
                // Returning false keeps the normal focus and cursor handling after the drop-down
                // is shown.
                false
            }

            (this.getCachedView(R.id.et_city) as EditText).setText("")
            (this.getCachedView(R.id.et_city) as EditText).isEnabled = true
            (this.getCachedView(R.id.et_city) as EditText).isFocusableInTouchMode = true
            (this.getCachedView(R.id.et_city) as EditText).setOnTouchListener { _, _ ->
                (this.getCachedView(R.id.et_city) as AppCompatAutoCompleteTextView).isFocusableInTouchMode = true
                // The city list opens only once the state field has text. loadCityList then
                // rebuilds the adapter on every touch, so a changed state is picked up.
                if((this.getCachedView(R.id.et_state) as EditText).text!=null && (this.getCachedView(R.id.et_state) as EditText).text.isNotEmpty()) {
                    loadCityList()
                    (this.getCachedView(R.id.et_city) as AppCompatAutoCompleteTextView).showDropDown()
                }
                false
            }

            // Show relevant dropdown icons
            this.getCachedView(R.id.iv_dropdown_state)!!.visibility = View.VISIBLE
            this.getCachedView(R.id.iv_dropdown_city)!!.visibility = View.VISIBLE
            this.getCachedView(R.id.iv_dropdown_country)!!.visibility = View.GONE

            // Show sub-region and micro market
            this.getCachedView(R.id.cl_sub_region)!!.visibility = View.VISIBLE
            // Sub-region and micro market appear only in this mobile-number mode.
            this.getCachedView(R.id.cl_micro_market)!!.visibility = View.VISIBLE
        }


        // A nullable flag; only an explicit true switches the identity field to PAN wording.
        val isPan = UserPrefs.getConfig(this)?.jsonConfig?.panVerification

        // With PAN on, the field still uses the et_rera_number view and its listeners; only its
        // label, hint and the name label change.
        if (isPan == true) {
            (this.getCachedView(R.id.tv_rera_number) as TextView).text = "PAN Number *"
            (this.getCachedView(R.id.et_rera_number) as EditText).hint = "Enter Your PAN Number"
            (this.getCachedView(R.id.nameLabelTV) as TextView).text = getText(R.string.contact_name_as_per_pan)
        } else {
            if("LandT"=="DLF"){
                (this.getCachedView(R.id.tv_rera_number) as TextView).text = "RERA Number"
            }else{
                (this.getCachedView(R.id.tv_rera_number) as TextView).text = "RERA Number *"
            }
            (this.getCachedView(R.id.et_rera_number) as EditText).hint = "Enter Your RERA Number"
            (this.getCachedView(R.id.nameLabelTV) as TextView).text = getText(R.string.contact_name_as_per_rera)
        }

        // The tappable ranges use fixed character offsets into this string resource. Editing or
        // translating the text shifts what they cover, and setSpan throws
        // IndexOutOfBoundsException if an end goes past the string's length.
        val fullText = getString(R.string.by_signing_terms)
        val spannableString = SpannableString(fullText)

        // Add clickable spans
        val termsStart = 15
        // The terms range covers characters 15 up to, but not including, 33, which is 18
        // characters.
        val termsEnd = 33
        spannableString.setSpan(
            TermsClickableSpan(this), termsStart, termsEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val privacyStart = 38
        // The privacy range always runs to the last character, whatever the string's length.
        val privacyEnd = spannableString.length
        spannableString.setSpan(
            PrivacyClickableSpan(this), privacyStart, privacyEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val linkStyle = TermsLinkStyle

        // Underline them manually
        spannableString.setSpan(
            UnderlineSpan(), termsStart, termsEnd,
            0
        )

        spannableString.setSpan(
            UnderlineSpan(), privacyStart, privacyEnd,
            0
        )

        // The same span object is applied twice, so it ends up on the privacy range only
        spannableString.setSpan(linkStyle, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // After the spans are set, the TextView is given LinkMovementMethod, without which
        // ClickableSpans in a TextView don't react to taps.
        spannableString.setSpan(linkStyle, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        (this.getCachedView(R.id.cbText) as TextView).text = spannableString
        (this.getCachedView(R.id.cbText) as TextView).movementMethod = LinkMovementMethod.getInstance()

        // The view model is scoped to this activity. Each observer below takes the activity as an
        // argument and is tied to its lifecycle, so it stops receiving values once the activity is
        // destroyed.
        val signUpVM = ViewModelProvider(this)[SignUpViewModel::class.java]
        signUpVM.loginState.observe(this,SignUpStateObserver(this, 0))
        signUpVM.signUpState.observe(this, ViewStateObserver8(this, 2))
        signUpVM.verifyOtpState.observe(this, ViewStateObserver(25,this))
        signUpVM.profileState.observe(this, ProfileObserver(25,this))
        signUpVM.fetchCountry.observe(this, SignUpCpTypesObserver(this, signUpVM))
        signUpVM.citiesList.observe(this, SignUpSubRegionsObserver(this, signUpVM))
        signUpVM.verifyEmailState.observe(this, ViewStateObserver6(19,this))
        signUpVM.verifyReraState.observe(this, ViewStateObserver7(28,this))
        signUpVM.optConfigData.observe(this, ViewStateObserver2(23,this))
        projectExtensionVM.projectsLiveData.observe(this, ViewStateObserver4(25,this))

        (this.getCachedView(R.id.et_rera_number) as EditText).disableTextSelection()
        (this.getCachedView(R.id.nameET) as EditText).disableTextSelection()
        (this.getCachedView(R.id.et_company_name) as EditText).disableTextSelection()
        (this.getCachedView(R.id.tv_cp_type) as EditText).disableTextSelection()
        (this.getCachedView(R.id.tv_broker_type) as EditText).disableTextSelection()
        (this.getCachedView(R.id.et_address) as EditText).disableTextSelection()
        (this.getCachedView(R.id.et_street_address) as EditText).disableTextSelection()
        (this.getCachedView(R.id.et_pin_Code) as EditText).disableTextSelection()
        (this.getCachedView(R.id.tv_residential_status) as EditText).disableTextSelection()
        (this.getCachedView(R.id.etx_country) as EditText).disableTextSelection()
        (this.getCachedView(R.id.et_email) as EditText).disableTextSelection()
        (this.getCachedView(R.id.mobileET) as EditText).disableTextSelection()
        (this.getCachedView(R.id.et_pin_Code) as EditText).disableTextSelection()
        // Load the CP types
        val repository = signUpVM.repository
        // Posts a loading state before the request is queued, so the cpTypesState observers see
        // loading first. The callback receives the repository it reports the result to.
        repository.cpTypesState.value = ViewState.loading()
        // Runs asynchronously through enqueue; its result reaches the screen only through the
        // repository's LiveData.
        WingmanApp.getApi().getCPTypes().enqueue(CpTypesCallback(repository))
        // Requested once at creation. The result comes back through projectsLiveData, which is
        // observed above.
        projectExtensionVM.getProjects(0,100)
        (this.getCachedView(R.id.et_project) as EditText).setText("")
        (this.getCachedView(R.id.et_project) as EditText).isEnabled = true
        (this.getCachedView(R.id.et_project) as EditText).isFocusableInTouchMode = true
        (this.getCachedView(R.id.et_project) as EditText).setOnTouchListener { _, _ ->
            (this.getCachedView(R.id.et_project) as AppCompatAutoCompleteTextView).isFocusableInTouchMode = true
            (this.getCachedView(R.id.et_project) as AppCompatAutoCompleteTextView).showDropDown()
            // Returning false keeps the field's normal touch handling alongside opening the
            // drop-down.
            false
        }
        // Fetched only if no data is cached in WingmanApp.about and a network is available.
        // Otherwise nothing is requested here and nothing retries.
        if (WingmanApp.about==null){
            if (isNetworkAvailable(this))
            WingmanApp.getApi().fetchBasicAppData("WINNRE").enqueue(BasicAppDataCallback())
        }
        (this.getCachedView(R.id.regisetrBtn) as Button).setOnClickListener(ClickDispatcher7(6,this@SignUpActivity, signUpVM))
        (this.getCachedView(R.id.et_state) as AppCompatAutoCompleteTextView).onItemClickListener = StateItemClickListener(this)
        (this.getCachedView(R.id.etx_country) as AppCompatAutoCompleteTextView).onItemClickListener = CountryItemClickListener(this)
        (this.getCachedView(R.id.et_city) as AppCompatAutoCompleteTextView).onItemClickListener = CitySpinnerItemClickListener(this, signUpVM)

        (this.getCachedView(R.id.spn_cp_type) as Spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Records the chosen position and copies the item's text into the visible field. The
            // spinner's items must be Strings, or the casts throw ClassCastException.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                cpTypeIndex = position
                (this@SignUpActivity.getCachedView(R.id.tv_cp_type) as TextView).text = (this@SignUpActivity.getCachedView(R.id.spn_cp_type) as Spinner).selectedItem as String

                // Only the type "individual", in any letter case, gets the optional company-name
                // label; every other type gets the mandatory one.
                if (((this@SignUpActivity.getCachedView(R.id.spn_cp_type) as Spinner).selectedItem as String).equals("individual",true)) {
                    (this@SignUpActivity.getCachedView(R.id.tv_company_name) as TextView).text = getString(R.string.company_name)
                } else {
                    (this@SignUpActivity.getCachedView(R.id.tv_company_name) as TextView).text = getString(R.string.company_name_mandatory)
                }
            }

            // No selection leaves cpTypeIndex and the label as they were.
            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        (this.getCachedView(R.id.spn_broker_type) as Spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The index is kept alongside the text, so later code can read either one.
                brokerTypeIndex = position
                (this@SignUpActivity.getCachedView(R.id.tv_broker_type) as TextView).text = (this@SignUpActivity.getCachedView(R.id.spn_broker_type) as Spinner).selectedItem as String
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
        (this.getCachedView(R.id.et_project) as AppCompatAutoCompleteTextView).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                projectId = projects[position].id
                (this@SignUpActivity.getCachedView(R.id.et_project) as AppCompatAutoCompleteTextView).setTextColor(this@SignUpActivity.getColor(R.color.day_nigh_text_color))
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // Clearing to zero makes the form count as having no project chosen.
                projectId = 0
            }

        }
        (this.getCachedView(R.id.et_project) as AppCompatAutoCompleteTextView).onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
            // position counts in the filtered drop-down, so the project is found by its name.
            projectId = projects.first { it.projectName.orEmpty() == parent.getItemAtPosition(position) }.id
            (this.getCachedView(R.id.et_project) as AppCompatAutoCompleteTextView).setTextColor(this.getColor(R.color.day_nigh_text_color))
        }
        (this.getCachedView(R.id.et_project) as AppCompatAutoCompleteTextView).addTextChangedListener(object : TextWatcher {
            // Any text change turns the project text red. Picking a drop-down item sets the normal
            // colour again in the click listener, so only a chosen project name stays in the
            // normal colour.
            override fun afterTextChanged(s: Editable?) {
                (this@SignUpActivity.getCachedView(R.id.et_project) as AppCompatAutoCompleteTextView).setTextColor(this@SignUpActivity.getColor(R.color.red))
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
        (this.getCachedView(R.id.spn_residential_status) as Spinner).onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Mirrors the spinner choice into the read-only residential status field, like the
                // other spinners.
                residentialStatusIndex = position
                (this@SignUpActivity.getCachedView(R.id.tv_residential_status) as TextView).text = (this@SignUpActivity.getCachedView(R.id.spn_residential_status) as Spinner).selectedItem as String
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        (this.getCachedView(R.id.actv_sub_region) as AppCompatAutoCompleteTextView).onItemClickListener = SubRegionClickListener(this@SignUpActivity)

        // Each row click listener gets the activity so it can reach this activity's views and
        // fields.
        this.getCachedView(R.id.cpClick)!!.setOnClickListener(ActionClickListener6(3, this))
        this.getCachedView(R.id.brokerTypeClick)!!.setOnClickListener(ClickHandler3(1, this))
        this.getCachedView(R.id.residentialClick)!!.setOnClickListener(SpinnerOpenClickListener(0, this))
        (this.getCachedView(R.id.et_rera_number) as EditText).onFocusChangeListener = ReraFocusChangeListener(this, signUpVM)

        // The email verify button and the dialog callback below work as a pair. The callback
        // receives the verification result from the dialog.
        this.getCachedView(R.id.tv_verify_email)!!.setOnClickListener(MultiActionClickListener2(11, this, signUpVM))
        // fragmentType is ignored; only actionType decides what happens.
        dialogCallback = object : CustomerActionListener {
            override fun onAction(fragmentType: Int, actionType: Int, data: Any) {
                when (actionType) {
                    // data must be a Boolean here, or the cast throws. On success, the current
                    // email text is stored as verifiedEmail, which the email watcher compares
                    // against.
                    1 -> { // Verification result: close the dialog, mark the email verified on success
                        dialog.dismiss()
                        if (data as Boolean) {
                            verifiedEmail = (this@SignUpActivity.getCachedView(R.id.et_email) as EditText).text.toString()
                            isEmailVerified =true
                            (this@SignUpActivity.getCachedView(R.id.tv_verify_email) as AppCompatTextView).text = "Verified"
                            DrawableCompat.setTint((this@SignUpActivity.getCachedView(R.id.tv_verify_email) as AppCompatTextView).background, ThemeColors.resolve(this@SignUpActivity.applicationContext, R.color.happinestGreen))

                        }
                    }
                    // Clears the flag without touching the button text or colour.
                    2 -> { // Email verification failed callback
                        isEmailVerified = false
                    }
                }
            }
        }

        (this.getCachedView(R.id.et_email) as EditText).addTextChangedListener(object : android.text.TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (verifiedEmail!=null && verifiedEmail!!.isNotEmpty()) {
                    val currentEmail = s.toString()
                    if (currentEmail != verifiedEmail) {
                    isEmailVerified = false
                        (this@SignUpActivity.getCachedView(R.id.tv_verify_email) as AppCompatTextView).text = "Verify"
                        DrawableCompat.setTint((this@SignUpActivity.getCachedView(R.id.tv_verify_email) as AppCompatTextView).background, ThemeColors.resolve(this@SignUpActivity.applicationContext, R.color.day_night_yellow_button))

                    }else{
                        isEmailVerified = true
                        (this@SignUpActivity.getCachedView(R.id.tv_verify_email) as AppCompatTextView).text = "Verified"
                        DrawableCompat.setTint((this@SignUpActivity.getCachedView(R.id.tv_verify_email) as AppCompatTextView).background, ThemeColors.resolve(this@SignUpActivity.applicationContext, R.color.happinestGreen))

                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        (this.getCachedView(R.id.et_rera_number) as EditText).addTextChangedListener(object : android.text.TextWatcher {
            // Same scheme as the email watcher. Once a RERA number is stored as verified, any
            // difference hides the tick and clears the flag, and retyping the exact value restores
            // both.
            override fun afterTextChanged(s: Editable?) {
                if (verifiedReraNumber!=null && verifiedReraNumber!!.isNotEmpty()) {
                    val currentReraNumber = s.toString()
                if (currentReraNumber != verifiedReraNumber) {
                    isReraVerified = false
                    (this@SignUpActivity.getCachedView(R.id.reraVerifiedIV) as ImageView).visibility = View.GONE
                }else{
                    isReraVerified = true
                    (this@SignUpActivity.getCachedView(R.id.reraVerifiedIV) as ImageView).visibility = View.VISIBLE
                }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * The toolbar's up arrow closes the screen without saving anything; every other item goes to
     * the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Adds nothing beyond the superclass behaviour.
     */
    public override fun onResume() {
        super.onResume()
    }

}
