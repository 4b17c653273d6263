package unnamed

/** A bank account as the save call sends it (the "bankAccount" part). */
open class BankDetailsRequest(
    val accountNumber: String,
    val accountType: String,
    val bankName: String,
    val ifsc: String,
    val trailChequeAttachment: String?,
)

/** A sales manager saving a channel partner's bank account: the same fields plus the partner. */
class SMBankDetailsRequest(
    accountNumber: String,
    accountType: String,
    bankName: String,
    val channelPartnerId: String,
    ifsc: String,
    trailChequeAttachment: String?,
) : BankDetailsRequest(accountNumber, accountType, bankName, ifsc, trailChequeAttachment)
