package unnamed

/** Callback from a list row, dialog or sheet: which item, which action, and its data. */
fun interface CustomerActionListener {
    fun onAction(position: Int, action: Int, data: Any)

    /**
     * The OTP dialog's report that a code was verified: reaches onAction(extraId, action, true).
     * The code and the host screen ride along but hosts only learn that it was verified.
     */
    fun customerActionListener(action: Int, extraId: Int?, otp: String, host: Any) {
        onAction(extraId ?: 0, action, true)
    }
}
