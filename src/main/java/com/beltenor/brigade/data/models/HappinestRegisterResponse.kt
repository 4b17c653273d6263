/*
 * Pairs a numeric id with a status string as one immutable value.
 */
package com.beltenor.brigade.data.models

data class HappinestRegisterResponse (
    val id: Int,
    val status: String
)
