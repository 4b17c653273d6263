package `in`.torvenor.sdk.gateway.viewmodel

import android.content.Context
import androidx.annotation.Keep
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import unnamed.aa4
import unnamed.bn2
import unnamed.w90

@Keep
class TorvenorViewModel : aa4() {
    var txnId: String? = null
    var tokenId: String? = null
    /**
     * Reading any lateinit field before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var identifier: String
    lateinit var documentId: String
    lateinit var config: TorvenorConfig
    var navigationGraph: Int = 0
    var mode: String? = null
    val currentState = bn2<Any>()
    var additionalData: HashMap<String, String>? = null
    var aarVersion = "4.0.7"
    fun getColorObject(context: Context, primaryColor: Int): String {
        var colorString = "#3F51B5"
        try {
            // Integer.toHexString drops leading zeros, so 0xFF3F51B5 gives "#ff3f51b5". If the
            // call throws, "#3F51B5" is returned.
            colorString = "#${Integer.toHexString(w90.b.a(context, primaryColor))}"
        } catch (e: Exception) {

        }
        return colorString
    }
}
