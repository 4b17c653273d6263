/*
 * Bridges page JavaScript to the app: sendEvent wraps the raw event string in an intent with a
 * fixed action and broadcasts it only to the host app's own package.
 */
package `in`.torvenor.sdk.gateway.interfaces

import android.content.Intent
import android.webkit.JavascriptInterface

import androidx.annotation.Keep

import `in`.torvenor.sdk.gateway.ui.WebviewFragmentListener

@Keep
class GatewayEventListener(val eventListener: EventCallback) {
    @JavascriptInterface
    fun sendEvent(gatewayEventSting: String) {
        // The callback must also be a WebviewFragmentListener, or this cast throws
        // ClassCastException.
        val listener = eventListener as WebviewFragmentListener
        val intent = Intent()
        intent.action = "in.torvenor.sdk.gateway.event"
        intent.putExtra("data", gatewayEventSting)
        // With no attached activity, the event is dropped.
        listener.getWebviewFragment().activity?.let { activity ->
            intent.setPackage(activity.packageName)
            activity.sendBroadcast(intent)
        }
    }

    interface EventCallback
}
