package unnamed

import com.beltenor.brigade.utils.WingmanApp

/** The key of the last token-check decryption, and the fallback that uses the config's gcm key. */
class ResponseDecoder {
    companion object {
        @JvmField
        var key: String = ""

        /** Decrypts with jsonConfig.gcmKey of the stored config ("" when there is none). */
        fun fallbackDecode(encrypted: String): String {
            val gcmKey = UserPrefs.getConfig(WingmanApp.ServiceLocator.getContext())?.jsonConfig?.gcmKey ?: ""
            return decryptAes(encrypted, gcmKey)
        }
    }
}
