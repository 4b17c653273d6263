/*
 * Serializable holder of the transaction id, document id and message from a successful step.
 */
package `in`.torvenor.sdk.esign.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class SuccessResult(val txnId: String, val docId: String, val message: String) :
    Serializable
