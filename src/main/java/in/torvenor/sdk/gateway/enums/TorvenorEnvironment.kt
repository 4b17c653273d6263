package `in`.torvenor.sdk.gateway.enums

import androidx.annotation.Keep

/** Which gateway the SDK talks to. */
@Keep
enum class TorvenorEnvironment {
    PRODUCTION,
    SANDBOX,
}
