/*
 * Hosts the eSign flow in the WebView that WebviewFragment provides, and connects that page to
 * Android. onCreate adds JavaScript bridges to the shared view model, choosing them by the service
 * mode held in the activity-scoped torvenorViewModel. The bridges call back into this fragment to
 * list UPI apps, report outcomes and close. sendResultToWeb passes outcomes back to the page on
 * the main thread. close sends the final outcome to the host as a fragment result.
 */
package `in`.torvenor.sdk.esign.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.beltenor.winnre.larsentoubro.R
import `in`.torvenor.sdk.esign.interfaces.AndroidListener
import `in`.torvenor.sdk.esign.interfaces.EsignListener
import `in`.torvenor.sdk.esign.interfaces.StateChangeListener
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.model.JSInterface
import `in`.torvenor.sdk.gateway.ui.WebviewFragment
import `in`.torvenor.sdk.gateway.viewmodel.TorvenorViewModel
import unnamed.AppInfo
import androidx.core.os.bundleOf
import unnamed.DeferredAction
import unnamed.UpiApps
import unnamed.EsignViewModel
import org.json.JSONException
import org.json.JSONObject
import java.util.LinkedHashSet

class EsignFragment : WebviewFragment(), EsignListener.EsignEventListener, AndroidListener.AndroidEventListener {
    /**
     * Activity-scoped, so fragments of the same activity share it. onCreate reads its
     * config.serviceMode, and handleRequestError passes it when building the failing URL.
     */
    val torvenorViewModel: TorvenorViewModel by activityViewModels()

    /**
     * Scoped to the parent fragment, so requireParentFragment throws IllegalStateException if this
     * fragment is attached directly to an activity. close reads its state, and StateChangeListener
     * gets it in onCreate.
     */
    val esignViewModel: EsignViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { EsignViewModel.FACTORY },
    )

    val upiIntentLauncher = registerForActivityResult(StartActivityForResult()) {
    }

    // Collects the apps that can handle the intent URL, plus the known UPI mandate apps.
    fun findUpiAppPackages(intentUrl: String): String? {
        try {
            // A LinkedHashSet keeps the order in which apps are found, so general handlers are
            // serialized before the mandate-specific apps.
            val list: MutableSet<AppInfo> = LinkedHashSet()

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // setFlags replaces all flags on the intent. It is called only on API 30+, where
                // this flag exists.
                intent.setFlags(Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER)
            }

            // Android 13+ takes ResolveInfoFlags and older versions take an int. With no context,
            // for example when detached, the result is null and nothing is added.
            val resolveInfoList: List<ResolveInfo>? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    context?.packageManager?.queryIntentActivities(
                        intent,
                        PackageManager.ResolveInfoFlags.of(0)
                    )
                else context?.packageManager?.queryIntentActivities(
                    intent,
                    0
                )
            resolveInfoList?.forEach { resolveInfo ->
                val packageName: String = resolveInfo.activityInfo.packageName
                // getAppInfo can throw NameNotFoundException. The catch below turns that into a
                // null result for the whole lookup.
                val appInfo = getAppInfo(packageName)

                list.add(appInfo)
            }

            val upiMandatePrefix = "upi://mandate"
            if (intentUrl.contains(upiMandatePrefix)) {
                for (intentAppPackageName in UpiApps.upiMandatePackages()) {
                    // setPackage narrows the query to that one package. An app with no matching
                    // activity returns an empty list and adds nothing. The same intent is reused,
                    // so it keeps the last package set.
                    intent.setPackage(intentAppPackageName)

                    val intentAppResolveInfoList: List<ResolveInfo>? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                            context?.packageManager?.queryIntentActivities(
                                intent,
                                PackageManager.ResolveInfoFlags.of(0)
                            )
                        else context?.packageManager?.queryIntentActivities(
                            intent,
                            0
                        )
                    intentAppResolveInfoList?.forEach { resolveInfo ->
                        val intentAppPackageName: String = resolveInfo.activityInfo.packageName
                        val intentAppInfo = getAppInfo(intentAppPackageName)

                        list.add(intentAppInfo)
                    }
                }
            }

            // Any exception before this point makes the method return null instead of a list.
            return UpiApps.serialize(list).toString()
        } catch (e: Exception) {
        }

        return null
    }

    val esignResultLauncher = registerForActivityResult(StartActivityForResult()) {
        // Only RESULT_CANCELED is handled. The page is told -3 with status false, and other result
        // codes are ignored.
        if (it.resultCode == Activity.RESULT_CANCELED) {
            sendResultToWeb(-3, "User cancelled Torvenor Webview!", false)
        }
    }

    fun sendResultToWeb(responseCode: Int, message: String, isSuccess: Boolean) {
        try {
            // Builds {status, message, statusCode}. Posting DeferredAction to the main looper
            // delivers it on the UI thread even when a bridge calls this from another thread.
            val jsonObject = JSONObject()
            jsonObject.put("status", isSuccess)
            jsonObject.put("message", message)
            jsonObject.put("statusCode", responseCode)
            Handler(Looper.getMainLooper()).post(DeferredAction(this, jsonObject, responseCode, message))
        } finally {

        }
    }

    fun handleRequestError(message: String?, errorCode: String?) {
        // A non-null errorCode gives -1000 and null gives 1001. The same value goes in as both
        // responseCode and errorCode. A null message throws NullPointerException at message!!.
        val responseCode = if (errorCode != null) -1000 else 1001
        close(
            responseCode,
            message!!,
            responseCode,
            viewModel.getUrl(torvenorViewModel, requireContext()),
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    private fun getAppInfo(packageName: String): AppInfo {
        val appInfo = AppInfo()
        appInfo.packageName = packageName

        val applicationLabel: CharSequence? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context?.packageManager?.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(0)
                )?.let { context?.packageManager?.getApplicationLabel(it) }
            else context?.packageManager?.getApplicationInfo(
                packageName,
                0
            )?.let { context?.packageManager?.getApplicationLabel(it) }
        // If the label lookup returned null, toString stores the text "null". versionName below
        // works the same way.
        appInfo.appName = applicationLabel.toString()

        val packageInfo: PackageInfo? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                context?.packageManager?.getPackageInfo(
                    packageName,
                    PackageManager.PackageInfoFlags.of(0)
                )
            else context?.packageManager?.getPackageInfo(
                packageName,
                0
            )
        appInfo.versionName = packageInfo?.versionName.toString()

        // Uses longVersionCode on API 28+ and widens the older int versionCode on earlier
        // versions. It is null when there is no context.
        appInfo.versionCode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo?.longVersionCode
            else packageInfo?.versionCode?.toLong()
        return appInfo
    }

    override fun close(responseCode: Int, message: String, errorCode: Int, failingUrl: String?) {
        super.close(responseCode, message, errorCode, failingUrl)
        val bundle = bundleOf(
            "message" to message,
            "response_code" to responseCode,
            "screen_name" to esignViewModel.state?.lastState?.screen,
            "esign_state" to esignViewModel.state,
            "error_code" to errorCode,
            "failing_url" to failingUrl,
        )

        // The message is parsed only to test whether it is a JSON object. A JSON array or plain
        // text throws and counts as false.
        val isJsonObject = try {
            JSONObject(message)
            true
        } catch (e: JSONException) {
            false
        }


        // A JSON message is replaced by "Authentication Success", and npci_txn_id is copied if
        // present. For example, {"npci_txn_id":"X1"} gives message "Authentication Success" and
        // npci_txn_id "X1".
        if (isJsonObject) {
            try {
                val jsonObject = JSONObject(message)
                if (jsonObject.has("npci_txn_id")) {
                    bundle.putString("npci_txn_id", jsonObject.getString("npci_txn_id"))
                }
                bundle.putString("message", "Authentication Success")
            } catch (e: JSONException) {

            }
        } else {
            // Plain text is kept unchanged, the same value bundleOf already put.
            bundle.putString("message", message)
        }
        // The result is posted on the activity's fragment manager under "torvenor_result", so
        // listeners must register there.
        requireActivity().supportFragmentManager.setFragmentResult(
            "torvenor_result",
            bundle,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d("TAG", "onCreate: signFag")
        super.onCreate(savedInstanceState)
        viewModel.cancelMessage = R.string.esign_cancel_message
        // androidListener is always added. androidEsignListener is added only in FP or IRIS mode.
        // The state listener is always added, which also resolves esignViewModel, so a parent
        // fragment must exist by onCreate.
        viewModel.jsInterfaces += JSInterface("androidListener", AndroidListener(this))
        if (torvenorViewModel.config.serviceMode == TorvenorServiceMode.FP || torvenorViewModel.config.serviceMode == TorvenorServiceMode.IRIS) {
            viewModel.jsInterfaces += JSInterface("androidEsignListener", EsignListener(this))
        }
        viewModel.jsInterfaces += JSInterface("androidStateChangeListener", StateChangeListener(esignViewModel))

    }

    companion object {
        const val DEFAULT_STATUS = 0
    }

}
