/*
 * Holds three upload settings; only the invoice type may be null.
 */
package com.beltenor.brigade.data.models

data class UploadConfig(
    val typeOfInvoice: TypeOfInvoiceModel?,
    val invoicingLimitReach: VisibleTitleModel,
    val alignWithBookingDate: VisibleTitleModel
)
