/*
 * Holds an Int id plus string agreement, registration and expiry dates, a link, number and state.
 */
package com.beltenor.brigade.data.models

data class ReraMaster(
    val agreementEndDate: String,
    val agreementStartDate: String,
    val expiryDate: String,
    val id: Int,
    val link: String,
    val registrationDate: String,
    val reraNumber: String,
    val state: String
)
