/*
 * Links an invoice number to a purchase order id; comment and type may be null.
 */
package com.beltenor.brigade.data.models

data class GenerateInvoiceRequest(
    val purchaseOrderId: Int,
    val invoiceNumber: String,
    val requestComment: String?,
    val type: String?
)
