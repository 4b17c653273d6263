/*
 * Describes one brokerage row for invoicing, with amounts held as strings and a mutable isSelected
 * flag that defaults to false.
 */
package com.beltenor.brigade.data.models

import java.io.Serializable

data class leadListInvoice(
    val brokStatus: Int,
    val projectName: String,
    val leadName: String,
    val totalBrokerage: String,
    val gstOnBrokerage: String,
    val gstAmount: String,
    val brokId: Int,
    var isSelected: Boolean = false
) : Serializable
