/*
 * The screen and state are set at construction. Success, message, error code and result stay null
 * until the caller assigns them.
 */
package `in`.torvenor.sdk.esign.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class LastState(screen: String, state: String) : Serializable {
    var screen: String
    var state: String
    var success: Boolean? = null
    var message: String? = null
    var errorCode: String? = null
    var result: SuccessResult? = null

    init {
        this.screen = screen
        this.state = state
    }
}
