/*
 * Holds caller-set display options and modes in a Serializable object. Logo, theme, button and
 * extra fields start null, while environment, serviceMode and kycMode start at PRODUCTION, OTP and
 * WORKFLOW.
 */
package `in`.torvenor.sdk.gateway.model

import androidx.annotation.Keep

import `in`.torvenor.sdk.gateway.enums.TorvenorEnvironment
import `in`.torvenor.sdk.gateway.enums.TorvenorServiceMode
import `in`.torvenor.sdk.gateway.enums.KycMode

import java.io.Serializable

@Keep
class TorvenorConfig : Serializable {
    var logo: String? = null
    var theme: TorvenorTheme? = null
    var closeButton: Int? = null
    var faqButton: Int? = null
    var otherParams: OtherParams? = null

    var environment = TorvenorEnvironment.PRODUCTION
    var serviceMode = TorvenorServiceMode.OTP
    var kycMode = KycMode.WORKFLOW
}
