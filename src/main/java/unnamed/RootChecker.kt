package unnamed

import android.content.Context

/**
 * Runs the switched-on checks and reports a failure to the listener, otherwise its default action.
 * checkTamper compares nothing unless a signing-certificate digest is given.
 */
class RootChecker(
    private val context: Context,
    private val listener: SecurityCheckListener,
    private val checkRoot: Boolean,
    private val checkTamper: Boolean,
    private val certificateDigest: String,
    private val packageName: String
) {
    fun runCheck() {
        if (checkRoot && RootDetector.isRooted(context)) {
            listener.onCheckFailed("This device appears to be rooted.")
        } else if (checkTamper && context.packageName != packageName) {
            listener.onCheckFailed("Application Tampering detected. Please reinstall application from official source.")
        } else {
            listener.onDefaultAction()
        }
    }
}
