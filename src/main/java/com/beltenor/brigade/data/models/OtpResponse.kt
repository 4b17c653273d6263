/*
 * Bundles access and refresh tokens with user and teamMember records in one immutable value.
 */
package com.beltenor.brigade.data.models

data class OtpResponse(
    val accessToken:String,
    val user:user,
    val refreshToken:String,
    val teamMember:teamMember
)
