/*
 * Holds one booking's Double amounts with a nullable id and date; Serializable lets it be passed
 * whole.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class booking(
    val id: Int?,
    val bookingDate: String?,
    val agreementValue: Double,
    val brokerage: Double,
    val brokerageTax: Double
):Serializable
