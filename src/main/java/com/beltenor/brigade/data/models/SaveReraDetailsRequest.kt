/*
 * Carries RERA details to save, with dates as plain strings; registrationDate may be null.
 */
package com.beltenor.brigade.data.models

data class SaveReraDetailsRequest(
    val state: String,
    val reraNumber: String,
    val expiryDate: String,
    val registrationDate : String?
)
