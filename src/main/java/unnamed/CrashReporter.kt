package unnamed

/**
 * Crash-report sink of the e-sign SDK, looked up as a component of its own Firebase app. This app
 * registers none, so the lookup fails and the SDK reports nothing.
 */
interface CrashReporter {
    fun recordException(throwable: Throwable)
    fun setUserId(identifier: String)
    fun setCustomKey(key: String, value: String)
    fun setTokenId(hasToken: Boolean)
}
