/*
 * Bundles the access and refresh token strings with a non-null RegistrationUser.
 */
package com.beltenor.brigade.data.models

data class RegistrationResponse(
    val accessToken: String,
    val refreshToken: String,
    val user: RegistrationUser
)
