/*
 * Carries amounts and milestone dates for one booking, serializable through java.io.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

/**
 * Dates, status and unit number are mutable; the amounts are not.
 */
data class CMBooking(
    val totalPaid: Double,
    val agreementValue: Double,
    val customerAmountPaid: Double,
    val brokerage: Double,
    val invoiceEligibleAmount: Double,
    var bookingDate:String?,
    var registrationPaymentDate:String?,
    var agreementSigningDate:String?,
    var bookingStatus:String,
    var unitNumber:String,
):Serializable
