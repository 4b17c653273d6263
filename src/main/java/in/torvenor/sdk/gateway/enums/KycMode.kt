package `in`.torvenor.sdk.gateway.enums

import androidx.annotation.Keep

/** How KYC runs within the signing flow. */
@Keep
enum class KycMode {
    WORKFLOW,
}
