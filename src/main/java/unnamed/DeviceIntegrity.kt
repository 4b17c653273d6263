package unnamed

import android.os.Build

/** A build signed with test keys counts as compromised. */
object DeviceIntegrity {
    @JvmStatic
    fun isCompromised(): Boolean = Build.TAGS?.contains("test-keys") == true
}
