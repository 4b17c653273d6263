package `in`.torvenor.sdk.gateway.ui

import androidx.annotation.Keep
import `in`.torvenor.sdk.gateway.interfaces.GatewayEventListener

/** The gateway's JS event bridge reaches its hosting fragment through this. */
@Keep
interface WebviewFragmentListener : GatewayEventListener.EventCallback {
    fun getWebviewFragment(): WebviewFragment
}
