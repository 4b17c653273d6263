/*
 * Runs the one-time-code step of sign-in. It shows where the code was sent (a phone number or an
 * email, chosen by the "isEmail" extra), takes a four-digit code typed across four one-character
 * fields or pulled from an SMS, and hands button clicks and view model state to helper listeners.
 * updateOtpVisibility swaps the code form for a captcha form and shares captchaText, otpFieldIndex
 * and otpFieldsVisible with those helpers. saveUserData copies a user record into UserPrefs and
 * the "user_data" preferences, and handleDeeplink consumes a stored link, starts the next screen
 * and finishes this one. The SMS receiver lives from onStart to onStop, and the delayed action
 * posted in onCreate is cleared in onDestroy.
 */
package com.beltenor.brigade.ui.register

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import android.os.Parcelable
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.gson.Gson
import com.beltenor.brigade.data.models.MixPanelUser
import com.beltenor.brigade.data.models.user
import com.beltenor.brigade.ui.notification.NotificationActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.brigade.utils.SmsReceiverPK
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import kotlinx.android.synthetic.main.activity_otp.*
import java.util.Random
import java.util.regex.Pattern
import unnamed.ApiFailureListener
import unnamed.ApiSuccessListener
import unnamed.BaseActivity2
import unnamed.BottomBarHelper
import unnamed.ClickDispatcher3
import unnamed.ClickHandler2
import unnamed.DelayedAction
import unnamed.DrawableResourceLoader
import unnamed.LinkStyleSpan
import unnamed.LoadingDialog
import unnamed.LocalizationUtils
import unnamed.OtpKeyListener
import unnamed.OtpTextWatcher
import unnamed.PrivacyPolicySpan
import unnamed.SignDocumentViewModel
import unnamed.SmsConsentListener
import unnamed.TermsCheckListener
import unnamed.TermsSpan
import unnamed.UserPrefs
import unnamed.ActionClickListener5
import unnamed.ActionClickListener6
import unnamed.ActionClickListener7
import unnamed.ViewStateObserver
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver8
import unnamed.WebEngageTracker
import unnamed.saveCpCode
import unnamed.disableTextSelection

class RegisterActivity : BaseActivity2(), GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code checked in onActivityResult for the credential result; it is kept apart from
     * SMS_REQUEST_CODE so the two results never mix.
     */
    val RESOLVE_REQUEST_CODE: Int = 2
    /**
     * Set back to 0 every time updateOtpVisibility swaps the forms.
     */
    var otpFieldIndex: Int = 0
    /**
     * Built on first access only, and the dismiss call in onPause counts as an access, so the
     * dialog is created there if nothing used it earlier.
     */
    val progressDialog: LoadingDialog by lazy { LoadingDialog(this) }
    /**
     * Assigned in onCreate before any observer is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: SignDocumentViewModel
    /**
     * Holds the last argument given to updateOtpVisibility, where true hides the code fields and
     * shows the captcha views.
     */
    var otpFieldsVisible: Boolean = false
    var isEmailMode: Boolean = false
    /**
     * A new receiver is made in each onStart and the same one is unregistered in onStop, so at
     * most one is registered at a time.
     */
    lateinit var smsReceiver: SmsReceiverPK
    /**
     * Request code that onActivityResult matches to read the SMS text returned from the consent
     * flow.
     */
    val SMS_REQUEST_CODE = 200
    /**
     * Replaced with a new five-character value on every updateOtpVisibility call, even when
     * switching back to the code form.
     */
    var captchaText: String = ""
    /**
     * Read from the "country_code" extra; saveUserData parses it with toInt(), so it must hold
     * only digits by then.
     */
    var countryCode: String = ""
    var email: String = ""
    var mobileNumber: String = ""
    /**
     * The no-argument Handler binds to the looper of the creating thread, here the main thread;
     * onDestroy clears its queue.
     */
    private val delayHandler = Handler()

    /**
     * Every branch starts exactly one screen and then finishes this activity, so the code screen
     * never stays on the back stack.
     */
    fun handleDeeplink() {
        Log.e("Deeplink", "${UserPrefs.getDeeplinkUrl(this)}")
        // The literal text "null" counts as no link, because the next line writes "$uri", and that
        // becomes "null" when nothing was stored.
        val deeplinkUrl: String? =
            if (UserPrefs.getDeeplinkUrl(this) != "null") UserPrefs.getDeeplinkUrl(this) else null

        val uri: Uri? = deeplinkUrl?.let { Uri.parse(it) }
        // Writing the parsed value back uses the link up once: a stored link is kept, while an
        // absent one stays "null" for later calls.
        UserPrefs.saveDeeplinkUrl(this, "$uri")
        if (uri != null) {

            Log.e("Deeplink", "${uri.pathSegments}")

            val pathSegment = uri.pathSegments
            // The third path segment chooses the screen. Shorter paths open the main screen.
            // For /x/y/projects/42 the segments are [x, y, projects, 42], so index 2 is "projects"
            // and index 3 is the project id 42.
            when (pathSegment.getOrNull(2)?.toString()) {
                "team-training" -> {
                    val navController = BottomBarHelper.getMainIntent(this)
                    navController.putExtra("deeplink_navigation", "team-training")
                    startActivity(navController)
                }

                "customers" -> {
                    val navController = BottomBarHelper.getMainIntent(this)
                    navController.putExtra("deeplink_navigation", "customers")
                    startActivity(navController)
                }

                "account-summary" -> {
                    val navController = BottomBarHelper.getMainIntent(this)
                    navController.putExtra("deeplink_navigation", "account-summary")
                    startActivity(navController)
                }

                "profile" -> {
                    // Each check looks for the word anywhere in the path. Order matters:
                    // either spelling with "add" is tested before "team-members".
                    if ((pathSegment.contains("teammembers") || pathSegment.contains("team-members")) && pathSegment.contains("add")) {
                        val navController = BottomBarHelper.getMainIntent(this)
                        navController.putExtra("deeplink_navigation", "add-team-member")
                        startActivity(navController)
                    } else if (pathSegment.contains("team-members")) {
                        val navController = BottomBarHelper.getMainIntent(this)
                        navController.putExtra("deeplink_navigation", "team-members")
                        startActivity(navController)
                    } else if (pathSegment.contains("collateral-details")) {
                        val navController = BottomBarHelper.getMainIntent(this)
                        navController.putExtra("deeplink_navigation", "collateral-details")
                        startActivity(navController)
                    } else if (pathSegment.contains("documents")) {
                        val navController = BottomBarHelper.getMainIntent(this)
                        navController.putExtra("deeplink_navigation", "profile-docs")
                        startActivity(navController)
                    } else {
                        val navController = BottomBarHelper.getMainIntent(this)
                        navController.putExtra("deeplink_navigation", "my-profile")
                        startActivity(navController)
                    }
                }

                "projects" -> {
                    // Tests whether any whole segment equals "saleskit", and then takes the
                    // project id from index 3; for /a/b/projects/42/saleskit the id is 42.
                    if (pathSegment.contains("saleskit")) {
                        val navController = BottomBarHelper.getMainIntent(this)
                        navController.putExtra("deeplink_navigation", "project-sales-kit")
                        navController.putExtra("PROJECT_ID_EXTRA", pathSegment[3].toInt())
                        startActivity(navController)
                    } else {
                        // Exactly three segments means the path ends at "projects" with no id. So
                        // /a/b/projects opens the list, and /a/b/projects/7 opens the detail view
                        // for project 7.
                        if (pathSegment.size == 3) {
                            val navController = BottomBarHelper.getMainIntent(this)
                            navController.putExtra("deeplink_navigation", "projects")
                            startActivity(navController)
                        } else {
                            val navController = BottomBarHelper.getMainIntent(this)
                            navController.putExtra("deeplink_navigation", "projects-detail")
                            navController.putExtra("PROJECT_ID_EXTRA", pathSegment[3].toInt())
                            startActivity(navController)
                        }
                    }
                }

                "notifications" -> {
                    // Notifications and leads open their own activities, not the main intent with
                    // a navigation extra.
                    val navController = Intent(this, NotificationActivity::class.java)
                    startActivity(navController)
                }

                "leads" -> {
                    val navController = Intent(this, ProspectManagementActivity::class.java)
                    startActivity(navController)
                }

                "invoices" -> {
                    val navController = BottomBarHelper.getMainIntent(this)
                    navController.putExtra("deeplink_navigation", "invoices")
                    startActivity(navController)
                }

                "home" -> {
                    // Home and any unknown third segment both open the main screen with no
                    // "deeplink_navigation" extra.
                    val navController = BottomBarHelper.getMainIntent(this)
                    startActivity(navController)

                }

                else -> {
                    val navController = BottomBarHelper.getMainIntent(this)
                    startActivity(navController)

                }
            }
            // The transition is set right after startActivity so it applies to this switch, and
            // finish then removes the code screen.
            this.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
            finish()
        } else {
            // No stored link leads to the main screen with the same transition.
            val navController = BottomBarHelper.getMainIntent(this)
            startActivity(navController)
            this.overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
            finish()
        }
    }

    /**
     * Writes the user's fields one by one into UserPrefs and the "user_data" preferences file.
     * eligibleRoles must be non-null, or the !! throws before the user type, the analytics record
     * and the documents are saved.
     */
    fun saveUserData(user: user) {
        UserPrefs.saveActiveStatus(this, user.active)
        UserPrefs.saveCpImage(this, user.imageUrl ?: "")
        UserPrefs.saveCpFirstName(this, user.name ?: "")
        UserPrefs.saveLoginStatus(this, true)
        Log.e("TAG", "saveUserStatus:1   ${user.userType}")
        UserPrefs.saveEligibleRoles(this, user.eligibleRoles!!)

        // Inside this block, user is the userType string, not the user object; nothing is written
        // when userType is null.
        user.userType?.let { user ->
            getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE).edit().also {
                it.putString("userType", user)
                it.apply()
            }
        }



        // The !! throws when parentCPMaster or its status is null, and the catch turns that into a
        // skipped save plus a log line.
        try {
            UserPrefs.saveUserStatus(this, user.parentCPMaster?.status!!)
            Log.e("TAG", "saveUserStatus:2   ${user.userType}")
        } catch (e: Exception) {
            Log.e("TAG", "saveUserStatus:3   ${user.userType}")
            e.printStackTrace()
        }
        WebEngageTracker.loginUser(user)


        // Only id, name, phone, email, image and country code come from the user; the other fields
        // are fixed blanks or zeros, and mobileNumber2 repeats mobileNumber.
        val mixpanelUser = MixPanelUser(
            id = user.id,
            name = user.name,
            companyName = "",
            mobileNumber = user.mobileNumber,
            emailId = user.email,
            workingLocation = "",
            profileImg = user.imageUrl,
            reraIds = "",
            documents = null,
            parentCp = null,
            parentId = 0,
            userEntity = "",
            mobileCountryCode = user.mobileCountryCode,
            mobileNumber2 = user.mobileNumber,
            deviceId = "",
            cpTypeTags = listOf(),
            userType = "",
            userTypeDescription = "",
            tenantName = "",
            relationshipId = 0,
            cpEntity = "",
            leadStatus = "",
            project = "",
            leadStage = ""

        )
        LocalizationUtils.setMixPanelUser(WingmanApp.getMixPanel(), mixpanelUser)
        // The same MixPanelUser object is also stored as JSON under MIX_PANEL_USER in the
        // user_data file.
        val mixPanelUserString = Gson().toJson(mixpanelUser)
        getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE).edit().also {
            it.putString("MIX_PANEL_USER", mixPanelUserString ?: "")
            it.apply()
        }


        // Each document is routed by its type string, and types not listed are skipped. For the
        // keys written directly with putString, a later document of the same type replaces an
        // earlier one.
        if (user.parentCPMaster != null) {

            if (user.parentCPMaster?.documents != null) {
                for (idx: Int in 0 until user.parentCPMaster?.documents?.size!!) {

                    when (user.parentCPMaster!!.documents!![idx].type) {
                        "PAN" -> user.parentCPMaster!!.documents!![idx].let {
                            UserPrefs.savePanFile(
                                this@RegisterActivity,
                                it
                            )
                        }

                        "AADHAAR" -> user.parentCPMaster!!.documents!![idx].let {
                            UserPrefs.saveAadhaarFile(
                                this@RegisterActivity,
                                it
                            )
                        }

                        "GST" -> user.parentCPMaster!!.documents!![idx].let {
                            UserPrefs.saveGstFile(
                                this@RegisterActivity,
                                it
                            )
                        }

                        "RERA" -> user.parentCPMaster!!.documents!![idx].let {
                            UserPrefs.saveReraFile(
                                this@RegisterActivity,
                                it
                            )
                        }

                        "INCORPORATION" -> {
                            // These three types are stored as Gson JSON under their own keys in
                            // user_data, not through UserPrefs.
                            val uploadedCinFile =
                                Gson().toJson(user.parentCPMaster!!.documents!![idx]) ?: ""

                            getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE).edit()
                                .also {
                                    it.putString("inCorporationFile", uploadedCinFile)
                                    it.apply()
                                }
                        }

                        "TDS" -> {
                            val uploadedTDSFile =
                                Gson().toJson(user.parentCPMaster!!.documents!![idx]) ?: ""
                            getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE).edit()
                                .also {
                                    it.putString("tdsFile", uploadedTDSFile)
                                    it.apply()
                                }
                        }

                        "ADDRESS" -> {
                            val uploadedAddressFile =
                                Gson().toJson(user.parentCPMaster!!.documents!![idx]) ?: ""

                            getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE).edit()
                                .also {
                                    it.putString("addressFile", uploadedAddressFile)
                                    it.apply()
                                }
                        }

                        "CIN" -> user.parentCPMaster!!.documents!![idx].let {
                            UserPrefs.saveGstFile(
                                this@RegisterActivity,
                                it
                            )
                        }
                    }
                }

            }

            // Only the first entry's RERA number is kept, and an empty list saves nothing.
            if (user.parentCPMaster?.reraMasters != null && user.parentCPMaster?.reraMasters!!.isNotEmpty()) {
                UserPrefs.saveReraNumber(
                    this@RegisterActivity,
                    user.parentCPMaster?.reraMasters!![0].reraNumber
                )
            }
        }
        UserPrefs.saveCpPhone(this@RegisterActivity, user.mobileNumber ?: "")
        UserPrefs.saveEmail(this@RegisterActivity, user.email ?: "")
        // For example "91" becomes 91. An empty or non-digit countryCode throws
        // NumberFormatException here, after the earlier values have already been written.
        saveCpCode(this@RegisterActivity, countryCode.toInt())

        // With a null activeRole the stored cp type is left as it was.
        user.activeRole?.let {
            // SALES is stored as cp type 2, every other role as 1
            val cpType = when (it) {
                "CHANNEL_PARTNER" -> 1
                "LEAD_CP" -> 1
                "SALES" -> 2
                else -> 1
            }
            UserPrefs.saveCpType(this@RegisterActivity, cpType)
        }
    }


    companion object {
        /**
         * Builds five characters, each picked on its own from the 62 letters and digits with
         * java.util.Random. Repeats are allowed, which gives 62^5 = 916,132,832 possible values.
         */
        fun generateCaptcha(): String {
            val alphabets =
                "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            val alphabetLength = alphabets.length
            val captchaLength = 5
            val random = Random()
            val sb = StringBuilder(captchaLength)
            for (i in 0 until captchaLength) {
                val randomIndex = random.nextInt(alphabetLength)
                sb.append((alphabets[randomIndex]))
            }
            return sb.toString()
        }

        const val ZERO = 0

        /**
         * GONE takes the view out of the layout entirely instead of leaving an empty gap as
         * INVISIBLE would.
         */
        fun setViewHidden(view: View, hidden: Boolean) {
            if (hidden)
                view.visibility = View.GONE
            else
                view.visibility = View.VISIBLE
        }
    }

    /**
     * true hides the code form (label, four fields, checkbox, verify button) and shows the captcha
     * group; false does the opposite. A new captcha is drawn and shown on every call.
     */
    fun updateOtpVisibility(visible: Boolean) {
        captchaText = generateCaptcha()

        setViewHidden(findViewById(R.id.mobileNumberTV), visible)
        setViewHidden(findViewById(R.id.otpLabelTV), visible)
        setViewHidden(findViewById(R.id.et1), visible)
        setViewHidden(findViewById(R.id.et2), visible)
        setViewHidden(findViewById(R.id.et3), visible)
        setViewHidden(findViewById(R.id.et4), visible)
        setViewHidden(findViewById(R.id.termsCB), visible)
        setViewHidden(findViewById(R.id.cbText), visible)
        setViewHidden(findViewById(R.id.otpVerifyBtn), visible)
        setViewHidden(findViewById(R.id.changeNumberTV), visible)
        setViewHidden(findViewById(R.id.dummyView), visible)
        setViewHidden(findViewById(R.id.bottomLogo), visible)

        setViewHidden(findViewById(R.id.dummyViewCaptcha), !visible)
        setViewHidden(findViewById(R.id.captchaDescTV), !visible)
        setViewHidden(findViewById(R.id.captchaDisplay), !visible)
        setViewHidden(findViewById(R.id.captchaEt), !visible)
        setViewHidden(findViewById(R.id.resendBtn), !visible)
        setViewHidden(findViewById(R.id.submitbtn), !visible)

        findViewById<TextView>(R.id.captchaDisplay).text = captchaText

        // The field index and the flag are reset after the views change, so both always match the
        // form now on screen.
        otpFieldIndex = 0
        otpFieldsVisible = visible
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESOLVE_REQUEST_CODE && resultCode == RESULT_OK) {
            data?.let {
                // The credential is read only on a RESULT_OK for RESOLVE_REQUEST_CODE and only
                // when data is present.
                val credential: Parcelable? = data.getParcelableExtra("com.google.android.gms.credentials.Credential")
            }
        } else if (requestCode == SMS_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The !! throws if the result lacks EXTRA_SMS_MESSAGE.
            val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)!!
            // The empty alternative matches anywhere, so the pattern finds the first four
            // consecutive digits in the message.
            val p = Pattern.compile("(|^)\\d{4}")
            val m = p.matcher(message)
            if (m.find()) {
                // For "Your code 4821 expires", the code is "4821" and et1 to et4 get 4, 8, 2 and
                // 1.
                val code = m.group(0)
                findViewById<EditText>(R.id.et1).setText("" + code?.get(0))
                findViewById<EditText>(R.id.et2).setText("" + code?.get(1))
                findViewById<EditText>(R.id.et3).setText("" + code?.get(2))
                findViewById<EditText>(R.id.et4).setText("" + code?.get(3))

                // Puts the cursor at the end of the last field after the autofill.
                findViewById<EditText>(R.id.et4).setSelection(findViewById<EditText>(R.id.et4).text.length)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_otp)

        disableTextSelection(et1)
        disableTextSelection(et2)
        disableTextSelection(et3)
        disableTextSelection(et4)

        // Listen for the OTP SMS through the SMS User Consent API
        val smsConsentTask = SmsRetriever.getClient(this).startSmsUserConsent(null)
        smsConsentTask.addOnSuccessListener(ApiSuccessListener(12))
        smsConsentTask.addOnFailureListener(ApiFailureListener(11))

        // The checkbox label is cleared because the linked wording is shown in the separate cbText
        // view.
        findViewById<AppCompatCheckBox>(R.id.termsCB).text=""

        intent.getIntExtra("cpTerms", 1)
        intent.getIntExtra("EmpType", 2)
        isEmailMode = intent.getBooleanExtra("isEmail", false)
        // The terms box starts checked.
        findViewById<AppCompatCheckBox>(R.id.termsCB).isChecked = true
        val str = getString(R.string.by_signing_terms)
        val ss = SpannableString(str)
        val clickableTermsSpan = TermsSpan(this)
        val clickablePrivacySpan = PrivacyPolicySpan(this)
        // The terms link covers characters 15 to 32 and the privacy link runs from 38 to the end;
        // these offsets must be changed if the by_signing_terms text changes.
        ss.setSpan(clickableTermsSpan, 15, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(clickablePrivacySpan, 38, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(UnderlineSpan(), 15, 33, 0)
        ss.setSpan(UnderlineSpan(), 38, ss.length, 0)
        ss.setSpan(LinkStyleSpan, 15, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(LinkStyleSpan, 38, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.cbText).text = ss
        // Without a movement method the TextView does not pass taps on clickable spans to them.
        findViewById<TextView>(R.id.cbText).movementMethod = LinkMovementMethod.getInstance()





        // The request is skipped when WingmanApp.about is already set.
        if (WingmanApp.about == null) {
            WingmanApp.getApi().fetchBasicAppData("WINNRE").enqueue(DrawableResourceLoader())
        }



        // Gives each field its position, 0 for et1 up to 3 for et4, along with the same ordered
        // list of all four fields.
        var idx = 0

        listOf(et1, et2, et3, et4).forEach { editText: EditText ->
            val currIdx = idx++
            editText.addTextChangedListener(
                OtpTextWatcher(
                    currIdx,
                    listOf(et1, et2, et3, et4)
                )
            )
            editText.setOnKeyListener(
                OtpKeyListener(
                    listOf(et1, et2, et3, et4),
                    currIdx
                )
            )
        }



        // Typing starts in the first field.
        et1.requestFocus()

        // ViewModelProvider gives back the same instance for this activity across configuration
        // changes.
        viewModel = ViewModelProvider(this).get(SignDocumentViewModel::class.java)

        // Observers are bound to this activity's lifecycle, so they receive updates only while it
        // is started and are removed when it is destroyed.
        viewModel.otpLoginState.observe(this, ViewStateObserver3(25, this))
        viewModel.profileState.observe(this, ViewStateObserver8(this, 1))
        viewModel.resendOtpState.observe(this, ViewStateObserver(24, this))
        findViewById<Button>(R.id.otpVerifyBtn).setOnClickListener(
            ClickDispatcher3(20, this)
        )

        val googleApiClient = GoogleApiClient.Builder(this)
            .addConnectionCallbacks(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API).build()

        val intentFilter = IntentFilter()
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

        // Missing extras become empty strings, not null.
        mobileNumber = intent.getStringExtra("mobile_number") ?: ""
        countryCode = intent.getStringExtra("country_code") ?: ""
        email = intent.getStringExtra("email") ?: ""

        // In phone mode the label reads the prompt string plus " +91 9876543210" for country "91"
        // and number "9876543210".
        if (isEmailMode) {
            findViewById<TextView>(R.id.mobileNumberTV).text =
                "Enter the OTP Sent to $email"
            findViewById<TextView>(R.id.changeNumberTV).text =
                "Change Email Address?"
        } else {
            findViewById<TextView>(R.id.mobileNumberTV).text =
                getString(R.string.please_type_verification) + " +" + countryCode + " " + mobileNumber
            findViewById<TextView>(R.id.changeNumberTV).text =
                "Change Number?"
        }


        findViewById<TextView>(R.id.changeNumberTV).setOnClickListener(ActionClickListener7(this, 24))
        findViewById<AppCompatCheckBox>(R.id.termsCB).setOnCheckedChangeListener(
            TermsCheckListener(this, 1)
        )
        findViewById<Button>(R.id.submitbtn)
            .setOnClickListener(ClickHandler2(17, this))
        findViewById<Button>(R.id.resendBtn)
            .setOnClickListener(ActionClickListener5(23, this))
        findViewById<TextView>(R.id.resendOtpTV)
            .setOnClickListener(ActionClickListener6(1, this))


        // Runs DelayedAction after 30000 ms (30 seconds) unless onDestroy clears it first.
        delayHandler.postDelayed(DelayedAction(4, this), 30000)


    }

    override fun onDestroy() {
        // Removing every pending callback keeps the delayed action from running after the activity
        // is gone.
        delayHandler.removeCallbacksAndMessages(null)
        super.onDestroy()

    }

    override fun onConnected(p0: Bundle?) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    override fun onConnectionSuspended(p0: Int) {

    }

    /**
     * Back is passed to the default handling and reported as handled. Every other key returns
     * false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(keyCode, event);
            true
        } else
            false
    }

    override fun onPause() {
        // Closes any open progress dialog when the screen leaves the foreground.
        progressDialog.dismiss()
        super.onPause()
    }

    /**
     * SEND_PERMISSION limits broadcasts to senders that hold that permission. On Android 13 and
     * later, a runtime-registered receiver must also state whether it is exported, hence the extra
     * flag.
     */
    override fun onStart() {
        super.onStart()

        smsReceiver = SmsReceiverPK()
        smsReceiver.consentListener = SmsConsentListener(this)

        // Register for SMS retrieval
        val smsRetrieverIntent = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(smsReceiver, smsRetrieverIntent, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(smsReceiver, smsRetrieverIntent, SmsRetriever.SEND_PERMISSION, null)
        }

    }

    override fun onStop() {
        super.onStop()
        // Pairs with the registration in onStart; without it the receiver would stay registered
        // past the visible lifetime.
        unregisterReceiver(smsReceiver)
    }
}
