package unnamed

/** Told when a spotlight tutorial closes, so the next one can follow. */
interface TutorialCallback {
    fun onDismiss()
    fun showCustomerManagementTutorial() {}
}
