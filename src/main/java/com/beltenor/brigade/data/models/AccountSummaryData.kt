package com.beltenor.brigade.data.models

/**
 * Counts such as bookings and site visits are Doubles too; unlike its siblings, this class is not
 * Serializable.
 */
data class AccountSummaryData(
    val bookingsDone: Double,
    val commissionEarned: Double,
    val totalInvoiceAmountRaised: Double,
    val commissionPaid: Double,
    val outStanding: Double,
    val registrationsDone: Double,
    val totalSales: Double,
    val commissionReleased: Double,
    val unInvoicedCommission: Double,
    val leadSubmissions: Double,
    val siteVisits: Double
)
