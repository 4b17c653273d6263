package com.beltenor.brigade.data.models

/**
 * Reply to a request for a fresh code: the HTTP code (200 when a code was sent) and the server's
 * message.
 */
data class ResendOTPResponse(
    val httpStatusCode: Int,
    val message: String?
)
