/*
 * Pairs a nullable ProfileDocument with an Int id and string dates, number and state.
 */
package com.beltenor.brigade.data.models

data class ReraDocContent(
    val document: ProfileDocument?,
    val expiryDate: String,
    val id: Int,
    val registrationDate: String,
    val reraNumber: String,
    val state: String
)
