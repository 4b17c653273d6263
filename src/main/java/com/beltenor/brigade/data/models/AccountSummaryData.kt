/*
 * Describes an account summary as numeric values plus optional nested tiles, where SummaryProperty
 * groups sales, growth, CL and MoU details as nullable strings.
 */
package com.beltenor.brigade.data.models

/**
 * The eleven Double fields have no defaults and must always be passed; the three trailing fields
 * default to null, so callers may omit them.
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
    val siteVisits: Double,
    // The funnel summary's tiles (carpet area, account growth, credit-limit use, MoUs).
    val carpetAreaSales: String? = null,
    val property: SummaryProperty? = null,
    val cpAccountInfo: SummaryProperty? = null
)

/**
 * Every field is nullable but has no default, so each must be passed, even as null.
 */
data class SummaryProperty(
    val totalCarpetArea: String?, val noOfSales: String?, val accountGrowth: AccountGrowth?,
    val clDetail: ClDetail?, val totalSaleValue: String?, val commissionIssued: String?,
    val propertiesInfo: PropertiesInfo?, val amountReceivedByYou: String?, val totalMous: String?,
    val salesManager: String?
)

data class AccountGrowth(val totalAccrued: String?, val clLimitConsumed: String?, val redemeed: String?, val totalPending: String?)

data class ClDetail(val created: String?, val totalOrderValue: String?, val totalOrderPercent: String?, val totalPayment: String?)

data class PropertiesInfo(val transferMou: String?, val commissionMou: String?)
