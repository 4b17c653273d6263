/*
 * Bundles a token string and cpId with the UserItem details.
 */
package com.beltenor.brigade.data.models

data class RegisterResponse (
    val token: String,
    val cpId: String,
    val cpDetails: UserItem
)
