/*
 * Carries a non-null access token and refresh token together with a user record.
 */
package com.beltenor.brigade.data.models

data class registrationFromMohur(
    val accessToken: String,
    val refreshToken: String,
    val user: user
)
