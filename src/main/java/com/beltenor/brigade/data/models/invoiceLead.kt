/*
 * Pairs a list of leadListInvoice rows with a total record count.
 */
package com.beltenor.brigade.data.models

import java.util.ArrayList

data class invoiceLead(
    val leadList: ArrayList<leadListInvoice>,
    val totalRecords: Int,
)
