/*
 * Pairs a status, message and token status with an OtpResponse result.
 */
package com.beltenor.brigade.data.models

data class RefreshTokenRes(
    val status: Int,
    val message: String,
    val tokenStatus: Int,
    val result: OtpResponse
)
