package com.beltenor.brigade.data.models

/**
 * A six-digit code sent for a number (mobile or Aadhaar), as the OTP dialog submits it in mode 4.
 */
data class RegisterMobileVerifyOTPRequest(
    val mobileNo: String,
    val otp: String,
    val registrationType: String,
    val isTermsMandatory: Boolean
)
