package `in`.torvenor.sdk.gateway.enums

import androidx.annotation.Keep

/** Errors the SDK reports, each with the code sent back as the result code and a message. */
@Keep
enum class TorvenorErrorCode(val errorCode: Int, val message: String) {
    INIT_NOT_CALLED(1003, "init must be called before start"),
    UNIMPLEMENTED_RESPONSE_LISTENER(1004, "No TorvenorResponseListener is set"),
    TORVENOR_PERMISSIONS_REQUIRED(1005, "Required permissions were not granted"),
    ESP_APP_NOT_INSTALLED(1006, "The e-sign service provider's app is not installed"),
}
