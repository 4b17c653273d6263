/*
 * Holds one brokerage record as a data class, so equality and copy cover every field; only
 * projectName can be reassigned after construction.
 */
package com.beltenor.brigade.data.models

/**
 * Totals and GST amounts are kept as strings, while the three brok*Value fields are nullable
 * doubles that callers must null-check before arithmetic.
 */
data class brokerageList(
    var projectName: String,
    val projectImage: String,
    val projectDesc: String,
    val leadName: String,
    val totalBaseBrokerage: String,
    val totalLadderBrokerage: String,
    val brokAgreementValue: String,
    val totalBrokerage: String,
    val dealCount: Int,
    val totalLoyaltyBrokerage: String,
    val gstOnBrokerage: String,
    val brokProjectId: Int,
    val brokCurrLadValue: Double?,
    val brokBaseValue: Double?,
    val brokCurrLoyaltyValue: Double?,
    val brokCurrLoyaltyId: Int,
    val brokCpId : Int,
    val cpName: String,
    val cpSFDCId: String,
    val cpPhone: String,
    val totalSalesValue: String?,
    val gstAmount: String
)
