/*
 * Carries a reply's status code, message and token status, with no further payload.
 */
package com.beltenor.brigade.data.models

data class ProfileRequestResponse(
    val status: Int,
    val message: String,
    val tokenStatus:Int,

)
