package com.beltenor.brigade.data.models

/**
 * A code sent to an e-mail address, as the OTP dialog submits it.
 */
data class EmailOTPVerificationRequest(
    val email: String,
    val otp: String
)
