/*
 * Pairs a list of Invoice items with a separate totalRecords count.
 */
package com.beltenor.brigade.data.models

import java.util.ArrayList

data class InvoiceModel(
    val invoiceList: ArrayList<Invoice>,
    val totalRecords: Int
)
