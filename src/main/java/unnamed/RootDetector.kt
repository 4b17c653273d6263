package unnamed

import android.content.Context
import java.io.File

/** Root check: an `su` binary on one of the usual paths. */
object RootDetector {
    private val SU_PATHS = listOf(
        "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
        "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su", "/su/bin/su"
    )

    @JvmStatic
    fun isRooted(context: Context): Boolean = SU_PATHS.any { File(it).exists() }
}
