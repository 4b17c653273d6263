/*
 * Holds a token and a cpId string, both required and non-null.
 */
package com.beltenor.brigade.data.models

data class LoginResponse(
    val token : String,
    val cpId : String
)
