package com.beltenor.brigade.data.models

/**
 * Asks for a fresh code to the given e-mail address.
 */
data class ResendOTPRequest(
    val email: String
)
