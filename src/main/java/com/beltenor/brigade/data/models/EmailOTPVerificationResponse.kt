package com.beltenor.brigade.data.models

/**
 * Reply to an e-mail code check: the HTTP code it came with (200 when the code was accepted) and
 * the server's message.
 */
data class EmailOTPVerificationResponse(
    val httpStatusCode: Int,
    val message: String?
)
