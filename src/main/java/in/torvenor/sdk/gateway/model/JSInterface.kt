/*
 * Pairs an object with the name under which loadUrl exposes it to page JavaScript.
 */
package `in`.torvenor.sdk.gateway.model

import androidx.annotation.Keep

@Keep
class JSInterface(val name: String, val interfaceObject: Any)
