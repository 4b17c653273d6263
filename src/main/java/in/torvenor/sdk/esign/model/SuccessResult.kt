package `in`.torvenor.sdk.esign.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Built from last_state.result, where missing keys arrive as empty strings.
 */
@Keep
class SuccessResult(txnId: String, docId: String, message: String) :
    Serializable
