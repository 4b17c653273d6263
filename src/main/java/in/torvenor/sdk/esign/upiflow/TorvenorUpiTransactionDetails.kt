/*
 * Immutable record of one UPI transaction's outcome. Every field except the status may be null,
 * and @Keep stops shrinking from renaming it.
 */
package `in`.torvenor.sdk.esign.upiflow

import androidx.annotation.Keep
import unnamed.TransactionStatus

@Keep
data class TorvenorUpiTransactionDetails(
    val transactionId: String?,
    val responseCode: String?,
    val approvalRefNo: String?,
    val transactionStatus: TransactionStatus,
    val transactionRefId: String?,
    val amount: String?,
)
