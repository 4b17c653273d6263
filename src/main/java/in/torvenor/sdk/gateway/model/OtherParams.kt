package `in`.torvenor.sdk.gateway.model

import androidx.annotation.Keep
import java.io.Serializable

/** Further gateway options; whitelabelType picks a white-label variant of the gateway pages. */
@Keep
class OtherParams : Serializable {
    var whitelabelType: String? = null
}
