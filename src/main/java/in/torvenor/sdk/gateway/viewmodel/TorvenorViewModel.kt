/*
 * Keeps transaction, document and configuration values in a ViewModel so they outlive
 * configuration changes, and formats color resources as hex.
 */
package `in`.torvenor.sdk.gateway.viewmodel

import android.content.Context
import androidx.annotation.Keep
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import `in`.torvenor.sdk.gateway.model.StateHolder

@Keep
class TorvenorViewModel : ViewModel() {
    var txnId: String? = null
    var tokenId: String? = null
    /**
     * Reading identifier, documentId or config before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var identifier: String
    lateinit var documentId: String
    lateinit var config: TorvenorConfig
    var navigationGraph: Int = 0
    var mode: String? = null
    val currentState = StateHolder<Any>()
    var additionalData: HashMap<String, String>? = null
    var aarVersion = "4.0.7"
    fun getColorObject(context: Context, primaryColor: Int): String {
        var colorString = "#3F51B5"
        try {
            // toHexString keeps the alpha byte, so opaque 0xFF000000 gives "#ff000000". Any
            // exception, such as a missing resource, leaves the fallback.
            colorString = "#${Integer.toHexString(ContextCompat.getColor(context, primaryColor))}"
        } catch (e: Exception) {

        }
        return colorString
    }
}
