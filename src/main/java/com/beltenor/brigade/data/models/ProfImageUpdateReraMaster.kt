/*
 * Holds a RERA number with its state, link and dates, all nullable strings rather than parsed
 * dates.
 */
package com.beltenor.brigade.data.models

data class ProfImageUpdateReraMaster(
    val agreementEndDate: String?,
    val agreementStartDate: String?,
    val expiryDate: String?,
    val id: Int?,
    val link: String?,
    val reraNumber: String?,
    val state: String?
)
