/*
 * Holds a single non-null token string and nothing else.
 */
package com.beltenor.brigade.data.models

data class ForgotPasswordResponse(
    val token:String
)
