package unnamed

/** Outcome a UPI app reports for a payment or mandate. */
enum class TransactionStatus {
    FAILURE,
    SUCCESS,
    SUBMITTED,
}
