package unnamed

/** A host told that the OTP dialog was closed, with the id and address it was opened for. */
interface CustomActionListener {
    fun onActionOTPDialog(action: Int, extraId: Int?, email: String)
}
