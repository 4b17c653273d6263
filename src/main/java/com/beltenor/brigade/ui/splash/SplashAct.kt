/*
 * Splash screen that records launch data, loads remote config, and then decides where the user
 * goes. On creation it saves the incoming deep link string and text read from layout views, using
 * ConfigLoader and the "user_data" SharedPreferences file. It then attaches observers to two view
 * models and requests config with the client identifiers. authenticateUser shows a blocking
 * maintenance dialog when the stored config asks for one. Otherwise it sends logged-out users to
 * LoginActivity, and gates logged-in users behind a biometric prompt or the device lock screen.
 * getRedirectIntent2 builds the destination from the saved deep link when logged in, and from
 * notification extras otherwise.
 */
package com.beltenor.brigade.ui.splash

import android.app.KeyguardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.beltenor.brigade.ui.collateral_logo.CollateralLogoAct
import com.beltenor.brigade.ui.customers.cm.CustomerManagementActivity
import com.beltenor.brigade.ui.documents.DocListingActivity
import com.beltenor.brigade.ui.e_learning.ELearningActivity
import com.beltenor.brigade.ui.invoice.InvoiceListingActivity
import com.beltenor.brigade.ui.login.LoginActivity
import com.beltenor.brigade.ui.notification.NotificationActivity
import com.beltenor.brigade.ui.project_detail.ProjectDetailActivity
import com.beltenor.brigade.ui.project_detail.happinest_collaterals.CollateralDownloadActivity
import com.beltenor.brigade.ui.prospect_management.ProspectManagementActivity
import com.beltenor.brigade.ui.team_members.AddTeamMemberActivity
import com.beltenor.brigade.utils.BaseActivity
import com.beltenor.winnre.larsentoubro.R
import java.util.concurrent.Executor
import org.json.JSONException
import org.json.JSONObject
import unnamed.AuthCallback
import unnamed.ClockProvider.createHomeIntent as baseIntent
import unnamed.ConfigLoader
import unnamed.DispatchListener
import unnamed.DownloadHelper
import unnamed.IntentContract
import unnamed.MessageDialog
import unnamed.ProfileViewModel
import unnamed.ViewModelRef
import unnamed.ViewStateObserver2
import unnamed.ViewStateObserver3
import unnamed.ViewStateObserver4
import unnamed.ViewStateObserver8

class SplashAct : BaseActivity() {

    /**
     * Nullable and assigned in onCreate, so every access uses a safe call and is skipped if the
     * property is later cleared.
     */
    var configViewModel: ViewModelRef? = null
    lateinit var profileViewModel: ProfileViewModel

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The helper is built on first access through getHelper or progressDialog, and both return
     * this same instance.
     */
    private val lazyHelper by lazy {
        DownloadHelper(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // When the launch intent has no data, the template yields the literal text "null", which
        // getRedirectIntent2 checks for before parsing.
        ConfigLoader.saveDeeplinkUrl(this, "${intent.data}")

        // The saved values are whatever text the layout gives these views, read once per creation.
        val strLS = findViewById<TextView>(R.id.ls).text.toString()
        ConfigLoader.saveOtpCount(this, strLS)

        val strLA = findViewById<TextView>(R.id.la).text.toString()
        ConfigLoader.saveCapk(this, strLA)

        val CPNK = findViewById<TextView>(R.id.CPNK).text.toString()
        // The CPNK and ConNK values go into the same "user_data" file that holds login_status;
        // apply writes to disk asynchronously.
        val sharedPreferences =
            getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString("CPNK", CPNK)
        editor.apply()

        val ConNK = findViewById<TextView>(R.id.ConNK).text.toString()
        val sharedPreferences1 =
            getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
        val editor1 = sharedPreferences1.edit()
        editor1.putString("ConNK", ConNK)
        editor1.apply()

        // Both view models are scoped to this activity, so they survive configuration changes
        // rather than being recreated with it.
        configViewModel = ViewModelProvider(this)[ViewModelRef::class.java]
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // Observers are bound to this activity's lifecycle and attached before getConfig, so the
        // states emitted by that request are delivered to them.
        configViewModel?.loginState?.observe(this, ViewStateObserver2(25, this))
        profileViewModel.profileState.observe(this, ViewStateObserver4(27, this))
        configViewModel?.configState?.observe(this, ViewStateObserver3(26, this))
        configViewModel?.maintenanceState?.observe(this, ViewStateObserver8(this, 3))

        val clientId = getString(R.string.client_id)
        val clientName = getString(R.string.client_name)
        val clientVersion = getString(R.string.client_version)

        // The config request identifies the app by three string resources; its results arrive only
        // through the observers registered above.
        configViewModel?.getConfig(clientId, clientName, clientVersion)
    }

    /**
     * Registered as a property initializer so registration happens before the activity starts,
     * which the Activity Result API requires; each result is handed to a DispatchListener.
     */
    private val credentialLauncher =
        registerForActivityResult(IntentContract()) { DispatchListener(17, this).onActivityResult(it) }

    /**
     * Falls back to the system PIN/pattern/password screen, or lets the user straight through when
     * the device has no secure lock at all.
     */
    fun promptDeviceCredential() {
        val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
        // createConfirmDeviceCredentialIntent returns null on an unsecured device, so the intent
        // is created only inside this check.
        if (keyguardManager.isDeviceSecure) {
            val authIntent = keyguardManager.createConfirmDeviceCredentialIntent(
                "Authenticate",
                "Authentication Required"
            )
            credentialLauncher.launch(authIntent)
        } else {
            Toast.makeText(
                this@SplashAct,
                "This phone is not secured with any Security locks like Pin/Pattern",
                Toast.LENGTH_SHORT
            )
                .show()
            // With no lock to confirm, the user reaches the redirect target without any
            // authentication step.
            val redirectIntent = getRedirectIntent2()
            startActivity(redirectIntent)
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.fade_out)
            // Finishing the splash means Back from the destination leaves the app instead of
            // returning here.
            finish()

        }
    }

    fun authenticateUser() {
        val config = ConfigLoader.getConfig(this@SplashAct)
        // The comparison with true treats a missing config or missing jsonConfig as not under
        // maintenance.
        if (config?.jsonConfig?.isUnderMaintenanceEnable == true) {
            val dialogFragment = MessageDialog(this@SplashAct)
            dialogFragment.setCanceledOnTouchOutside(true)
            dialogFragment.setCancelable(false)
            dialogFragment.findViewById<AppCompatTextView>(R.id.titleTV).text = "Alert"
            dialogFragment.findViewById<AppCompatTextView>(R.id.descTV).text =
                "App is Under Maintenance"
            // With both buttons hidden and the dialog not cancelable, it shows only the title and
            // message and stays open.
            dialogFragment.findViewById<AppCompatTextView>(R.id.okTV).visibility = View.GONE
            dialogFragment.findViewById<AppCompatTextView>(R.id.cancelTV).visibility = View.GONE

            dialogFragment.findViewById<AppCompatTextView>(R.id.cancelTV)
                .setOnClickListener { dialogFragment.dismiss() }
            dialogFragment.show()
        } else {


            val sharedPreferences: SharedPreferences =
                getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
            // login_status defaults to false, so a fresh install with no stored flag goes to
            // LoginActivity.
            val loggedIn: Boolean = sharedPreferences.getBoolean("login_status", false)


            if (loggedIn) {
                // The main executor runs the authentication callbacks on the UI thread, where they
                // can start activities.
                val executor: Executor = getExecutor()
                val biometricManager = BiometricManager.from(this@SplashAct)
                // Any code other than success falls back to the system lock-screen confirmation.
                val result = biometricManager.canAuthenticate()
                when (result) {
                    BiometricManager.BIOMETRIC_SUCCESS -> {
                        // Allowing device credentials lets the user switch to PIN or pattern
                        // inside the same prompt; with confirmation not required, a passive
                        // biometric match completes without an extra tap.
                        val promptInfo = BiometricPrompt.PromptInfo.Builder()
                            .setTitle(getString(R.string.auth_title))
                            .setSubtitle(getString(R.string.auth_subtitle))
                            .setDescription(getString(R.string.auth_description))
                            .setDeviceCredentialAllowed(true)
                            .setConfirmationRequired(false)
                            .build()
                        // Success or failure of the prompt is handled by AuthCallback, not here.
                        val callback = AuthCallback(this@SplashAct)
                        val biometricPrompt = BiometricPrompt(this@SplashAct, executor, callback)
                        biometricPrompt.authenticate(promptInfo)
                    }

                    BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                        promptDeviceCredential()
                    }

                    BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                        promptDeviceCredential()
                    }

                    BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                        promptDeviceCredential()
                    }

                    else -> {
                        promptDeviceCredential()
                    }
                }
            } else {
                // Logged-out users skip authentication and deep-link routing entirely.
                val i = Intent(this, LoginActivity::class.java)
                startActivity(i)
                finish()
            }
        }

    }

    private fun getExecutor(): Executor {
        return ContextCompat.getMainExecutor(this@SplashAct)
    }

    /**
     * Returns the screen to open after authentication: deep-link routing has priority, and the
     * notification extras are used only when it does not apply.
     */
    fun getRedirectIntent2(): Intent {
        val strDeeplinkURl = ConfigLoader.getDeeplinkUrl(this@SplashAct)
        // Compares against the text "null" written in onCreate for a launch without data.
        val uri = if (strDeeplinkURl != "null") {
            Uri.parse(ConfigLoader.getDeeplinkUrl(this@SplashAct))
        } else
            null

        val sharedPreferences: SharedPreferences =
            getSharedPreferences(getString(R.string.user_data), Context.MODE_PRIVATE)
        val loggedIn: Boolean = sharedPreferences.getBoolean("login_status", false)
        // A deep link is used only for a logged-in user; otherwise control falls through to the
        // notification extras even when a link was saved.
        if (loggedIn && uri != null) {

            Log.e("Deeplink",uri.pathSegments.toString())
            // Routing keys on the third path segment; for a path /x/y/projects/42 the segments are
            // [x, y, projects, 42], so index 2 is "projects", the size is 4 with no "saleskit",
            // and the result is "projects-detail" with id 42.
            val data: List<String> = uri.pathSegments
            // Fewer than three segments makes getOrNull return null, which reaches the else branch
            // and the plain home intent.
            when (data.getOrNull(2)) {
                "home" -> {
                    return baseIntent(this@SplashAct)
                }

                "projects" -> {
                    // contains matches "saleskit" at any position, but the id is always read from
                    // index 3; /x/y/projects/saleskit has a non-numeric index 3 and returns the
                    // home intent with no extras.
                    if (data.contains("saleskit")) {
                        val intent = baseIntent(this@SplashAct)
                        val projectId = data.getOrNull(3)?.toIntOrNull() ?: return intent
                        intent.putExtra("deeplink_navigation", "project-sales-kit")
                        intent.putExtra("PROJECT_ID_EXTRA", projectId)
                        return intent
                    } else if (data.size == 3) {
                        val intent = baseIntent(this@SplashAct)
                        intent.putExtra("deeplink_navigation", "projects")
                        return intent
                    } else {
                        val intent = baseIntent(this@SplashAct)
                        // A missing or non-numeric id returns the bare home intent rather than a
                        // detail screen.
                        val projectId = data.getOrNull(3)?.toIntOrNull() ?: return intent
                        intent.putExtra("deeplink_navigation", "projects-detail")
                        intent.putExtra("PROJECT_ID_EXTRA", projectId)
                        return intent
                    }
                }

                "notifications" -> {
                    // Notifications and leads open their activities directly instead of going
                    // through the home intent with a navigation extra.
                    return Intent(this, NotificationActivity::class.java)
                }

                "team-training" -> {
                    val intent = baseIntent(this@SplashAct)
                    intent.putExtra("deeplink_navigation", "team-training")
                    return intent
                }

                "profile" -> {
                    // The add check comes first because /x/y/profile/team-members/add also
                    // contains "team-members" and would otherwise open the member list.
                    if ((data.contains("teammembers") || data.contains("team-members")) && data.contains("add")) {
                        val intent = baseIntent(this@SplashAct)
                        intent.putExtra("deeplink_navigation", "add-team-member")
                        return intent
                    } else if (data.contains("team-members")) {
                        val intent = baseIntent(this@SplashAct)
                        intent.putExtra("deeplink_navigation", "team-members")
                        return intent
                    } else if (data.contains("collateral-details")) {
                        val intent = baseIntent(this@SplashAct)
                        intent.putExtra("deeplink_navigation", "collateral-details")
                        return intent
                    } else if (data.contains("documents")) {
                        val intent = baseIntent(this@SplashAct)
                        intent.putExtra("deeplink_navigation", "profile-docs")
                        return intent
                    } else {
                        val intent = baseIntent(this@SplashAct)
                        intent.putExtra("deeplink_navigation", "my-profile")
                        return intent
                    }
                }

                "customers" -> {
                    val intent = baseIntent(this@SplashAct)
                    intent.putExtra("deeplink_navigation", "customers")
                    return intent
                }

                "leads" -> {
                    return Intent(this, ProspectManagementActivity::class.java)
                }

                "account-summary" -> {
                    val intent = baseIntent(this@SplashAct)
                    intent.putExtra("deeplink_navigation", "account-summary")
                    return intent
                }

                "invoices" -> {
                    val intent = baseIntent(this@SplashAct)
                    intent.putExtra("deeplink_navigation", "invoices")
                    return intent
                }
                else -> {
                    return baseIntent(this@SplashAct)
                }
            }
        } else {
            Log.e("Deeplink","getRedirectIntent()")
            val intent2 = intent
            // Push payloads may carry a JSON string under "message" whose "result" object holds
            // ntId, ntType, ntNvgId and an optional data field.
            val notificationData = intent2.getStringExtra("message")

            return if (notificationData != null) {
                try {
                    val jsonObject = JSONObject(notificationData)
                    val dataObject = jsonObject.getJSONObject("result")
                    // Required field; a missing id falls back to the home screen
                    dataObject.getInt("ntId")
                    val type = dataObject.getString("ntType")
                    // getInt throws when ntNvgId is absent or non-numeric, so such payloads land
                    // in the catch and open home, even for types that never use the id.
                    val nvgId = dataObject.getInt("ntNvgId")
                    // details stays empty when there is no "data" key, and only CUSTOM_COLLATERAL
                    // passes it on, as URL.
                    var details: String? = ""
                    if (dataObject.has("data"))
                        details = dataObject.getString("data")
                    when (type) {
                        "ENQUIRY" -> {
                            Intent(this, CustomerManagementActivity::class.java)
                        }

                        "INVOICE" -> {
                            Intent(this, InvoiceListingActivity::class.java)
                        }

                        "PROJECT" -> {
                            val i = Intent(this, ProjectDetailActivity::class.java)
                            i.putExtra("PROJECT_ID_EXTRA", nvgId)
                            i
                        }

                        "CUSTOM_COLLATERAL" -> {
                            val i = Intent(this, CollateralDownloadActivity::class.java)
                            i.putExtra("URL", details)
                            i.putExtra("isNotification", true)
                            i
                        }

                        "DOCUMENT" -> {
                            Intent(this, DocListingActivity::class.java)
                        }

                        else -> {
                            baseIntent(this@SplashAct)
                        }
                    }
                } catch (ignored: JSONException) {
                    // Malformed JSON, a missing "result", or any missing required field all
                    // resolve to the home intent.
                    baseIntent(this@SplashAct)
                }
            } else {
                // Without a "message" payload, the type and navigation id are read as separate
                // string extras.
                val notificationType: String? = intent2.getStringExtra("ntType")
                val notificationTypeId: String? = intent2.getStringExtra("ntNvgId")

                when (notificationType) {
                    "AddTeamMembers" -> {
                        Intent(this, AddTeamMemberActivity::class.java)
                    }

                    "RegisteredLeads" -> {
                        Intent(this, ProspectManagementActivity::class.java)
                    }

                    "HomePage" -> {
                        baseIntent(this@SplashAct)
                    }

                    "CollateralCreator" -> {
                        Intent(this, CollateralLogoAct::class.java)
                    }

                    "ManageCustomers" -> {
                        Intent(this, CustomerManagementActivity::class.java)
                    }

                    "Invoices" -> {
                        Intent(this, InvoiceListingActivity::class.java)
                    }

                    "TeamTraining" -> {
                        Intent(this, ELearningActivity::class.java)
                    }

                    "ProjectDetails" -> {
                        // The id arrives as a string, so an absent or non-numeric ntNvgId stores a
                        // null under PROJECT_ID_EXTRA instead of leaving the key out.
                        Intent(this, ProjectDetailActivity::class.java).putExtra(
                            "PROJECT_ID_EXTRA",
                            notificationTypeId?.toIntOrNull()
                        )
                    }

                    "Notifications" -> {
                        Intent(this, NotificationActivity::class.java)
                    }

                    else -> {
                        // An unknown ntType, or none at all as on a normal launcher start, opens
                        // the home intent.
                        baseIntent(this@SplashAct)
                    }
                }
            }
        }
    }

    /**
     * Returns the same lazily created helper as progressDialog.
     */
    fun getHelper(): DownloadHelper {
        return lazyHelper
    }

    val progressDialog: DownloadHelper get() = lazyHelper

    /**
     * An alias for authenticateUser.
     */
    fun checkLoginStatus() = authenticateUser()
}
