/*
 * Carries an invoice id with an optional document URL and crmId.
 */
package com.beltenor.brigade.data.models

data class InvoiceResponse(
    val id: Int,
    val docUrl: String?,
    val crmId: String?
)
