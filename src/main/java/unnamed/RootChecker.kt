package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.security.MessageDigest

/**
 * Runs the switched-on checks and reports a failure to the listener, otherwise its default action.
 * checkTamper compares the package name, and the signing certificate only when a digest is given: in
 * the form the sign-in screens compare the same value in, uppercase hex of the first certificate's "SHA".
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
        } else if (checkTamper && (context.packageName != packageName || certificateDigest.isNotEmpty() && certificateDigest != signingDigest())) {
            listener.onCheckFailed("Application Tampering detected. Please reinstall application from official source.")
        } else {
            listener.onDefaultAction()
        }
    }

    private fun signingDigest(): String? {
        val signers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                ?.let { if (it.hasMultipleSigners()) it.apkContentsSigners else it.signingCertificateHistory }
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures
        }
        return signers?.firstOrNull()?.let { MessageDigest.getInstance("SHA").digest(it.toByteArray()).joinToString("") { b -> "%02X".format(b) } }
    }
}
