package com.beltenor.brigade.data.models

/**
 * Reply to a mode-4 code check: the HTTP code (200 when the code was accepted), the server's
 * message and, when the check opens a session, its tokens.
 */
data class PreRegistrationOTPVerifyResponse(
    val httpStatusCode: Int,
    val message: String?,
    val data: OtpResponse?
)
