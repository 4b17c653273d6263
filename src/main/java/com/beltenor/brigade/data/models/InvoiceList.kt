/*
 * Holds one invoice record with its amounts, tax, status, comments and linked purchase order and
 * booking.
 */
package com.beltenor.brigade.data.models

/**
 * Only id and projectName must be non-null; isOpen is the only mutable field and defaults to
 * false.
 */
data class InvoiceList(
    val status: String?,
    val amount: Double?,
    val invoiceNumber: String?,
    val docUrl: String?,
    val amountWithTax: Double?,
    val tax: Double?,
    val projectName: String,
    val leadName: String?,
    val approvalDate: String?,
    val createdOn: String?,
    val creditNote: String?,
    var isOpen: Boolean = false,
    val id: Int,
    val statusComment: String?,
    val requestComment: String?,
    val purchaseOrder: PurchaseOrder?,
    val booking: BookingItem?,
    val documentSigningStatus: String?,
    val totalAmount: Double?,
)
