package unnamed

/** Keys of the e-sign SDK's own Firebase project; placeholders here. */
object SdkCredentials {
    fun apiKey(): String = "sdk-api-key-placeholder"
    fun appId(): String = "1:000000000000:android:0000000000000000"
    fun projectId(): String = "sdk-project-placeholder"
    fun senderId(): String = "000000000000"
}
