/*
 * Carries a token pair together with an EmpItem record as one immutable response value.
 */
package com.beltenor.brigade.data.models

data class OtpEmpResponse(
    val token:String,
    val userDetails: EmpItem,
    val refreshToken:String
)
