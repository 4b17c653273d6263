package unnamed

import android.content.Context

/** Home-screen root check (an `su` binary on the device). */
class SafetyNetListener(private val context: Context) {
    fun isRooted(): Boolean = RootDetector.isRooted(context)
}
