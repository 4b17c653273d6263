/*
 * Describes an invoice against a purchase order; only the type may be null.
 */
package com.beltenor.brigade.data.models

data class UploadInvoiceRequest(
    val purchaseOrderId: Int,
    val invoiceNumber: String,
    val amount: Double,
    val tax: Double,
    val requestComment: String,
    val type: String?
)
