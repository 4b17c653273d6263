package `in`.torvenor.sdk.gateway.enums

import androidx.annotation.Keep

/** How the signer authenticates: Aadhaar OTP, fingerprint or iris. */
@Keep
enum class TorvenorServiceMode {
    OTP,
    FP,
    IRIS,
}
