/*
 * Bridges the WebView page to the native signing capture flow. The page calls sendEsignEvent,
 * which records the event on the fragment's view model and builds an intent for the external
 * capture app. The intent carries the page-supplied imgUrl, an environment label and a fixed
 * return URL. If some app can handle the intent, the fragment's upiIntentLauncher starts it. If
 * none can, the user sees a toast and the fragment closes with the app-not-installed error.
 */
package `in`.torvenor.sdk.esign.interfaces

import android.content.Intent
import android.webkit.JavascriptInterface
import android.widget.Toast
import androidx.annotation.Keep
import `in`.torvenor.sdk.esign.model.EsignEvent
import `in`.torvenor.sdk.esign.ui.EsignFragment
import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.enums.TorvenorErrorCode

@Keep
internal class EsignListener(var listener: EsignEventListener) {

    interface EsignEventListener

    @JavascriptInterface
    fun sendEsignEvent(
        eventType: String?, message: String?, imgUrl: String?,
        errorCode: String?, errorMsg: String?, data: String?,
    ) {
        // The listener must be an EsignFragment, or this cast throws.
        val esignFragment = (listener as EsignFragment)
        esignFragment.esignViewModel.event = EsignEvent(
            eventType, message, imgUrl,
            errorCode, errorMsg, data,
        )
        // Only PRODUCTION maps to "PROD". Any other environment value is sent as "PREPROD".
        val env: String = when (esignFragment.torvenorViewModel.config.environment) {
            TorvenorEnvironment.PRODUCTION -> {
                "PROD"
            }
            else -> {
                "PREPROD"
            }
        }
        // Hand the signing request over to the ESP biometric capture app
        val upiIntent = Intent()
        upiIntent.action = "com.nsdl.egov.esign.rdservice.fp.CAPTURE"
        upiIntent.putExtra("msg", imgUrl)
        upiIntent.putExtra("env", env)
        upiIntent.putExtra("returnUrl", "com.torvenor.in.esign2sdk")

        // resolveActivity returns null when no installed activity accepts this action, which leads
        // to the failure branch.
        if (upiIntent.resolveActivity(esignFragment.requireContext().packageManager) != null) {
            esignFragment.upiIntentLauncher.launch(upiIntent)
        } else {
            // JavascriptInterface calls arrive on a WebView background thread, so the toast and
            // the close call are posted to the UI thread.
            esignFragment.requireActivity().runOnUiThread {
            Toast.makeText(
                esignFragment.requireContext(),
                TorvenorErrorCode.ESP_APP_NOT_INSTALLED.message,
                Toast.LENGTH_SHORT,
            ).show()
            esignFragment.close(
                1002,
                TorvenorErrorCode.ESP_APP_NOT_INSTALLED.message,
                TorvenorErrorCode.ESP_APP_NOT_INSTALLED.errorCode,
                esignFragment.viewModel.getUrl(
                    esignFragment.torvenorViewModel,
                    esignFragment.requireContext(),
                ),
            )
            }
        }
    }
}
