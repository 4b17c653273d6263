/*
 * Describes one invoice with its project, cpUser contact, amounts, statuses and dates, mostly kept
 * as strings; Serializable lets it travel whole inside an Intent or Bundle.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class Invoice(
    val invoId: Int,
    val projectName: String,
    val bookingOrSaleDate: String,
    val flatDetails: String,
    val brokerage: String,
    val payoutStatus: String,
    val cpUserName: String,
    val cpUserPhone: String,
    val cpSfdcId: String,
    val invoDate: String,
    val invoNumber: String,
    val invoAmount: Double,
    val projectSfdcId: String,
    val invoCategory: String,
    val invoPaidAmount: String,
    val invoStatus: String,
    val invoPaymentType: String,
    val invoClientName: String,
    val invoCreatedDate: String,
    val projectLogo: String,
    val invoiceReceiptDate: String,
) : Serializable
