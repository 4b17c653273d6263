/*
 * Holds a single non-null accessToken string and nothing else.
 */
package com.beltenor.brigade.data.models

data class HappinestLoginResponse(
    val accessToken: String,
)
