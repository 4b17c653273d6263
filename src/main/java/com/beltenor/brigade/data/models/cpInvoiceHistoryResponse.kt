/*
 * Carries an optional invoice list plus a required, non-null totalElements count.
 */
package com.beltenor.brigade.data.models

data class cpInvoiceHistoryResponse(
    val content: ArrayList<InvoiceList>?,
    val totalElements:Int
)
