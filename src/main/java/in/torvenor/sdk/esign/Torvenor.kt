package `in`.torvenor.sdk.esign

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.beltenor.winnre.larsentoubro.R
import `in`.torvenor.sdk.esign.model.TorvenorEsignStateObject
import `in`.torvenor.sdk.esign.model.EsignState
import `in`.torvenor.sdk.gateway.TorvenorActivity
import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode
import `in`.torvenor.sdk.gateway.event.model.GatewayEvent
import `in`.torvenor.sdk.gateway.model.AdditionalFunctionalInterfaces
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import `in`.torvenor.sdk.gateway.model.TorvenorException
import java.lang.ref.WeakReference
import org.json.JSONObject
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import unnamed.tlbRegisterReceiver

/**
 * The main class used for performing e-sign operations.
 * It handles the initialization, launching of the e-sign flow,
 * and receiving responses.
 */
@Keep
class Torvenor : ActivityResultCallback<ActivityResult> {

    /**
     * An [ActivityResultLauncher] used for starting the eSign activity
     * and receiving a result.
     */
    internal var activityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * A lateinit property to hold the document ID for the current e-sign operation.
     */
    internal lateinit var documentId: String

    /**
     * An optional [AdditionalFunctionalInterfaces] implementation that can be used to
     * listen for specific events like toolbar item clicks.
     */
    private var additionalFunctionalInterfaces: AdditionalFunctionalInterfaces<TorvenorEsignStateObject>? =
        null

    /**
     * A [BroadcastReceiver] for gateway events and toolbar item click events.
     * It forwards them to the appropriate listeners.
     */
    private val eventBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            // Both registered filters deliver here; the handler tells them apart by whether a
            // "data" extra is present, not by the intent action.
            override fun onReceive(
                context: Context?,
                intent: Intent?,
            ) {
                // Check if the intent contains data, which signifies a gateway event.
                val eventData = intent?.getStringExtra("data")
                if (eventData != null) {
                    // Prioritize the WeakReference listener, falling back to the strong reference.
                    val listener = activityResponseListener?.get() ?: responseListener
                    // With no listener reachable, the gateway event is dropped without being
                    // parsed.
                    if (listener != null) {
                        val data = intent?.getStringExtra("data")
                        // eventData was non-null, so the same extra is read again here; JSONObject
                        // throws if its text is not valid JSON.
                        val eventJson = JSONObject(data!!)
                        listener.onGatewayEvent(GatewayEvent(eventJson))
                    }
                } else {
                    // Handle toolbar item clicks if no data is present.
                    val currentState =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            intent?.getSerializableExtra("currentState", TorvenorEsignStateObject::class.java)
                        } else {
                            // Below API 33 the untyped overload is used; a missing extra yields
                            // null, which is passed on to the click callbacks.
                            intent?.getSerializableExtra("currentState") as TorvenorEsignStateObject?
                        }

                    // Notify the additional functional interfaces of the click event.
                    when (intent?.getStringExtra("itemClick") ?: "") {
                        "faq" -> additionalFunctionalInterfaces?.onFaqClick(currentState)
                        "close" -> additionalFunctionalInterfaces?.onCloseClick(currentState)
                    }
                }
            }
        }

    /**
     * The [TorvenorResponseListener] to receive callbacks from the e-sign process.
     * This is a strong reference.
     */
    var responseListener: TorvenorResponseListener? = null

    /**
     * A [WeakReference] to a [TorvenorResponseListener].
     */
    internal var activityResponseListener: WeakReference<TorvenorResponseListener>? = null

    /**
     * The intent used to launch the `TorvenorActivity`.
     */
    internal var intent: Intent? = null

    /**
     * Launches the e-sign flow for a given document and customer.
     *
     * @param documentId The ID of the document to be e-signed.
     * @param identifier The identifier of the customer.
     */
    fun start(
        documentId: String,
        identifier: String,
    ) {
        // Overloads chain down to the four-argument start, filling missing arguments with null.
        this.start(documentId, identifier, null)
    }

    /**
     * Initializes the SDK with the given activity, config, and optional listeners.
     *
     * @param activity The activity to be initialized.
     * @param config The [TorvenorConfig] object with the necessary configuration.
     * @param additionalFunctionalInterfaces Optional [AdditionalFunctionalInterfaces] to handle specific events.
     */
    fun init(
        activity: ComponentActivity,
        config: TorvenorConfig,
        additionalFunctionalInterfaces: AdditionalFunctionalInterfaces<TorvenorEsignStateObject>? = null,
    ) {
        // Must be assigned before createIntent, which reads it to decide whether to register the
        // toolbar filter.
        this.additionalFunctionalInterfaces = additionalFunctionalInterfaces

        // Only an activity that implements the listener is kept, as a weak reference
        if (activity is TorvenorResponseListener)
            // Held weakly so the SDK does not keep the activity alive; responseListener is the
            // strong fallback when this is null or cleared.
            activityResponseListener = WeakReference(activity)

        // Each init builds a fresh intent, so a config set earlier through setConfig is replaced
        // by this one.
        createIntent(activity, config)

        // AndroidX throws IllegalStateException if registerForActivityResult is called once the
        // lifecycle is STARTED, so init belongs in early setup such as onCreate.
        activityLauncher =
            activity.registerForActivityResult(
                StartActivityForResult(),
                this,
            )
    }

    /**
     * The callback for the result of the `TorvenorActivity` launched for result.
     *
     * @param result The result of the activity, containing the response code and data intent.
     */
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        val responseCode = result.resultCode
        val response =
            TorvenorResponse().apply {
                this.code = responseCode
            }
        if (data != null) {
            response.message = data.getStringExtra("message")
            response.documentId = data.getStringExtra("document_id")
            // Absent the extra, screen defaults to "starting_torvenor".
            response.screen = data.getStringExtra("screen_name") ?: "starting_torvenor"
            response.txnId = data.getStringExtra("txn_id")
            response.npciTxnId = data.getStringExtra("npci_txn_id")
            response.failingUrl = data.getStringExtra("failing_url")
            // Falls back to the raw result code when the result carries no error_code.
            response.errorCode = data.getIntExtra("error_code", responseCode)
            response.stackTrace = data.getStringExtra("stack_trace")
            response.esignState =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data.getSerializableExtra("esign_state", EsignState::class.java)
                } else {
                    data.getSerializableExtra("esign_state") as EsignState?
                }
        } else {
            // documentId is unset if no start call has run in this process, e.g. after recreation.
            response.documentId = if (this::documentId.isInitialized) documentId else null
            // Only the response fields change; the when below still dispatches on the original
            // responseCode, so a result with no data and code 0 reaches the else branch and keeps
            // "unknown error".
            response.code = 1002
            response.errorCode = 1002
            response.message = "unknown error"
        }

        // Retrieve the response listener, prioritizing the weak reference
        val listener =
            activityResponseListener?.get() ?: responseListener
        when (responseCode) {
            1001 -> {
                if (response.message == null) response.message = "Success"
                listener?.onTorvenorSuccess(response)
            }

            TorvenorErrorCode.TORVENOR_PERMISSIONS_REQUIRED.errorCode -> {
                // Overwrites any error_code extra with the result code itself.
                response.errorCode = responseCode
                listener?.onTorvenorFailure(response)
            }

            else -> {
                if (response.message == null) response.message = "Failure"
                // Only reachable as null on the no-data path, since the data path always sets a
                // screen.
                if (response.screen == null) response.screen = "starting_torvenor"

                listener?.onTorvenorFailure(response)
            }
        }
    }

    /**
     * Launches the e-sign flow for a given document and customer.
     *
     * @param documentId The ID of the document to be e-signed.
     * @param identifier The identifier of the customer.
     * @param tokenId An optional token ID.
     */
    fun start(
        documentId: String,
        identifier: String,
        tokenId: String?,
    ) {
        this.start(documentId, identifier, tokenId, null)
    }

    /**
     * Launches the e-sign flow for a given document and customer, with an optional token and additional data.
     *
     * @param documentId The ID of the document to be e-signed.
     * @param identifier The identifier of the customer.
     * @param tokenId An optional token ID.
     * @param additionalData An optional map of additional data.
     * @throws TorvenorException if the [init] method has not been called or if a response listener is not implemented.
     */
    fun start(
        documentId: String,
        identifier: String,
        tokenId: String?,
        additionalData: HashMap<String, String>?,
    ) {
        // Assigned before the init checks, so it changes even if start then throws.
        this.documentId = documentId

        if (activityLauncher == null || intent == null)
            throw TorvenorException(TorvenorErrorCode.INIT_NOT_CALLED)

        // Checked on every start because the weak listener may have been cleared since init.
        if (activityResponseListener?.get() == null && responseListener == null)
            throw TorvenorException(TorvenorErrorCode.UNIMPLEMENTED_RESPONSE_LISTENER)

        // Extras go onto the one shared intent; a null tokenId or additionalData overwrites the
        // previous call's value with null rather than keeping it.
        intent?.putExtra("customer_identifier", identifier)
        intent?.putExtra("document_id", documentId)
        intent?.putExtra("token_id", tokenId)
        intent?.putExtra("additional_data", additionalData)
        // Non-null here, as checked at the top of this method.
        activityLauncher!!.launch(intent!!)
    }

    /**
     * Initializes the SDK with the given fragment, config, and optional listeners.
     *
     * @param fragment The fragment to be initialized.
     * @param config The [TorvenorConfig] object with the necessary configuration.
     * @param additionalFunctionalInterfaces Optional [AdditionalFunctionalInterfaces] to handle specific events.
     */
    fun init(
        fragment: Fragment,
        config: TorvenorConfig,
        additionalFunctionalInterfaces: AdditionalFunctionalInterfaces<TorvenorEsignStateObject>?,
    ) {
        // As in the activity overload, this must precede createIntent.
        this.additionalFunctionalInterfaces = additionalFunctionalInterfaces

        if (fragment is TorvenorResponseListener)
            activityResponseListener = WeakReference(fragment)

        // requireActivity throws IllegalStateException if the fragment is not attached; the intent
        // and receivers use the host activity as context.
        createIntent(fragment.requireActivity(), config)

        activityLauncher =
            fragment.registerForActivityResult(
                StartActivityForResult(),
                this,
            )
    }

    /**
     * Initializes the SDK with the given activity and config.
     *
     * @param activity The activity to be initialized.
     * @param config The [TorvenorConfig] object with the necessary configuration.
     */
    fun init(
        activity: ComponentActivity,
        config: TorvenorConfig,
    ) {
        // This overload leaves additionalFunctionalInterfaces as it was, so the toolbar
        // registration in createIntent follows any value from an earlier init.
        if (activity is TorvenorResponseListener)
            activityResponseListener = WeakReference(activity)

        createIntent(activity, config)

        activityLauncher =
            activity.registerForActivityResult(
                StartActivityForResult(),
                this,
            )
    }

    /**
     * Initializes the SDK with the given fragment and config.
     *
     * @param fragment The fragment to be initialized.
     * @param config The [TorvenorConfig] object with the necessary configuration.
     */
    fun init(
        fragment: Fragment,
        config: TorvenorConfig,
    ) {
        if (fragment is TorvenorResponseListener)
            activityResponseListener = WeakReference(fragment)

        createIntent(fragment.requireActivity(), config)

        activityLauncher =
            fragment.registerForActivityResult(
                StartActivityForResult(),
                this,
            )
    }

    /**
     * Creates an intent to launch the `TorvenorActivity`.
     * It also registers the broadcast receivers for gateway and toolbar click events.
     *
     * @param activity The context from which to create the intent.
     * @param config The [TorvenorConfig] object with the necessary configuration.
     */
    private fun createIntent(
        activity: Context,
        config: TorvenorConfig,
    ) {
        // The intent targets TorvenorActivity, and the receiver is registered again on every call.
        intent = Intent(activity, TorvenorActivity::class.java)
        intent?.putExtra("config", config)
        intent?.putExtra("aar_version", "4.0.7")
        intent?.putExtra("navigation_graph", R.navigation.esign)

        // Register the main event receiver
        tlbRegisterReceiver(
            activity,
            eventBroadcastReceiver,
            IntentFilter("in.torvenor.sdk.gateway.event"),
        )

        // Register the toolbar click receiver if the interface is provided
        if (additionalFunctionalInterfaces != null)
            // The same receiver object is registered under a second filter; one unregisterReceiver
            // call removes both registrations.
            tlbRegisterReceiver(
                activity,
                eventBroadcastReceiver,
                IntentFilter("toolbar_item_click"),
            )
    }

    /**
     * Updates the configuration for the current e-sign operation.
     *
     * @param config The new [TorvenorConfig] object.
     * @throws TorvenorException if the SDK has not been initialized.
     */
    @Throws(TorvenorException::class)
    fun setConfig(config: TorvenorConfig) {
        if (activityLauncher == null || intent == null) {
            throw TorvenorException(TorvenorErrorCode.INIT_NOT_CALLED)
        }

        // Mutates the shared intent, so only launches after this call see the new config.
        intent?.putExtra("config", config)
    }

    /**
     * Unregisters the event broadcast receiver.
     *
     * @param context The context to unregister the receiver from.
     */
    fun unRegisterEvent(context: Context) {
        // A null intent means createIntent never ran, so there is nothing to unregister.
        if (intent == null) {
            return
        }

        try {
            // unregisterReceiver throws IllegalArgumentException for an unregistered receiver,
            // such as on a second call; that is ignored here.
            context.unregisterReceiver(eventBroadcastReceiver)
        } catch (_: Exception) {
        }
    }
}
