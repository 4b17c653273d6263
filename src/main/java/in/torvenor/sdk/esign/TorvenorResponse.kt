package `in`.torvenor.sdk.esign

import androidx.annotation.Keep
import `in`.torvenor.sdk.esign.model.EsignState

/**
 * Torvenor Response class
 *
 * @property documentId Torvenor Document ID
 * @property screen Screen where response is produced
 * @property message Information about the response
 * @property code Response code
 * @property errorCode Error Code which occurred in response
 * @property txnId Transection ID in response
 * @property npciTxnId Transection ID for NPCI transection
 * @property esignState Status of E-sign operation
 * @property failingUrl url for which response produced
 * @property stackTrace Stack trace for reported error.
 */
@Keep
class TorvenorResponse {
    /**
     * Every field is nullable; onActivityResult fills them from the result intent or from fixed
     * fallbacks.
     */
    var documentId: String? = null
    var screen: String? = null
    var message: String? = null
    /**
     * code holds the activity result code; 1001 is reported through onTorvenorSuccess.
     */
    var code: Int? = null
    var errorCode: Int? = null
    var txnId: String? = null
    var npciTxnId: String? = null
    var esignState: EsignState? = null
    var failingUrl: String? = null
    var stackTrace: String? = null

    /**
     * Includes every field, stackTrace too; null fields print as the text "null".
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder("TorvenorResponse(")
        sb.append("documentId=")
        sb.append(documentId)
        sb.append(", screen=")
        sb.append(screen)
        sb.append(", message=")
        sb.append(message)
        sb.append(", code=")
        sb.append(code)
        sb.append(", errorCode=")
        sb.append(errorCode)
        sb.append(", txnId=")
        sb.append(txnId)
        sb.append(", npciTxnId=")
        sb.append(npciTxnId)
        sb.append(", esignState=")
        sb.append(esignState)
        sb.append(", failingUrl=")
        sb.append(failingUrl)
        sb.append(", stackTrace=")
        sb.append(stackTrace)
        sb.append(')')
        return sb.toString()
    }
}
