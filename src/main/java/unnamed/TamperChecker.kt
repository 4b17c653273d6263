package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import com.beltenor.brigade.misc.TamperCheckException

/**
 * App-integrity checks; each switched-on check that fails throws TamperCheckException with its
 * code: 1 no signature, 2 not installed from a store, 3 debuggable.
 */
class TamperChecker(private val context: Context) {
    var verifySignature = true
    var verifyInstaller = true
    var verifyDebuggable = true

    @Suppress("DEPRECATION")
    fun checkTamper() {
        if (verifySignature) {
            val info = context.packageManager.getPackageInfo(context.packageName, android.content.pm.PackageManager.GET_SIGNATURES)
            if (info.signatures.isNullOrEmpty()) throw TamperCheckException(1)
        }
        if (verifyInstaller && context.packageManager.getInstallerPackageName(context.packageName) == null) {
            throw TamperCheckException(2)
        }
        if (verifyDebuggable && context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            throw TamperCheckException(3)
        }
    }
}
