package unnamed

/** Result of the device checks at sign-in: a failure message, or nothing to report. */
interface SecurityCheckListener {
    fun onCheckFailed(message: String)
    fun onDefaultAction()
}
