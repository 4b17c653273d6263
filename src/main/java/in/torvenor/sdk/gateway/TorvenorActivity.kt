/*
 * Runs the whole SDK flow inside one activity. onCreate attaches a crash reporter, installs a
 * process-wide crash handler, copies the intent extras into the shared TorvenorViewModel and
 * starts the navigation graph the caller chose. Fragments end the flow by posting a
 * "torvenor_result" fragment result, which onTorvenorResult turns into the activity result before
 * it clears the SDK cache folder and reports failures. onResume wires the optional FAQ and close
 * toolbar buttons, which broadcast "toolbar_item_click" with the current state. Every exit goes
 * through sendIntentResult, and onStop puts back the crash handler that was in place before.
 */
package `in`.torvenor.sdk.gateway

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.beltenor.winnre.larsentoubro.R
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel
import java.io.File
import java.io.PrintWriter
import java.io.Serializable
import java.io.StringWriter
import unnamed.BaseActivity2
import unnamed.CrashReporter
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import unnamed.SdkCredentials

@Keep
class TorvenorActivity : BaseActivity2(R.layout.torvenor_activity) {

    /**
     * Stays null when Firebase setup fails, and every use is null-safe, so crash reporting is then
     * simply skipped.
     */
    private var crashlytics: CrashReporter? = null
    private val viewModel: TorvenorViewModel by viewModels()
    /**
     * Captured when the activity object is constructed, before onCreate replaces it; the new
     * handler chains to it and onStop restores it.
     */
    val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()
    private var closeButton: ImageView? = null
    private var faqButton: ImageView? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        // Initializing Firebase
        var firebaseApp: FirebaseApp? = null
        try {
            // getInstance throws when no default app exists; the exception is swallowed so
            // firebaseApp stays null and a separately named app is built below.
            firebaseApp = FirebaseApp.getInstance()
        } catch (_: Exception) {
        }

        try {
            if (firebaseApp == null) {
                val firebaseOption = FirebaseOptions.Builder()
                firebaseOption.setApiKey(SdkCredentials.apiKey())
                firebaseOption.setApplicationId(SdkCredentials.appId())
                firebaseOption.setProjectId(SdkCredentials.projectId())
                firebaseOption.setGcmSenderId(SdkCredentials.senderId())
                // Built under its own name, so it sits apart from any default app in the host
                // process.
                firebaseApp =
                    FirebaseApp.initializeApp(this, firebaseOption.build(), "torvenor_sdk_crashlytics")
            }

            crashlytics = firebaseApp.get(CrashReporter::class.java)
        } catch (e: Exception) {
            firebaseApp?.delete()
            print(e)
        }

        // This replaces the process-wide handler. Any uncaught throwable ends the flow with
        // response code 1004, its message and its stack trace, and then goes on to the handler
        // it replaced.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            var stackTrace = ""

            try {
                // Reporting and stack-trace capture share one try, so a failure in either still
                // lets the result be sent with whatever trace was captured (possibly "").
                crashlytics?.recordException(e)

                val sw = StringWriter()
                e.printStackTrace(PrintWriter(sw))
                stackTrace = sw.toString()
            } catch (_: Exception) {
            }

            sendIntentResult(
                bundleOf(
                    "response_code" to 1004,
                    "message" to e.message,
                    "stack_trace" to (stackTrace)
                )
            )

            finish()
            // Runs after the result is set and the activity finishes, so the thread's usual crash
            // handling still happens.
            defaultUncaughtExceptionHandler?.uncaughtException(t, e)
        }

        // Setting up data from Intent
        viewModel.aarVersion = intent.getStringExtra("aar_version")!!
        viewModel.documentId = intent.getStringExtra("document_id")!!
        viewModel.identifier = intent.getStringExtra("customer_identifier")!!
        viewModel.tokenId = intent.getStringExtra("token_id")
        viewModel.mode = intent.getStringExtra("mode")
        // Defaults to 0 when the extra is absent, which the check further down treats as "no graph
        // given".
        viewModel.navigationGraph = intent.getIntExtra("navigation_graph", 0)

        crashlytics?.setUserId(viewModel.identifier)
        crashlytics?.setCustomKey("identifier", viewModel.identifier)
        crashlytics?.setCustomKey("package_name", packageName)
        crashlytics?.setCustomKey("document_id", viewModel.documentId)
        crashlytics?.setCustomKey("aar_version", viewModel.aarVersion)
        crashlytics?.setTokenId(!TextUtils.isEmpty(viewModel.tokenId))

        // The class-typed getSerializableExtra exists only from API 33; there, a missing extra
        // keeps the view model's current value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewModel.config =
                intent.getSerializableExtra("config", TorvenorConfig::class.java) ?: viewModel.config
            @Suppress("UNCHECKED_CAST")
            viewModel.additionalData =
                intent.getSerializableExtra("additional_data", HashMap::class.java) as HashMap<String, String>?
                    ?: viewModel.additionalData
        } else {
            viewModel.config = intent.getSerializableExtra("config") as TorvenorConfig
            val data = intent.getSerializableExtra("additional_data")
            if (data != null) {
                viewModel.additionalData = data as HashMap<String, String>
            }
        }

        crashlytics?.setCustomKey("environment", viewModel.config.environment.toString())

        //Setting fragment result callback
        super.onCreate(savedInstanceState)
        // Bound to this activity's lifecycle; any fragment that sets a "torvenor_result" result
        // ends the flow through onTorvenorResult.
        supportFragmentManager.setFragmentResultListener(
            "torvenor_result",
            this
        ) { requestKey: String, bundle: Bundle -> onTorvenorResult(requestKey, bundle) }

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val navController = navHostFragment.navController

        // With no graph the flow ends at once with response code 1002.
        if (viewModel.navigationGraph == 0) {
            sendIntentResult(bundleOf("response_code" to 1002))
            finish()
        } else if (savedInstanceState == null) {
            navController.navigate(viewModel.navigationGraph)
        }
    }

    override fun onResume() {
        super.onResume()
        // Looked up and wired again on every resume, so a changed config takes effect after the
        // next resume.
        closeButton = findViewById<ImageView>(R.id.toolbar_close)
        faqButton= findViewById<ImageView>(R.id.toolbar_faq)
        Log.d("TAG","onResume: "+viewModel.config.faqButton)
        // The config value is a drawable resource id; null hides the button.
        if(  viewModel.config.faqButton!=null){
            faqButton?.setBackgroundResource(viewModel.config.faqButton!!)
            faqButton?.visibility= View.VISIBLE
            faqButton?.setOnClickListener {
                val intent = Intent()
                Log.d("TAG","onResume: faq")
                intent.action = "toolbar_item_click"
                intent.putExtra("itemClick","faq")
                // Receivers of the broadcast get the view model's current state along with which
                // item was tapped.
                intent.putExtra("currentState", viewModel.currentState.state as Serializable)
                Log.d("TAG","loadWebviewWithGivenUrl: "+ viewModel.currentState.state)
                sendBroadcast(intent)

            }

        }else{
            faqButton?.visibility= View.GONE
        }
        if (viewModel.config.closeButton!=null){
            closeButton?.setBackgroundResource( viewModel.config.closeButton!!)
            closeButton?.visibility= View.VISIBLE
            closeButton?.setOnClickListener {
                val intent = Intent()
                intent.action = "toolbar_item_click"
                intent.putExtra("itemClick","close")
                intent.putExtra("currentState", viewModel.currentState.state as Serializable)
                Log.d("TAG","loadWebviewWithGivenUrl: "+ viewModel.currentState.state)

                sendBroadcast(intent)
                // Unlike FAQ, close also ends the flow with result code -1000 and the user-cancel
                // message.
                sendIntentResult(
                    bundleOf(
                        "response_code" to -1000,
                        "message" to resources.getString(R.string.user_cancel)
                    )
                )
                finish()
            }
        }else{
            closeButton?.visibility= View.GONE
        }
    }

    /** A toolbar button tapped through ClickDispatcher3's fallback: runs that button's own action. */
    fun onToolbarItemClick(view: View?) {
        (if (view?.id == R.id.toolbar_faq) faqButton else closeButton)?.callOnClick()
    }

    /** The SDK's "torvenor_result" fragment result (also reached through CallbackDispatcher2). */
    fun onTorvenorResult(requestKey: String, bundle: Bundle) {
        // The result is set first, so the cleanup and reporting below, whose errors are swallowed,
        // cannot lose it.
        sendIntentResult(bundle)

        // Clearing the SDK's cache directory
        try {
            val cacheDirectory = File(cacheDir.path + File.separator + "torvenor")
            // walkBottomUp yields files before the folder holding them, so each folder is already
            // emptied when its own delete is tried; a failed delete does not stop the walk.
            cacheDirectory.walkBottomUp().forEach {
                var isDeleted = false
                if (!it.delete() && it.exists()) {
                    isDeleted = true
                }

                if (!isDeleted) {
                    return@forEach
                }
            }
        } catch (_: Exception) {
        }

        try {
            // getInt returns 0 for a missing key, so a bundle without error_code also counts as a
            // failure and is recorded with its message and failing_url ("" if absent).
            val responseCode = bundle.getInt("error_code")
            if (responseCode <= 0) {
                crashlytics?.setCustomKey("url", bundle.getString("failing_url") ?: "")
                crashlytics?.recordException(Throwable(bundle.getString("message")))
            }
        } catch (_: Exception) {
        }

        finish()
    }

    override fun onStop() {
        // Once stopped, crashes are no longer turned into 1004 results; only onCreate installs
        // that handler again.
        Thread.setDefaultUncaughtExceptionHandler(defaultUncaughtExceptionHandler)


        super.onStop()
    }

    /**
     * Writes into the launching intent itself and hands it back as the result data. Extras the
     * caller passed win over view-model values, e.g. a caller's document_id is echoed unchanged.
     */
    private fun sendIntentResult(bundle: Bundle) {
        intent.putExtra(
            "document_id",
            intent.getStringExtra("document_id") ?: viewModel.documentId
        )
        intent.putExtra("txn_id", viewModel.txnId)
        intent.putExtra(
            "customer_identifier",
            intent.getStringExtra("customer_identifier") ?: viewModel.identifier
        )
        intent.putExtra("token_id", intent.getStringExtra("token_id") ?: viewModel.tokenId)
        intent.putExtra("mode", intent.getStringExtra("mode") ?: viewModel.mode)
        // Added last, so any key in the bundle overrides an echoed extra of the same name.
        intent.putExtras(bundle)

        // The bundle's response_code becomes the result code, 0 if absent; for example 1004 after
        // a crash, 1002 with no graph, -1000 on close.
        setResult(bundle.getInt("response_code"), intent)
    }
}
