/*
 * Hosts the login screen, which collects a mobile number or e-mail and starts the login request.
 * onCreate applies a light or dark theme, copies several layout texts into stored configuration,
 * asks for notification permission on API 33 and later, and saves the Firebase messaging token
 * when it arrives. When AppConfig.JAIL_BREAK_ENABLED is set, root, tamper, SafetyNet and
 * signing-certificate checks run before the form is filled and wired; otherwise the form is wired
 * straight away. performLogin validates the chosen input and either marks a holder LiveData as
 * loading or enqueues an API call whose callback fills that holder. The activity observes the view
 * model's LiveData to show or hide the loading dialog and to hand results to StateObserver.
 */
package com.beltenor.brigade.ui.login

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.safetynet.SafetyNet
import com.google.firebase.messaging.FirebaseMessaging
import com.hbb20.CountryCodePicker
import com.beltenor.brigade.data.models.Status
import com.beltenor.brigade.data.models.ViewState
import com.beltenor.brigade.misc.TamperCheckException
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.brigade.utils.WingmanApp
import com.beltenor.winnre.larsentoubro.R
import unnamed.ActionClickListener9
import unnamed.AppConfig
import unnamed.BasicAppDataCallback
import unnamed.ConfigLoader
import unnamed.CpViewModel
import unnamed.DeviceIntegrity
import unnamed.DialogHelper
import unnamed.EmailLoginCallback
import unnamed.LoadingDialog
import unnamed.LoginCallback
import unnamed.PrefsHelper
import unnamed.RegisterPrompt
import unnamed.RootChecker
import unnamed.RootDetector
import unnamed.SecurityCheckListener
import unnamed.StateObserver
import unnamed.TamperChecker
import unnamed.TamperChecks
import unnamed.WebEngageTracker
import unnamed.attachKeyboardHider
import unnamed.configureEmailInput
import unnamed.disableTextSelection
import unnamed.getCpCode
import unnamed.getTrimmedText
import unnamed.isNetworkAvailable
import unnamed.isValidEmail
import unnamed.isValidMobile
import unnamed.saveCpCode
import unnamed.showToast
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * The activity is passed as both Context and SecurityCheckListener to RootChecker, so
 * onCheckFailed and onDefaultAction below are its callbacks.
 */
class LoginActivity : BaseActivity(), SecurityCheckListener {
    /**
     * Assigned in onCreate before any observer or click listener uses it; those places dereference
     * it with !!, so it must not be read before onCreate.
     */
    var viewModel: CpViewModel? = null
    /**
     * Assigned only on API 33 and later, and launched only inside that same branch; reading it on
     * older releases would throw because it was never initialised.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private var prefsHelper: PrefsHelper? = null
    /**
     * Picks the e-mail branch in performLogin. onCreate reads it once to set the cpclickBtn label,
     * so changing it later affects only performLogin. It is a public field.
     */
    @JvmField var isEmailLogin = false
    /**
     * Maps a view id to the view found for it, so repeated findCachedView calls skip findViewById.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Refreshed from the current grant and from the launcher result on API 33 and later; below
     * that release it stays false.
     */
    @JvmField var notificationPermissionGranted = false
    /**
     * True for 3 seconds after the first Back press; a second press inside that window finishes
     * the activity.
     */
    private var backPressedOnce = false
    /**
     * Filled only on API 33 and later, and only with POST_NOTIFICATIONS when it is not yet
     * granted; the launcher runs only if the list is non-empty.
     */
    @JvmField val permissionsToRequest = ArrayList<String>()
    /**
     * Supplies the 24 random bytes at the start of the SafetyNet nonce.
     */
    private val secureRandom = SecureRandom()

    /**
     * Created on first use, whichever comes first: a LOADING state or onPause calling dismiss.
     */
    override val loadingDialog by lazy { LoadingDialog(this) }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        // Looks in the cache first and falls back to findViewById. The cast to T is unchecked, so
        // asking for the wrong view type fails at the caller, and a missing id comes back as null
        // through the cast.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            // Only found views are cached, so an id that is not in the layout is looked up again
            // on every call.
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    // 1 when the terms checkbox is ticked, 2 otherwise
    var termsState = 2

    /**
     * Shows a non-cancelable dialog built from the failure message. InfoDialog shows itself from
     * its init block, so tapping its button closes every activity in the task through
     * finishAffinity.
     */
    override fun onCheckFailed(message: String) {
        val dialog = InfoDialog(this, message, "Dismiss")
        dialog.setCancelable(false)
        dialog.setButtonClickListener {
            finishAffinity()
        }
    }

    /**
     * Has no body, so this callback changes nothing on the screen.
     */
    override fun onDefaultAction() {
    }


    /**
     * First press shows a toast and opens a 3000 ms window; a second press inside it finishes.
     * Example: presses at 0 s and 2 s exit; presses at 0 s and 4 s give two toasts, because the
     * flag was reset at 3 s.
     */
    override fun onBackPressed() {
        if (backPressedOnce) {
            finish()
        } else {
            Toast.makeText(
                this, "Press Back again to Exit.", Toast.LENGTH_SHORT
            ).show()
            backPressedOnce = true
            // Handler() with no argument binds to the calling thread's looper, here the main
            // thread, so the reset runs on the UI thread.
            Handler().postDelayed(
                {
                    backPressedOnce = false
                },
                3000L
            )
        }
    }


    /**
     * The order matters: the theme and stored values are set first, then the optional integrity
     * checks decide whether the form is wired, and the LiveData observers are registered last on
     * every path.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login2)
        WebEngageTracker.trackScreen("login")
        // Masks uiMode down to its night bits. If resources or configuration is null the when
        // matches nothing, and no theme call is made.
        when (resources?.configuration?.uiMode?.and(
            Configuration.UI_MODE_NIGHT_MASK
        )) {
            Configuration.UI_MODE_NIGHT_YES -> {
                ConfigLoader.setDarkTheme(this@LoginActivity)
            }

            Configuration.UI_MODE_NIGHT_NO -> {
                ConfigLoader.setLightTheme(this@LoginActivity)
            }

            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                ConfigLoader.setLightTheme(this@LoginActivity)
            }
        }
        WebEngageTracker.trackEvent("LoginScreenViewed")
        prefsHelper = PrefsHelper(this@LoginActivity)
        // The mobile and e-mail fields both go through disableTextSelection; only the e-mail field
        // also gets configureEmailInput.
        configureEmailInput(findCachedView<EditText>(R.id.emailET))
        disableTextSelection(findCachedView<EditText>(R.id.mobNumET))
        disableTextSelection(findCachedView<EditText>(R.id.emailET))
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older
        // releases skip the request entirely.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The activity result API requires registration before the activity is started, which
            // holds here because this runs inside onCreate.
            permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions()
            ) { permissions ->
                notificationPermissionGranted =
                    permissions[android.Manifest.permission.POST_NOTIFICATIONS] ?: false
            }
            // Reads the current grant so that a user who already allowed notifications is not
            // asked again.
            notificationPermissionGranted = ContextCompat.checkSelfPermission(
                this, android.Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

            if (!notificationPermissionGranted) {
                permissionsToRequest.add(android.Manifest.permission.POST_NOTIFICATIONS)
            }
            if (permissionsToRequest.isNotEmpty()) {
                permissionLauncher.launch(permissionsToRequest.toTypedArray())
            }
        }

        // Copies the text of layout TextViews into stored configuration. This happens before the
        // integrity checks, so each later branch can read the stored values.
        ConfigLoader.saveCapk(this@LoginActivity, findCachedView<TextView>(R.id.ls).text.toString())
        ConfigLoader.saveCapa(this@LoginActivity, findCachedView<TextView>(R.id.la).text.toString())
        // Unlike its neighbours, this value is a fixed literal rather than text read from the
        // layout.
        ConfigLoader.saveCapm(this@LoginActivity, "dad2263345853dd93d0f03d6fb60923e")
        val a = findCachedView<TextView>(R.id.ll).text.toString()
        // capf is written directly to the user_data preferences rather than through ConfigLoader;
        // apply() commits asynchronously.
        val prefs = getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString("capf", a)
        editor.apply()
        ConfigLoader.saveCapy(
            this@LoginActivity, findCachedView<TextView>(R.id.ly).text.toString()
        )
        ConfigLoader.saveCapr(
            this@LoginActivity, findCachedView<TextView>(R.id.lr).text.toString()
        )
        // The token arrives asynchronously. If the user logs in before it is saved, performLogin
        // sends "0" in its place.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            ConfigLoader.saveFcmToken(this@LoginActivity, token)
        }
        // The activity-scoped provider returns the same CpViewModel across configuration changes,
        // so LiveData state survives rotation.
        viewModel = ViewModelProvider(this)[CpViewModel::class.java]
        // When this flag is false, the else branch does the same form setup without any checks and
        // without underlining cpclickBtn.
        if (AppConfig.JAIL_BREAK_ENABLED) {
            // Stored expected certificate hash; an empty string stands in for null only for
            // RootChecker, and the value is re-read below without that fallback.
            val chps = ConfigLoader.getHamaraKing(this) ?: ""
            // Root and tamper checking are switched off in the arguments here; any result comes
            // back through this activity's SecurityCheckListener methods.
            RootChecker(
                this@LoginActivity, this@LoginActivity, checkRoot = false, checkTamper = false, chps, "com.beltenor.winnre.larsentoubro"
            ).runCheck()
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(this@LoginActivity.applicationContext)
            // Builds a nonce from 24 random bytes followed by the UTF-8 text "SafetyNetSample: "
            // plus the current millis. Example: a 13-digit millis value gives 17 + 13 text bytes,
            // 54 bytes in all.
            if (result == ConnectionResult.SUCCESS) {
                val sClock = System.currentTimeMillis()
                val str = "SafetyNetSample: $sClock"
                val byteStream = ByteArrayOutputStream()
                var nonce: ByteArray? = null
                val bytes = ByteArray(24)
                secureRandom.nextBytes(bytes)
                try {
                    byteStream.write(bytes)
                    byteStream.write(str.toByteArray(Charsets.UTF_8))
                    nonce = byteStream.toByteArray()
                } catch (e: IOException) {
                }
                val client = SafetyNet.getClient(this@LoginActivity)
                // The attestation key is read from the capr entry of user_data, falling back to an
                // empty string. Both listeners are empty, so the outcome never affects the login
                // flow.
                client.attest(
                    nonce!!,
                    getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE).getString("capr", "") ?: ""
                ).addOnSuccessListener {
                }.addOnFailureListener {
                }

            } // Prompt user to update Google Play services.
            else {
                // Shows an info dialog with an empty button label and no click listener, and then
                // also shows the Play services error dialog.
                InfoDialog(
                    this, "Please Update Google Play Services", ""
                )
                // getErrorDialog may return null for codes it cannot resolve, hence the ?. before
                // show; request code 1 identifies any result it produces.
                val errorCode = googleAPI.isGooglePlayServicesAvailable(this@LoginActivity.applicationContext)
                googleAPI.getErrorDialog(
                    this, errorCode, 1
                )?.show()
            }
            // All three conditions must hold to continue: not rooted, not compromised and not
            // demo. A demo session therefore also lands in the root-suspected dialog at the else
            // branch.
            if (!RootDetector.isRooted(this) && !DeviceIntegrity.isCompromised() && !prefsHelper?.isDemo()!!) {
                // checkTamper runs with signature, installer and debuggable checks turned off. A
                // normal return means not tampered; a TamperCheckException counts as tampering
                // only for codes 1 or 2, and any other code is treated as clean.
                val tampered = try {
                    TamperChecker(this).apply {
                        verifySignature = false
                        verifyInstaller = false
                        verifyDebuggable = false
                    }.checkTamper()
                    false
                } catch (e: TamperCheckException) {
                    e.code == 1 || e.code == 2
                }
                // Runs whether or not tampering was found, before the result is acted on.
                TamperChecks.clear(this)

                // On tampering, the dialog's button dismisses it and closes the task; the form is
                // never wired.
                if (tampered) {
                    val dialog = InfoDialog(
                        this@LoginActivity,
                        "Application Tampering detected. Please reinstall application from official source.",
                        "Dismiss"
                    )
                    dialog.setButtonClickListener {
                        dialog.dismiss()
                        finishAffinity()
                    }
                } else {
                    val chps = ConfigLoader.getHamaraKing(this)
                    val packageName = packageName
                    // Collects the signing certificates as SHA digests in uppercase hex. Any
                    // exception while reading package info yields an empty list.
                    val signList: List<String> = try {
                        val hashes = ArrayList<String>()
                        // From API 28, signingInfo is read: all content signers when there are
                        // several, otherwise the certificate history. Older releases use the
                        // deprecated GET_SIGNATURES.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val signatureInfo = packageManager.getPackageInfo(
                                packageName, PackageManager.GET_SIGNING_CERTIFICATES
                            ).signingInfo!!
                            if (signatureInfo.hasMultipleSigners()) {
                                for (signature in signatureInfo.apkContentsSigners) {
                                    // "SHA" resolves to SHA-1 in the standard providers, so each
                                    // certificate gives a 20-byte digest, which is 40 hex
                                    // characters.
                                    val md = MessageDigest.getInstance("SHA")
                                    md.update(signature.toByteArray())
                                    hashes.add(toHexString(md.digest()))
                                }
                            } else {
                                for (signature in signatureInfo.signingCertificateHistory) {
                                    val md = MessageDigest.getInstance("SHA")
                                    md.update(signature.toByteArray())
                                    hashes.add(toHexString(md.digest()))
                                }
                            }
                        } else {
                            @Suppress("DEPRECATION")
                            val signatures = packageManager.getPackageInfo(
                                packageName, PackageManager.GET_SIGNATURES
                            ).signatures!!
                            for (signature in signatures) {
                                val md = MessageDigest.getInstance("SHA")
                                md.update(signature.toByteArray())
                                hashes.add(toHexString(md.digest()))
                            }
                        }
                        hashes
                    } catch (e: Exception) {
                        emptyList()
                    }
                    // Only the first hash is compared with the stored value; a null stored value
                    // never equals it, so that also leads to the certificate dialog.
                    if (chps != signList[0]) {
                        val dialog = InfoDialog(
                            this,
                            "Invalid certificate is signed. Please reinstall application from official source.",
                            "Dismiss"
                        )
                        dialog.setButtonClickListener {
                            dialog.dismiss()
                            finishAffinity()
                        }
                    } else {
                        // The stored country code, if any, selects the picker's country before the
                        // saved phone and e-mail are shown.
                        val cpCode = getCpCode(this)
                        cpCode?.let {
                            val ccp = findCachedView<CountryCodePicker>(R.id.countryCodeTV)
                            ccp.setCountryForPhoneCode(
                                it
                            )
                        }
                        findCachedView<EditText>(R.id.mobNumET).setText(ConfigLoader.getCpPhone(this).orEmpty())
                        findCachedView<EditText>(R.id.emailET).setText(ConfigLoader.getEmail(this).orEmpty())
                        // Adds the underline bit without clearing the flags the view already has.
                        findCachedView<TextView>(R.id.cpclickBtn).paintFlags =
                            findCachedView<TextView>(R.id.cpclickBtn).paintFlags or Paint.UNDERLINE_TEXT_FLAG
                        if (!isEmailLogin) {
                            if (findCachedView<TextView>(R.id.cpclickBtn).text == "Domestic CP Click Here") {
                            }
                        } else {
                            // Only the e-mail login mode changes this link's label, and only once,
                            // at creation.
                            findCachedView<TextView>(R.id.cpclickBtn).text = "International CP Click Here"
                        }
                        findCachedView<TextView>(R.id.cpclickBtn).setOnClickListener(ActionClickListener9(this, 22))
                        // Basic app data is requested only when a network is available; its
                        // response is handled entirely by BasicAppDataCallback.
                        if (isNetworkAvailable(this)) {
                            WingmanApp.ServiceLocator.getApiService().fetchBasicAppData("WINNRE")
                                .enqueue(BasicAppDataCallback())
                        }
                        (findCachedView<AppCompatButton>(R.id.loginBtn)).setOnClickListener {
                            // viewModel was assigned above at the ViewModelProvider call, so the
                            // !! holds by the time a click can happen.
                            performLogin(viewModel!!)
                        }
                        val layout = findCachedView<RelativeLayout>(R.id.root)
                        attachKeyboardHider(layout, this)
                        val prefs = getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE)
                        // A non-empty cpPhone from user_data replaces the phone that
                        // ConfigLoader.getCpPhone put in the field a few lines earlier.
                        val cpPhone = prefs.getString("cpPhone", "") ?: ""
                        if (cpPhone.isNotEmpty()) {
                            findCachedView<EditText>(R.id.mobNumET).setText(cpPhone)
                        }
                        // An intent flagged SESSION_OUT_EXTRA opens RegisterPrompt. The
                        // isFinishing check skips it when the activity is already closing.
                        val sessionOutReceived = intent.getBooleanExtra("SESSION_OUT_EXTRA", false)

                        if (sessionOutReceived && !isFinishing) {
                            val registerPrompt = RegisterPrompt(this@LoginActivity)
                            registerPrompt.show()
                        }
                    }
                }
            } else {
                // Reached for a rooted, compromised or demo device; tapping the button closes the
                // whole task.
                val dialog = InfoDialog(
                    this@LoginActivity,
                    "Device root suspected, Brightnest doesn't support rooted devices, if your device is not rooted, please contact our customer care",
                    "Dismiss"
                )
                dialog.setButtonClickListener {
                    dialog.dismiss()
                    finishAffinity()
                }
            }
        } else {
            // Same form setup as the checked path, except that cpclickBtn is not underlined here.
            val cpCode = getCpCode(this)
            cpCode?.let {
                val ccp = findCachedView<CountryCodePicker>(R.id.countryCodeTV)
                ccp.setCountryForPhoneCode(
                    it
                )
            }
            findCachedView<EditText>(R.id.mobNumET).setText(ConfigLoader.getCpPhone(this).orEmpty())
            findCachedView<EditText>(R.id.emailET).setText(ConfigLoader.getEmail(this).orEmpty())
            if (!isEmailLogin) {
                if ((findCachedView<TextView>(R.id.cpclickBtn)).text == "Domestic CP Click Here") {
                }
            } else {
                (findCachedView<TextView>(R.id.cpclickBtn)).text = "International CP Click Here"
            }
            (findCachedView<TextView>(R.id.cpclickBtn)).setOnClickListener(ActionClickListener9(this, 22))
            if (isNetworkAvailable(this)) {
                WingmanApp.ServiceLocator.getApiService().fetchBasicAppData("WINNRE")
                    .enqueue(BasicAppDataCallback())
            }
            (findCachedView<AppCompatButton>(R.id.loginBtn)).setOnClickListener {
                performLogin(viewModel!!)
            }

            val layout = findCachedView<RelativeLayout>(R.id.root)
            attachKeyboardHider(layout, this)
            val prefs = getSharedPreferences(getString(R.string.user_data), MODE_PRIVATE)
            val cpPhone = prefs.getString("cpPhone", "") ?: ""
            if (cpPhone.isNotEmpty()) {
                findCachedView<EditText>(R.id.mobNumET).setText(cpPhone)
            }

            val sessionOutReceived = intent.getBooleanExtra("SESSION_OUT_EXTRA", false)

            if (sessionOutReceived && !isFinishing) {
                val registerPrompt = RegisterPrompt(this)
                registerPrompt.show()
            }
        }

        // Observers are registered on every path, including those that ended in a blocking dialog.
        val loginViewModel = viewModel!!
        // detailsLiveData, stateLiveData and tokenLiveData each drive the loading dialog the same
        // way: shown on LOADING, dismissed on SUCCESS or ERROR.
        loginViewModel.detailsLiveData.observe(this@LoginActivity) { state ->
            when (state.status) {
                Status.ERROR -> getLoadingDialog().dismiss()
                Status.LOADING -> getLoadingDialog().show()
                Status.SUCCESS -> getLoadingDialog().dismiss()
            }
        }
        loginViewModel.stateLiveData.observe(this@LoginActivity) { state ->
            when (state.status) {
                Status.ERROR -> getLoadingDialog().dismiss()
                Status.LOADING -> getLoadingDialog().show()
                Status.SUCCESS -> getLoadingDialog().dismiss()
            }
        }
        // The mobile and e-mail login answers open the OTP screen.
        loginViewModel.stateLiveData.observe(this, StateObserver(18, this))
        // tokenLiveData gets a StateObserver with the same code 18 as stateLiveData, plus the
        // loading-dialog observer below.
        loginViewModel.tokenLiveData.observe(this, StateObserver(18, this))
        loginViewModel.tokenLiveData.observe(this) { state ->
            when (state.status) {
                Status.ERROR -> getLoadingDialog().dismiss()
                Status.LOADING -> getLoadingDialog().show()
                Status.SUCCESS -> getLoadingDialog().dismiss()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // Dismisses the loading dialog before the window leaves the foreground; because the
        // property is lazy, this may create the dialog just to dismiss it.
        getLoadingDialog().dismiss()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }


    /**
     * The overridden loadingDialog property already produces a JVM getter named getLoadingDialog,
     * so this function needs a different JVM name to avoid a signature clash.
     */
    @JvmName("loginLoadingDialog")
    fun getLoadingDialog(): LoadingDialog {
        return loadingDialog
    }


    /**
     * Turns each byte into two uppercase hex characters, high nibble first. Example: byte -1
     * becomes int -1; masking with 0xF0 gives 240, and shifting right by 4 gives 15, 'F'; the low
     * nibble is also 'F', giving "FF".
     */
    fun toHexString(bytes: ByteArray): String {
        val hex = "0123456789ABCDEF"
        val sb = StringBuilder(2 * bytes.size)
        for (b in bytes) {
            sb.append(hex[b.toInt() and 0xF0 shr 4]).append(hex[b.toInt() and 0x0F])
        }
        return sb.toString()
    }

    /**
     * Chooses the mobile or e-mail path from isEmailLogin; each failed check shows a toast and
     * moves focus back to the field.
     */
    fun performLogin(viewModel: CpViewModel) {
        val loginRepository = viewModel.holder
        when (isEmailLogin) {
            false -> {
                // Three checks in turn: non-empty, isValidMobile, and exactly 10 characters of
                // raw, untrimmed text. Example: "98765" passes the first two checks only if
                // isValidMobile accepts it, and then fails on length.
                if (findCachedView<EditText>(R.id.mobNumET).text.length != 0) {
                    if (findCachedView<EditText>(R.id.mobNumET).isValidMobile()) {
                        if (findCachedView<EditText>(R.id.mobNumET).text.length == 10) {
                            if (isNetworkAvailable(this)) {
                                // A null or empty token is replaced by "0", so the request always
                                // carries a value.
                                var fcmToken = ConfigLoader.getFcmToken(this)
                                if (fcmToken == null) fcmToken = "0"
                                if (fcmToken.isEmpty()) fcmToken = "0"
                                // The phone, the contactNumber entry and the country code are
                                // saved before any request starts, so they remain set even if the
                                // request later fails.
                                ConfigLoader.saveCpPhone(this, findCachedView<EditText>(R.id.mobNumET).getTrimmedText())
                                val cpPhone = findCachedView<EditText>(R.id.mobNumET).getTrimmedText()
                                val localizeApp = this
                                val sharedPrefs = localizeApp.getSharedPreferences(localizeApp.getString(R.string.user_data), MODE_PRIVATE)
                                val editor = sharedPrefs.edit()
                                editor.putString("contactNumber", cpPhone)
                                editor.apply()
                                saveCpCode(this, (findCachedView<CountryCodePicker>(R.id.countryCodeTV)).selectedCountryCodeAsInt)
                                // Ticked means 1 and unticked means 2; the when below branches on
                                // this value.
                                termsState = if ((findCachedView<AppCompatCheckBox>(R.id.termsCB)).isChecked) 1
                                else 2
                                val contact = findCachedView<EditText>(R.id.mobNumET).getTrimmedText()
                                val terms = termsState
                                val cCode = (findCachedView<CountryCodePicker>(R.id.countryCodeTV)).selectedCountryCodeAsInt
                                when (terms) {
                                    // With terms ticked, this code only records the employee type
                                    // as true and marks mobileLoginLiveData as loading; no API
                                    // call is made here.
                                    1 -> {
                                        ConfigLoader.saveEmpType(WingmanApp.ServiceLocator.getAppInstance(), true)
                                        loginRepository.mobileLoginLiveData.value = ViewState.loading()
                                    }

                                    else -> {
                                        // Otherwise the employee type is stored as false,
                                        // mobileState goes to loading, and happinestLogin is
                                        // enqueued; LoginCallback receives the holder to post the
                                        // result.
                                        ConfigLoader.saveEmpType(WingmanApp.ServiceLocator.getAppInstance(), false)
                                        loginRepository.mobileState.value = ViewState.loading()
                                        WingmanApp.ServiceLocator.getApiService().happinestLogin(
                                            contact,
                                            "Android",
                                            fcmToken,
                                            "WINNRE",
                                            cCode
                                        ).enqueue(LoginCallback(loginRepository))
                                    }
                                }
                            } else {
                                // Shown when there is no network; nothing is saved in that case.
                                DialogHelper(this).show()
                            }
                        } else {
                            showToast(
                                this,
                                getString(R.string.enter_valid_mobile)
                            )
                            (findCachedView<EditText>(R.id.mobNumET)).requestFocus()
                        }
                    } else {
                        showToast(
                            this,
                            getString(R.string.enter_valid_mobile)
                        )
                        (findCachedView<EditText>(R.id.mobNumET)).requestFocus()
                    }
                } else {
                    showToast(
                        this,
                        getString(R.string.enter_valid_mobile)
                    )
                    (findCachedView<EditText>(R.id.mobNumET)).requestFocus()
                }
            }

            else -> {
                // Requires non-empty, valid e-mail text. Without a network this path does nothing,
                // unlike the mobile path, which shows DialogHelper.
                if ((findCachedView<EditText>(R.id.emailET)).text.length != 0) {
                    if ((findCachedView<EditText>(R.id.emailET)).isValidEmail()) {
                        if (isNetworkAvailable(this)) {
                            var fcmToken = ConfigLoader.getFcmToken(this)
                            if (fcmToken == null) fcmToken = "0"
                            if (fcmToken.isEmpty()) fcmToken = "0"
                            // The e-mail is saved before the request is made, and the request is
                            // sent without termsState or the country code.
                            ConfigLoader.saveEmail(this, findCachedView<EditText>(R.id.emailET).getTrimmedText())
                            termsState = if ((findCachedView<AppCompatCheckBox>(R.id.termsCB)).isChecked) 1
                            else 2
                            val email = findCachedView<EditText>(R.id.emailET).getTrimmedText()
                            // Loading is set before the call is enqueued, so the observers show
                            // the dialog before EmailLoginCallback can post a result.
                            loginRepository.emailLiveData.value = ViewState.loading()
                            WingmanApp.ServiceLocator.getApiService()
                                .emailLogin(email, "Android", fcmToken, "WINNRE")
                                .enqueue(EmailLoginCallback(loginRepository))
                        }
                    } else {
                        showToast(
                            this,
                            getString(R.string.enter_valid_email)
                        )
                        (findCachedView<EditText>(R.id.emailET)).requestFocus()
                    }
                } else {
                    showToast(
                        this,
                        getString(R.string.enter_valid_email)
                    )
                    (findCachedView<EditText>(R.id.emailET)).requestFocus()
                }
            }
        }
    }

    /**
     * Calls show() from its own init block, so constructing it puts it on screen; callers only
     * attach the button listener. The button does nothing until setButtonClickListener is called.
     */
    class InfoDialog(contextIn: Context, desc: String, btn: String) : Dialog(contextIn) {
        init {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.dialog_info)
            // The transparent window background lets the dialog_info layout draw its own shape,
            // and the layout stretches to full width.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )

            findViewById<TextView>(R.id.descTV).text = desc
            findViewById<TextView>(R.id.btnTV).text = btn
            findViewById<AppCompatImageView>(R.id.icIV).setImageResource(R.drawable.ic_exclamation_white)
            // Touches outside do not close it; Back still can, unless the caller also sets
            // setCancelable(false), as onCheckFailed does.
            setCanceledOnTouchOutside(false)
            show()
        }

        fun setButtonClickListener(listener: View.OnClickListener) {
            findViewById<TextView>(R.id.btnTV).setOnClickListener(listener)
        }
    }

    /** Zero constants the decompiled dispatchers read when they first touch this class. */
    companion object {
        const val classInit = 0
        const val NO_FLAGS = 0
        const val DEFAULT_INDEX = 0
    }

}
