package `in`.torvenor.sdk.esign.interfaces

import android.content.Intent
import android.net.Uri
import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import `in`.torvenor.sdk.esign.ui.EsignFragment

@Keep
internal class AndroidListener(var androidEventListener: AndroidEventListener) {

    interface AndroidEventListener

    /**
     * Returns the installed apps able to handle the given intent URL, as reported by the fragment.
     * @param intentUrl UPI intent URL.
     */
    @JavascriptInterface
    fun getInstalledApps(intentUrl: String): String? {
        // The listener must be an EsignFragment, or this cast throws ClassCastException.
        return (androidEventListener as EsignFragment).findUpiAppPackages(intentUrl)
    }

    /**
     * Opens the intent URL in the given UPI app, or reports back to the page when it is not installed.
     * @param packageName The package name of the UPI app to be opened.
     * @param intentUrl UPI intent URL.
     */

    @JavascriptInterface
    fun openUpiIntent(packageName: String, intentUrl: String) {
        val esignFragment = (androidEventListener as EsignFragment)
        val upiIntent = Intent(Intent.ACTION_VIEW)
        upiIntent.data = Uri.parse(intentUrl)
        upiIntent.setPackage(packageName)
        // resolveActivity is null when nothing in that package handles the URL, so the page gets
        // code 1101.
        if (upiIntent.resolveActivity(esignFragment.requireContext().packageManager) != null) {
            esignFragment.esignResultLauncher.launch(upiIntent)
        } else {
            esignFragment.sendResultToWeb(1101, "UPI app not install in phone", false)
        }
    }

    @JavascriptInterface
    fun sendEvent(eventType: String?, eventName: String?, data: String?) {
        val esignFragment = (androidEventListener as EsignFragment)
        esignFragment.requireActivity().runOnUiThread { esignFragment.handleRequestError(data, null) }
    }

    /**
     * Same as sendEvent, but errorMsg is forwarded instead of null.
     */
    @JavascriptInterface
    fun sendFailureEvent(eventType: String?, eventName: String?, data: String?, errorMsg: String?) {
        val esignFragment = (androidEventListener as EsignFragment)
        esignFragment.requireActivity().runOnUiThread { esignFragment.handleRequestError(data, errorMsg) }
    }
}
